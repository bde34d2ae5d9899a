/*
 * Shows every fishing trip newest first in a searchable list, opens a trip's management screen on
 * tap, and deletes a trip on long press after confirmation, with an undo. Dependencies are
 * injected in onCreate, and the list and adapter are built in onCreateView. The search view is
 * wired to that same adapter in onCreateOptionsMenu. Deletion runs through applyTripActions,
 * driven by the fishingTrip field, which is set either by newInstance before the view exists or by
 * the delete dialog. The delayed actions first delete the trip and its data through the DAOs,
 * offer a restore through a snackbar, and later purge the trip if the DAO allows.
 */
package com.zalmevo.carpio.gui.myfishingtrips;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.INavigationRequestListener;
import com.zalmevo.carpio.gui.general.slidingmenu.Action;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripsAdapter;
import com.zalmevo.carpio.gui.myfishingtrips.dialogs.ManageFishingTripFragment;
import com.zalmevo.carpio.gui.util.DeleteDialog;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.RecyclerViewActions;
import com.zalmevo.carpio.gui.util.RecyclerViewUtils;
import com.zalmevo.carpio.gui.util.SearchUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MyFishingTripsFragmentTab extends BaseFragment {

    /**
     * The five DAOs are filled by the application component in onCreate; createAdapter and the
     * delete actions use them, so none of that may run before onCreate.
     */
    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    RodHookBaitHistoryDao rodHookBaitHistoryDao;

    @Inject
    FishingTripSettingsDao fishingTripSettingsDao;

    @Inject
    FishingTripNoteDao fishingTripNoteDao;

    @Inject
    CatchDao catchDao;

    /**
     * Set in onAttach from the hosting activity and passed to the adapter.
     */
    INavigationRequestListener navigationListener;

    RecyclerView recyclerView;
    FishingTripsAdapter adapter;
    private SearchView searchView;

    /**
     * The trip whose deletion applyTripActions should run; null means nothing is pending.
     */
    FishingTrip fishingTrip;

    /**
     * A trip passed here is deleted as soon as the view is created, because onCreateView calls
     * applyTripActions with this field already set.
     */
    public static MyFishingTripsFragmentTab newInstance(FishingTrip trip){
        MyFishingTripsFragmentTab f = new MyFishingTripsFragmentTab();
        f.fishingTrip = trip;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because createAdapter reads
        // fishingTripDao immediately.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onAttach(final Activity activity){
        super.onAttach(activity);
        try{
            // The cast fails for any host that does not implement INavigationRequestListener; the
            // exception is rethrown with the activity's description added.
            navigationListener = (INavigationRequestListener) activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement INavigationRequestListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        saveSettingFromResource(R.string.my_fishing_trips_title);
        View rootView = inflater.inflate(R.layout.fragment_fishing_trips, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        // Trips are loaded once here; later deletes and restores change the adapter's list
        // directly instead of reloading it.
        adapter = createAdapter();
        RecyclerViewUtils.setupRecyclerView(recyclerView, getContext());
        recyclerView.setAdapter(adapter);

        setTitleRes(R.string.my_fishing_trips_title, false);
        setHasOptionsMenu(true);

        // Runs any deletion requested through newInstance, now that recyclerView and adapter
        // exist.
        applyTripActions();

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.fishing_trips_fragment_tab, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The search view is wired to the same adapter the list uses, so searching acts on the
        // visible rows.
        SearchUtils.setupSearchView(searchView, (BaseActivity)getActivity(), adapter, null);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.action_search:
                // Returning true ends handling of the search item here; its behaviour comes from
                // what setupSearchView attached.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private FishingTripsAdapter createAdapter() {

        List<FishingTrip> trips = fishingTripDao.getTripsNewestFirst();
        return new FishingTripsAdapter(trips,
                (BaseActivity) getActivity(), navigationListener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's adapter position indexes the adapter's current item list, so
                // the trip matches the row as it is now laid out.
                FishingTrip trip = adapter.getItems().get(recyclerView.getChildAdapterPosition(v));
                ManageFishingTripFragment fragment = new ManageFishingTripFragment();
                fragment.setTrip(trip);
                FragmentController.getInstance().navigateTo(getActivity(), fragment);
            }
        }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final FishingTrip trip = adapter.getItems().get(recyclerView.getChildAdapterPosition(view));
                // Confirming sets fishingTrip to this trip and reruns applyTripActions; dismissing
                // the dialog changes nothing.
                DeleteDialog dialog = new DeleteDialog(getActivity(), getString(R.string.this_fishing_trip)){
                    @Override
                    protected void onConfirm() {
                        fishingTrip = trip;
                        applyTripActions();
                    }
                };
                dialog.show();
                return true;
            }
        });
    }

    final void applyTripActions(){
        // With no pending trip the method does nothing, which is the usual case when the view is
        // first created.
        if (fishingTrip != null){

            RecyclerViewActions actions = new RecyclerViewActions<>(recyclerView);

            // trip captures the pending value now. The delayed actions use it, so a later confirm
            // that reassigns fishingTrip cannot change which trip they act on.
            final FishingTrip trip = fishingTrip;
            {
                //scroll to the element that should be deleted
                actions.scrollTo(fishingTrip);

                // The post runs after the current layout pass and scrolls to the index that
                // adapter.getViewType returns for the pending trip; it reads the field, not the
                // local copy.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int index = adapter.getViewType(fishingTrip);
                        recyclerView.scrollToPosition(index);
                    }
                });
            }

            {

                // Runs after the short delay from RecyclerViewActions. All DAO changes for the
                // trip happen here, not at confirm time.
                actions.runShortDelayed(new Action() {
                    @Override
                    public void run() {
                        // This action works on its own copy of the trip, so a later confirm
                        // cannot change which trip it deletes. It is skipped if an earlier action
                        // already cleared fishingTrip.
                        if (fishingTrip != null) {

                            // Catches, notes and settings are deleted before the trip itself, and
                            // the restore below brings them back in the same order.
                            catchDao.deleteByTrip(trip);
                            fishingTripNoteDao.deleteNotesForTrip(trip);
                            fishingTripSettingsDao.deleteSettingsForTrip(trip);
                            fishingTripDao.deleteTrip(trip);

                            ActiveFishingTripCache.clearActiveTrip(trip);

                            // When no trips are left, the history of every active rod counter is
                            // closed at the current time and all counters are stopped.
                            if (!fishingTripDao.hasTrips()){
                                for (RodCounter counter : RodCounters.getInstance().getActiveCounters()) {
                                    rodHookBaitHistoryDao.endHistory(counter.getIndex(), new Date().getTime());
                                }
                                RodCounters.getInstance().stopAll();
                            }

                            FishingTrip unfinishedTrip = fishingTripDao.getCurrentTrip();
                            // Example: if no trip remains, or the current trip already has an end
                            // date, no trip is running, so the counters are closed and stopped in
                            // the same way.
                            if (unfinishedTrip == null || unfinishedTrip.getEndDate() != null) {
                                //if the last/current finished, stop the counter
                                for (RodCounter counter : RodCounters.getInstance().getActiveCounters()) {
                                    rodHookBaitHistoryDao.endHistory(counter.getIndex(), new Date().getTime());
                                }
                                RodCounters.getInstance().stopAll();
                            }

                            // The index is saved before removal so the undo can put the trip back
                            // at the same place.
                            final int index = adapter.getViewType(trip);
                            adapter.removeItem(index);

                            // The restore reverses each delete above, then reinserts the trip at
                            // its saved index.
                            runAction(new Action() {
                                @Override
                                public void run() {
                                    catchDao.restoreByTrip(trip);
                                    fishingTripNoteDao.restoreNotesForTrip(trip);
                                    fishingTripSettingsDao.restoreSettingsForTrip(trip);
                                    fishingTripDao.restoreTrip(trip);

                                    adapter.addItem(trip, index);
                                    // The position is looked up again after the insert, and the
                                    // list scrolls there so the restored row is visible.
                                    int position = adapter.getViewType(trip);
                                    recyclerView.scrollToPosition(position);
                                }
                            });
                            // The pending trip is cleared only if no other confirm has replaced it
                            // in the meantime, so a newer request is not lost.
                            if (fishingTrip == trip) {
                                fishingTrip = null;
                            }
                        }
                    }
                });
                // Runs after the longer delay whether or not the undo was used. The only guard is
                // isDeletableLocally for this trip; when it passes, the catches, notes and
                // settings are purged and deleteIfUnsynced is called for the trip.
                actions.runLongDelayed(new Action() {
                    @Override
                    public void run() {
                        if (fishingTripDao.isDeletableLocally(trip)) {
                            catchDao.purgeByTrip(trip);
                            fishingTripNoteDao.purgeNotesForTrip(trip);
                            fishingTripSettingsDao.purgeSettingsForTrip(trip);
                            fishingTripDao.deleteIfUnsynced(trip);
                        }
                    }
                });
            }
        }
    }

    /**
     * Only a BaseActivity host can show the snackbar that carries the action; with any other host
     * the action is dropped and no undo is offered.
     */
    private void runAction(Action action){
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity){
            ((BaseActivity)activity).showSnackbar(action);
        }
    }

}
