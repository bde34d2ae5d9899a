/*
 * Handles a long press on a boilie type row by asking for delete confirmation. The chosen type
 * goes to DeleteConfirmDialog, which reaches the fragment through this listener's fragment field.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import android.view.View;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.BoiliesType;

import java.util.List;

class ItemLongClickListener implements View.OnLongClickListener {

    final BoiliesTypesFragment fragment;
    final List<BoiliesType> offlineContracts;

    ItemLongClickListener(BoiliesTypesFragment fragment, List<BoiliesType> offlineContracts) {
        this.fragment= fragment;
        this.offlineContracts = offlineContracts;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = fragment.recyclerView.getChildAdapterPosition(v);
        BoiliesType offline = offlineContracts.get(position);
        new DeleteConfirmDialog(this, this.fragment.getActivity(), this.fragment.getString(R.string.title_dialog_delete_boilies_type), offline).show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
