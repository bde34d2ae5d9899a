/*
 * Shows the current fishing trip's catches in a sortable, searchable list with a totals bar, and
 * sends clicks on to screens for adding, editing and drilling into catches. Views and the adapter
 * are set up only when a current trip exists; otherwise a placeholder layout is returned and
 * nothing else is bound. Deleting goes through deleteInitialCatch, which reads the shared
 * initialCatch field. After a short delay it removes the catch from the DAO and the adapter and
 * hands a restore action to the activity's snackbar, and after a longer delay it purges the catch.
 * Totals are recomputed from the adapter's items after each removal, restore and search callback.
 */
package com.zalmevo.carpio.gui.catches.allrods;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.model.statistics.CatchStatistics;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.catches.allrods.adapters.CatchesAdapter;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment;
import com.zalmevo.carpio.gui.catches.details.CatchesDetailsGUIModel;
import com.zalmevo.carpio.gui.general.slidingmenu.Action;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsDrillDownFragment;
import com.zalmevo.carpio.gui.tripnotes.dialogs.TripNoteCreateUpdateFragment;
import com.zalmevo.carpio.gui.util.DeleteDialog;
import com.zalmevo.carpio.gui.util.FloatingActionMenuController;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.IOperationListener;
import com.zalmevo.carpio.gui.util.RecyclerViewActions;
import com.zalmevo.carpio.gui.util.RecyclerViewUtils;
import com.zalmevo.carpio.gui.util.SearchUtils;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers itself both as its SortMenuController's sort listener and as the adapter's operation
 * listener.
 */
public class CatchesTabFragment extends BaseFragment implements SortCatchesChangeListener, IOperationListener {

    /**
     * Bound only in the trip branch of onCreateView; it stays null when the no-trip layout is
     * shown, as do the other bound views.
     */
    @BindView(R.id.tvSlidingMenuTitle)
    protected TextView txtTitle;

    @BindView(R.id.layoutTotals)
    ViewGroup layoutTotals;
    @BindView(R.id.txtTotalNb)
    TextView txtTotalNb;
    @BindView(R.id.txtTotalWeight)
    TextView txtTotalWeight;
    @BindView(R.id.txtAvgWeight)
    TextView txtAvgWeight;
    @BindView(R.id.txtTotalUnitWeightLable)
    TextView txtTotalUnitWeightLable;
    @BindView(R.id.txtAvgWeightLable)
    TextView txtAvgWeightLable;

    @BindView(R.id.catchesrecycleView)
    public RecyclerView recyclerView;

    /**
     * Created in onCreateView from the inflated root; deleteInitialCatch hides it briefly while
     * the restore snackbar shows and hides it permanently after a restore.
     */
    FloatingActionMenuController actionMenuController;

    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    CatchDao catchDao;

    /**
     * Read in onCreateView for both weight unit labels; it is filled from the same provider as the
     * superclass's settings DAO.
     */
    @Inject
    GeneralSettingDao generalSettingDao2;

    @Inject
    UserProfileDao userProfileDao;

    protected SortMenuController sortMenuController;
    private SearchView searchView;
    /**
     * Catch to delete next, set by newInstance or by the long-click dialog; the delayed delete
     * clears it only if it still holds the catch that was deleted.
     */
    public Catch initialCatch;
    public CatchesAdapter adapter;

    public CatchesTabFragment() {
    }

    /**
     * The catch passed here is the one deleteInitialCatch acts on once the view is built. Null
     * skips that step.
     */
    public static CatchesTabFragment newInstance(Catch catchWithLocation) {
        CatchesTabFragment catchesTabFragment = new CatchesTabFragment();
        catchesTabFragment.initialCatch = catchWithLocation;
        return catchesTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Inject DAO fields, so it must run before onCreateView, which reads
        // fishingTripDao at once.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        saveSettingFromResource(R.string.title_menu_catches);

        setTitleRes(R.string.title_menu_catches, false);

        View rootView;

        // Without a current trip the placeholder layout is returned as is: nothing is bound, no
        // adapter exists and setHasOptionsMenu is never called, so the search and sort menu never
        // appears.
        if (fishingTripDao.getCurrentTrip() == null) {
            rootView = inflater.inflate(R.layout.no_trip_catches, container, false);
        } else {
            // The layout id comes from onBackPress, and onBindingPrepare runs before binding; a
            // subclass can override both.
            rootView = (ViewGroup) inflater.inflate(onBackPress(), container, false);
            onBindingPrepare(savedInstanceState);

            // Must exist before initRecyclerView, which takes its comparator for the adapter;
            // passing this routes later sort choices to onSortChanged.
            sortMenuController = new SortMenuController(getActivity(), this, false);
            ButterKnife.bind(this, rootView);
            actionMenuController = new FloatingActionMenuController(rootView);

            txtTitle.setSelected(true);
            final FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
            // With no location the title keeps the text from the layout.
            if (currentTrip.getLocation() != null) {
                txtTitle.setText(currentTrip.getLocation().getNameFormatted());
            }

            txtTotalUnitWeightLable.setText(generalSettingDao2.getUnitSystemLabel());
            txtAvgWeightLable.setText(generalSettingDao2.getUnitSystemLabel());

            // Order matters: the adapter is created here, and bindSortListener, updateTotals and
            // deleteInitialCatch all read it.
            initRecyclerView();
            bindSortListener();
            updateTotals();
            setHasOptionsMenu(true);

            deleteInitialCatch();
        }
        return rootView;
    }

    protected void onBindingPrepare(Bundle savedInstanceState) {
    }

    /**
     * Layout inflated for the trip case, R.layout.recycler_catches unless a subclass overrides it.
     */
    protected int onBackPress() {
        return R.layout.recycler_catches;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.catches_menu, menu);
        // The search item's action view is wired to the adapter, and the action given to
        // SearchUtils recomputes totals from the adapter's items.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        SearchUtils.setupSearchView(searchView, (BaseActivity) getActivity(), adapter, new Action() {
            @Override
            public void run() {
                updateTotals();
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The item's SearchView does the searching, so nothing happens here, yet true is still
            // returned to mark the selection consumed.
            case R.id.action_search:
                break;
            case R.id.action_sort:
                // The toolbar view of the sort item anchors the popup.
                View view = getActivity().findViewById(R.id.action_sort);
                sortMenuController.showSortMenu(view, sortMenuController);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.v("onResume time: %s", System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.layoutTotals)
    protected void onTotals() {
        List<Catch> catches = adapter.getItems();
        // An empty list makes the click do nothing.
        if (catches.size() > 0) {
            FragmentController.getInstance().navigateTo(getActivity(), createDrillDownFragment());
        }
    }

      @OnClick(R.id.btnAddCatch)
     void onAddCatchAction(){
        CarpioAnalytics.trackCatches("addCatch");
        FragmentController.getInstance().navigateTo(getActivity(), createEnterCatchFragment(false));
    }

    @OnClick(R.id.btnAddMissedCatch)
    void onAddMissedCatchAction(){
        CarpioAnalytics.trackCatches("addCatch");
        FragmentController.getInstance().navigateTo(getActivity(), createEnterCatchFragment(true));
    }

    @OnClick(R.id.btnAddNote)
    void onAddNoteAction(){
        FragmentController.getInstance().navigateTo(getActivity(), new TripNoteCreateUpdateFragment());
    }

    @OnClick(R.id.btnCounters)
    void onCountersAction(){
        FragmentActivity currentActivity = getActivity();
        // Navigation goes by the counters menu title string and only happens from a BaseActivity.
        if (currentActivity != null && currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).navigateTo(getString(R.string.title_menu_counters));
        }
    }

    protected StatisticsDrillDownFragment createDrillDownFragment() {
        return new StatisticsDrillDownFragment();
    }

    public void updateTotals() {
        // Statistics are taken over the adapter's current items, so the three numbers follow
        // removals, restores and search. Concatenating with an empty string turns each number into
        // its text.
        CatchStatistics catchStatistics = new CatchStatistics(adapter.getItems());

        txtTotalNb.setText("" + catchStatistics.getCatchCount());
        txtTotalWeight.setText("" + catchStatistics.getTotalWeight());
        txtAvgWeight.setText("" + catchStatistics.getAverageWeight());
    }

    protected EnterCatchFragment createEnterCatchFragment(boolean missedCatch) {
        // For a new entry the id and the rod id are both 0, and the third and fifth flags are the
        // reverse of those in createEditCatchFragment.
        return EnterCatchFragment.newInstance(0, 0, true, missedCatch, false, GlobalSettings.getInstance().isUseRods());
    }

    protected EnterCatchFragment createEditCatchFragment(Catch aCatch) {
        return EnterCatchFragment.newInstance(aCatch.getId(), aCatch.getRodId(), false, aCatch.isMissedCatch(), true, GlobalSettings.getInstance().isUseRods());
    }

    protected void initRecyclerView() {
        // Sort order comes from sortMenuController, so it must be created first.
        adapter = createAdapter(sortMenuController.getComparator());
        RecyclerViewUtils.setupRecyclerView(recyclerView, getContext());
        recyclerView.setAdapter(adapter);
    }

    protected CatchesAdapter createAdapter(Comparator<Catch> comparator) {
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        // Starts from the trip's catches in newest-first order; the comparator is passed to the
        // adapter as well.
        List<Catch> catches = currentTrip.getCatchesDescendingDate();

        return new CatchesAdapter(catches, (BaseActivity) getActivity(), comparator, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarpioAnalytics.trackCatches("editCatch");
                // The position is taken from the tapped row's view.
                int position = recyclerView.getChildAdapterPosition(view);

                List<Catch> catches = adapter.getItems();

                // The adapter's current list and the tapped position are stored in the shared
                // details model before navigating to the edit screen.
                CatchesDetailsGUIModel.getInstance().setCatches(catches);
                CatchesDetailsGUIModel.getInstance().setPosition(position);
                Catch aCatch = catches.get(position);

                FragmentController.getInstance().navigateTo(getActivity(), createEditCatchFragment(aCatch));
            }
        }, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = recyclerView.getChildAdapterPosition(view);
                final Catch aCatch = adapter.getItems().get(position);

                // Confirming hands the catch to deleteInitialCatch, which removes it and offers
                // undo.
                DeleteDialog deleteDialog = new DeleteDialog(getActivity(), getString(R.string.catch_delete_confirm)) {
                    @Override
                    protected void onConfirm() {
                        initialCatch = aCatch;
                        deleteInitialCatch();
                    }
                };
                deleteDialog.show();
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }

    private void bindSortListener() {
        // Makes this fragment the adapter's IOperationListener.
        adapter.setOperationListener(this);
    }

    public void deleteInitialCatch() {
        // Null makes the call a no-op. That holds after newInstance(null) and for every later call
        // until a catch is picked for deletion.
        if (initialCatch != null) {

            RecyclerViewActions<Catch> recyclerViewActions = new RecyclerViewActions<Catch>(recyclerView);
            // Captured so that both delayed actions work on this catch even if initialCatch
            // changes in the meantime.
            final Catch aCatch = initialCatch;
            // scroll to catch
            recyclerViewActions.scrollTo(initialCatch);

            recyclerViewActions.runShortDelayed(new Action() {
                @Override
                public void run() {
                    // The captured catch is used rather than the field, which a later delete may
                    // already have replaced before the delayed action runs. The action is skipped
                    // if an earlier one already cleared the field.
                    if (initialCatch != null) {
                        catchDao.deleteCatch(aCatch);
                        UserProfile profile = userProfileDao.getProfile();
                        // For a shared trip the change is pushed after the database delete, using
                        // the user's profile and the trip's sid.
                        if (fishingTripDao.getCurrentTrip().isShared()) {
                            BaseActivity.pushTrip(CarpIOApplication.getInstance(), profile, fishingTripDao.getCurrentTrip().getSid());
                        }

                        // Looked up before removal and kept for the restore action. For example, a
                        // catch at index 3 is removed from index 3 and re-added at index 3.
                        final int removedPosition = adapter.indexOfCatch(aCatch);
                        adapter.removeItem(removedPosition);
                        updateTotals();
                        runAfterClosingMenu(actionMenuController, new Action() {
                            @Override
                            public void run() {
                                catchDao.restore(aCatch);
                                adapter.addItem(aCatch, removedPosition);
                                // The scroll target is read back from the adapter after the insert
                                // rather than assumed to be removedPosition.
                                int position = adapter.indexOfCatch(aCatch);
                                recyclerView.scrollToPosition(position);

                                updateTotals();
                                actionMenuController.hideMenuPermanently();
                            }
                        });
                        if (initialCatch == aCatch) {
                            initialCatch = null;
                        }
                    }
                }
            });

            // Scheduled whenever this method finds a catch, separately from the short action and
            // from any restore.
            recyclerViewActions.runLongDelayed(new Action() {
                @Override
                public void run() {
                    catchDao.purge(aCatch);
                }
            });
        }
    }

    /**
     * Does nothing outside a BaseActivity, in which case no restore is offered. Otherwise the menu
     * is hidden briefly and the action goes to the activity's snackbar.
     */
    private void runAfterClosingMenu(FloatingActionMenuController actionMenuController, Action action) {
        FragmentActivity currentActivity = getActivity();
        if (currentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) currentActivity;
            actionMenuController.hideMenuBriefly();
            baseActivity.showSnackbar(action);
        }
    }

    @Override
    public void onSortChanged(Comparator<Catch> comparator) {
        // Re-sorting is left to the adapter, which receives the new comparator.
        adapter.setComparator(comparator);
    }

}
