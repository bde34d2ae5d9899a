/*
 * Opens the entry screen for the tapped boilie type, looking the type up by the row's adapter
 * position in the list it shares with the adapter.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import android.view.View;

import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeFragment;
import com.zalmevo.carpio.gui.util.FragmentController;

import java.util.List;

class ItemClickListener implements View.OnClickListener {


    final BoiliesTypesFragment fragment;
    final List<BoiliesType> offlineList;

    ItemClickListener(BoiliesTypesFragment fragment, List<BoiliesType> offlineList) {
        this.fragment = fragment;
        this.offlineList = offlineList;
    }

    @Override
    public void onClick(View v) {
        int position = fragment.recyclerView.getChildAdapterPosition(v);
        BoiliesType boilieType = offlineList.get(position);
        // Passes the type's id with false, unlike the add button's id 0 with true, and takes the
        // list kind from the static isCustomList.
        EnterBoiliesTypeFragment newFragment = EnterBoiliesTypeFragment.newInstance(boilieType.getId(), false, BoiliesTypesFragment.isCustomList);
		FragmentController.getInstance().navigateTo((BaseActivity)fragment.getActivity(), newFragment);
    }
}
