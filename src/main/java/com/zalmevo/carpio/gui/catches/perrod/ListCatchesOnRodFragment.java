/*
 * Shows the catch list for one rod of the current trip, reusing CatchesTabFragment and passing
 * rodIndex into each hook it overrides. The hooks are the title, the enter and edit dialogs, the
 * statistics drill-down and the adapter. A tap stores the adapter's list and the tapped index in
 * CatchesDetailsGUIModel, then opens the edit fragment. A long press asks for confirmation and
 * then deletes through the base class's deleteInitialCatch.
 */
package com.zalmevo.carpio.gui.catches.perrod;

import android.os.Bundle;
import android.view.View;

import com.evernote.android.state.State;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment;
import com.zalmevo.carpio.gui.catches.allrods.adapters.CatchesAdapter;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment;
import com.zalmevo.carpio.gui.catches.details.CatchesDetailsGUIModel;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsDrillDownFragment;
import com.zalmevo.carpio.gui.util.DeleteDialog;
import com.zalmevo.carpio.gui.util.FragmentController;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ListCatchesOnRodFragment extends CatchesTabFragment {

    @Inject
    FishingTripDao fishingTripDao2;

    @Inject
    CatchDao catchDao2;


    @State
    int rodIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills fishingTripDao2 and catchDao2. createAdapter dereferences both, so it works only
        // after this call.
        CarpIOApplication.getInstance().getComponent().inject(this);

    }

    @Override
    protected int onBackPress() {
        return R.layout.recycler_catches;
    }

    @Override
    public void updateTotals() {
        // getString needs an attached fragment. While detached, the whole update, including the
        // base totals, is skipped.
        if (getActivity() != null) {
            // Shows the index counted from one. The expression runs left to right, so rodIndex 2
            // gives 2 + 1 = 3 and then "3", not "21".
            String title = getString(R.string.tab_catches_on_rod, rodIndex + 1 + "");
            txtTitle.setText(title);
            super.updateTotals();
        }
    }

    @Override
    protected EnterCatchFragment createEditCatchFragment(final Catch item) {
        // Editing passes the catch's id and missed flag with this rod's index. The third argument
        // is false here and true for a new entry.
        return EnterCatchFragment.newInstance(item.getId(), rodIndex, false, item.isMissedCatch(), false, false);
    }

    @Override
    protected EnterCatchFragment createEnterCatchFragment(final boolean missedCatch) {
        // A new entry has no id yet, so 0 is passed. The missedCatch flag decides which kind of
        // entry is opened.
        return EnterCatchFragment.newInstance(0, rodIndex, true, missedCatch, false, false);
    }

    public static ListCatchesOnRodFragment newInstance(final int rodIndex, Catch before) {
        ListCatchesOnRodFragment listCatchesOnRodFragment = new ListCatchesOnRodFragment();
        // rodIndex is set before saveInstanceState runs. initialCatch is assigned only after that
        // call.
        listCatchesOnRodFragment.setRodIndex(rodIndex);
        listCatchesOnRodFragment.saveInstanceState();
        listCatchesOnRodFragment.initialCatch = before;
        return listCatchesOnRodFragment;
    }

    private void setRodIndex(final int rodIndex) {
        this.rodIndex = rodIndex;
    }

    @Override
    protected StatisticsDrillDownFragment createDrillDownFragment() {
        StatisticsDrillDownFragment drillDownFragment = new StatisticsDrillDownFragment();
        // The drill-down is filtered by the rod index, for example 0 for the first rod.
        drillDownFragment.setFilterId(rodIndex);
        return drillDownFragment;
    }

    @Override
    protected CatchesAdapter createAdapter(Comparator<Catch> comparator) {
        // The adapter gets only this rod's catches in the current trip, read once when the adapter
        // is created.
        FishingTrip currentTrip = fishingTripDao2.getCurrentTrip();
        return new CatchesAdapter(catchDao2.getByTripAndRod(rodIndex, currentTrip), (BaseActivity) getActivity(), comparator, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarpioAnalytics.trackCatches("editCatch");
                int position = recyclerView.getChildAdapterPosition(v);
                List<Catch> catches = adapter.getItems();
                // Publishes the adapter's current list and the tapped index to the shared model
                // before navigating, so both describe the same ordering.
                CatchesDetailsGUIModel.getInstance().setCatches(catches);
                CatchesDetailsGUIModel.getInstance().setPosition(position);
                Catch catchObject = catches.get(position);
                FragmentController.getInstance().navigateTo(getActivity(), createEditCatchFragment(catchObject));
            }
        }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = recyclerView.getChildAdapterPosition(v);
                final Catch catchObject = adapter.getItems().get(position);
                DeleteDialog deleteDialog = new DeleteDialog(getActivity(), getString(R.string.text_confirm_delete_catches)) {
                    @Override
                    protected void onConfirm() {
                        // deleteInitialCatch takes no argument, so initialCatch must point at the
                        // long-pressed catch before the call.
                        initialCatch = catchObject;
                        deleteInitialCatch();
                    }
                };
                deleteDialog.show();
                // Returning true consumes the long press, so the plain click listener is not also
                // triggered.
                return true;
            }
        });
    }

}
