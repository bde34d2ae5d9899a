/*
 * Shows the rod counters screen. On view creation it loads the shared RodCounters singleton from
 * storage and hands it to a RodsCounterStaticAdapter inside the scroll view. While resumed it
 * listens on the injected Otto bus and redraws the counters on each OnSecondChangedCallback event.
 * onBackPress is the one redraw path, used by resume, by the bus and by
 * CounterTriggerClickListener. The catch and note action buttons are shown only while
 * fishingTripDao reports a current trip.
 */
package com.zalmevo.carpio.gui.counters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.callbacks.OnSecondChangedCallback;
import com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment;
import com.zalmevo.carpio.gui.counters.alarms.AudioSettingsActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.tripnotes.dialogs.TripNoteCreateUpdateFragment;
import com.zalmevo.carpio.gui.util.FloatingActionMenuController;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.service.SecondRefreshService;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CountersFragment extends BaseFragment {

    @Inject
    Bus eventBus;
    @Inject
    FishingTripDao fishingTripDao;

    @BindView(R.id.containerCounterScrollView)
    ScrollView containerScrollView;

    /**
     * Null when there was no current trip at view creation; otherwise built over the inflated
     * view.
     */
    FloatingActionMenuController actionMenuController;

    /**
     * Stays null until onCreateView runs, which is why onBackPress checks it first.
     */
    protected RodsCounterStaticAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads fishingTripDao, and before onResume, which
        // registers on eventBus.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        SecondRefreshService.getInstance().stop();

        this.saveSettingFromResource(R.string.screen_title_counters);

        // Loads the stored counters into the singleton before the adapter below is built from it.
        CountersStorage.loadCounters(getActivity(), getRodCounters());

        final View view = inflater.inflate(R.layout.fragment_countercontainer, container, false);
        ButterKnife.bind(this, view);

        // The trip is checked only here, so the action buttons keep this visibility until the view
        // is created again.
        if (fishingTripDao.getCurrentTrip() != null) {
            this.actionMenuController = new FloatingActionMenuController(view);
            view.findViewById(R.id.fragment_operation_container).setVisibility(View.VISIBLE);
        }
        else {
            this.actionMenuController = null;
            view.findViewById(R.id.fragment_operation_container).setVisibility(View.GONE);
        }

        // The cast assumes the host activity is a BaseActivity; any other host throws
        // ClassCastException here.
        adapter = new RodsCounterStaticAdapter((BaseActivity) getActivity(), getRodCounters(), containerScrollView);

        setHasOptionsMenu(true);
        setTitleRes(R.string.screen_title_counters, false);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_rodcounter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True marks the settings item as handled; every other item returns whatever the
        // superclass decides.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_open_counter_settings:
                CarpioAnalytics.trackCounters("audioThemes");
                Intent openAudioSettingsIntent = new Intent(getActivity(), AudioSettingsActivity.class);
                getActivity().startActivity(openAudioSettingsIntent);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is used as an index into the active counters. For example, request 2 sets
        // the third active counter's label to the returned Uri string.
        if (resultCode == Activity.RESULT_OK) {
            final Uri realPath = data.getData();
            final List<RodCounter> counters = getRodCounters().getActiveCounters();
            counters.get(requestCode).setLabel(realPath.toString());
        }

        // Saves after every result, cancelled ones included, so storage is rewritten from the
        // singleton each time.
        CountersStorage.saveCounters(getActivity(), getRodCounters());
    }

    @Override
    public void onResume() {
        Timber.v("onResume");
        super.onResume();
        // Registering here and unregistering in onPause means second ticks reach the fragment only
        // while it is resumed.
        eventBus.register(this);

        // Redraws at once so the counters are current without waiting for the next tick.
        this.onBackPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    // Refreshes the counter views with the current counters
    public void onBackPress() {
        // A null adapter means no view has been created yet, so refresh requests before
        // onCreateView do nothing.
        if (adapter != null) {
            adapter.setCounters(getRodCounters());
        }
    }

    /**
     * Always returns the shared singleton, so this fragment, the adapter and storage calls all act
     * on the same counters.
     */
    public RodCounters getRodCounters() {
        return RodCounters.getInstance();
    }


    @Subscribe
    public void onSecondChanged(OnSecondChangedCallback event) {
        Timber.v("onSecondChanged");
        this.onBackPress();
    }


    @OnClick(R.id.fragment_operation_add_catch)
    void onAddCatchAction() {
        CarpioAnalytics.trackCatches("addCatch");
        // Both catch buttons send the same analytics label; they differ only in the missedCatch
        // flag given to createCatchFragment.
        FragmentController.getInstance().navigateTo(this.getActivity(), this.createCatchFragment(false));
    }

    @OnClick(R.id.fragment_operation_add_missed_catch)
    void onAddMissedCatchAction() {
        CarpioAnalytics.trackCatches("addCatch");
        FragmentController.getInstance().navigateTo(this.getActivity(), this.createCatchFragment(true));
    }

    @OnClick(R.id.fragment_operation_add_note)
    void onAddNoteAction() {
        FragmentController.getInstance().navigateTo(this.getActivity(), new TripNoteCreateUpdateFragment());
    }

    @OnClick(R.id.fragment_operation_open_counters)
    void onCountersAction() {
        FragmentActivity activity = this.getActivity();
        // Navigation happens only when the host is a BaseActivity; otherwise the tap has no
        // effect.
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).navigateTo(this.getString(R.string.screen_title_counters));
        }
    }

    protected EnterCatchFragment createCatchFragment(boolean missedCatch) {
        final boolean isSelectDefaultTechnique = true;
        // Read on each call, so a change to the rods setting applies to the next catch form that
        // opens.
        final boolean useDualRodMode = GlobalSettings.getInstance().isUseRods();
        return EnterCatchFragment.newInstance(0, 0, isSelectDefaultTechnique, missedCatch, true, useDualRodMode);
    }
}
