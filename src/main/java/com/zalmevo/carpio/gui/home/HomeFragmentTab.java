/*
 * Runs the home tab, which shows the current fishing trip's status, its catch statistics, the
 * biggest fish of each species, and buttons to start, stop, resume or return to a trip.
 * onCreateView binds the views, sets the unit labels and the all-trip statistics, then onBackPress
 * fills every view that depends on the trip from fishingTripDao.getCurrentTrip(). Between onResume
 * and onPause the fragment is registered on the bus. Each OnSecondChangedCallback either refreshes
 * everything, when the current trip's id differs from the static currentTripId, or only the status
 * line and title. The button handlers change trip state through the DAO or ActiveFishingTripCache,
 * then switch screens through the host activity's INavigationRequestListener.
 */
package com.zalmevo.carpio.gui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.model.statistics.CatchStatistics;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.INavigationRequestListener;
import com.zalmevo.carpio.gui.callbacks.OnSecondChangedCallback;
import com.zalmevo.carpio.gui.general.StartTripActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myfishingtrips.adapters.FishingTripShareUtils;
import com.zalmevo.carpio.util.DateUtils;
import com.zalmevo.carpio.util.LocalizationUtils;
import com.zalmevo.carpio.util.StringUtils;
import com.zalmevo.carpio.util.TimeUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeFragmentTab extends BaseFragment {
    /**
     * Set in onAttach from the host activity and used by the button handlers to switch screens.
     */
    INavigationRequestListener navigationListener;
    @Inject
    Bus bus;
    @Inject
    FishingTripDao fishingTripDao;
    @Inject
    CatchDao catchDao;
    @Inject
    GeneralSettingDao generalSettingDao_;
    @Inject
    UserProfileDao userProfileDao;
    // Id of the trip last shown, used to detect a switch of the current trip
    static int currentTripId = 0;
    @BindView(R.id.btnStopTrip)
    Button btnStopTrip;
    @BindView(R.id.btnResumeLastTrip)
    Button btnResumeLastTrip;
    @BindView(R.id.btnStartTrip)
    Button btnStartTrip;
    @BindView(R.id.btnReturnToLastTrip)
    Button btnReturnToLastTrip;
    @BindView(R.id.txtFishTripStatus)
    TextView txtFishTripStatus;
    @BindView(R.id.txtMiddleTitle)
    TextView txtMiddleTitle;
    @BindView(R.id.txtFishingTripsCount)
    TextView txtFishingTripsCount;
    @BindView(R.id.layoutCurrentTrip)
    ViewGroup layoutCurrentTrip;
    @BindView(R.id.txtTotalNumber)
    TextView txtTotalNumber;
    @BindView(R.id.txtBiggestFish)
    TextView txtBiggestFish;
    @BindView(R.id.txtTotalWeight)
    TextView txtTotalWeight;
    @BindView(R.id.txtAvgWeight)
    TextView txtAvgWeight;
    @BindView(R.id.layoutShare)
    ViewGroup layoutShare;
    @BindView(R.id.txtBiggestMirror)
    TextView txtBiggestMirror;
    @BindView(R.id.txtBiggestCommon)
    TextView txtBiggestCommon;
    @BindView(R.id.txtBiggestAmur)
    TextView txtBiggestAmur;

    @BindView(R.id.txtLabelBiggestAmur)
    TextView txtLabelBiggestAmur;
    @BindView(R.id.txtLabelBiggestCommon)
    TextView txtLabelBiggestCommon;

    @BindView(R.id.txtBiggestMirrorUnit)
    TextView txtBiggestMirrorUnit;
    @BindView(R.id.txtBiggestCommonUnitWeight)
    TextView txtBiggestCommonUnitWeight;
    @BindView(R.id.txtBiggestAmurUnitWeight)
    TextView txtBiggestAmurUnitWeight;
    @BindView(R.id.txtBiggestFishtUnitWeight)
    TextView txtBiggestFishtUnitWeight;
    @BindView(R.id.txtTotalWeightUnitWeight)
    TextView txtTotalWeightUnitWeight;
    @BindView(R.id.txtAvgWeighttUnitWeight)
    TextView txtAvgWeighttUnitWeight;
    @BindView(R.id.txtLabelBiggestMirror)
    TextView txtLabelBiggestMirror;

    @BindView(R.id.txtTotalWeightLabel)
    TextView txtTotalWeightLabel;
    @BindView(R.id.txtAvgWeightLabel)
    TextView txtAvgWeightLabel;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // If the host does not implement the interface, the cast fails and is rethrown with the
        // activity's name, so a wrong host fails at attach time rather than on the first click.
        try {
            navigationListener = (INavigationRequestListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement INavigationRequestListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because onCreateView and every handler use
        // the injected DAOs and bus.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        saveSettingFromResource(R.string.home);

        View view = inflater.inflate(R.layout.fragment_home_tab, container, false);
        ButterKnife.bind(this, view);

        // Only layouts that set the is_large boolean resource get the long species labels and a
        // fixed width for the two weight labels.
        if (getResources().getBoolean(R.bool.is_large)) {
            txtLabelBiggestAmur.setText(getString(R.string.biggest_amur_label_long));
            txtLabelBiggestCommon.setText(getString(R.string.biggest_common_label_long));
            txtLabelBiggestMirror.setText(getString(R.string.biggest_mirror_label_long));

            int labelWidth = getResources().getDimensionPixelSize(R.dimen.small_label_width);
            txtTotalWeightLabel.setWidth(labelWidth);
            txtAvgWeightLabel.setWidth(labelWidth);
        }

        setUnitLabels();

        // The all-trip statistics are filled once per view creation; the per-second tick never
        // refreshes them.
        updateStatistics();
        onBackPress();
        setTitleRes(R.string.home, false);

        return view;
    }

    /**
     * Reads the current trip once and passes the same object to all four updaters, so they show
     * one consistent state. When there is no trip, currentTripId keeps its old value and the catch
     * statistics are left as they were.
     */
    private void onBackPress() {

        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        if (currentTrip != null)
            currentTripId = currentTrip.getId();
        updateCatchStatistics(currentTrip);
        updateTripStatus(currentTrip);
        updateButtons(currentTrip);
        updateMiddleTitle(currentTrip);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering in onResume pairs with unregistering in onPause, so tick events reach this
        // fragment only while it is resumed.
        bus.register(this);
    }

    private void updateMiddleTitle(FishingTrip currentTrip) {
        // The locale is applied from the language setting before any string is read, so the title
        // follows the app's language.
        LocalizationUtils.setLocale(generalSettingDao_.getLanguage(), getResources());

        // Chooses one of four cases: no trip gives current_trip, a trip with no end date gives
        // ongoing_trip, an ended trip that is not the latest gives active_trip, and the ended
        // latest trip gives current_trip again.
        if (currentTrip == null) {
            txtMiddleTitle.setText(getActivity().getString(R.string.current_trip));
        } else if (currentTrip.getEndDate() == null) {
            txtMiddleTitle.setText(getActivity().getString(R.string.ongoing_trip));
        } else if (!fishingTripDao.isLatestTrip(currentTrip)) {
            txtMiddleTitle.setText(getActivity().getString(R.string.active_trip));
        } else {
            txtMiddleTitle.setText(getActivity().getString(R.string.current_trip));
        }
    }

    /**
     * Chooses which buttons show. With no trip, only Start shows and the status reads
     * no_trip_created. An open trip shows only Stop. An ended trip that is not the latest shows
     * only Return. The ended latest trip shows Start, and also Resume when some trips exist and an
     * ended trip can be found.
     */
    private void updateButtons(FishingTrip currentTrip) {
        if (currentTrip == null) {
            btnStopTrip.setVisibility(View.GONE);
            btnReturnToLastTrip.setVisibility(View.GONE);
            btnStartTrip.setVisibility(View.VISIBLE);
            btnResumeLastTrip.setVisibility(View.GONE);
            txtFishTripStatus.setText(getString(R.string.no_trip_created));
        } else if (currentTrip.isOpen()) {
            btnStopTrip.setVisibility(View.VISIBLE);
            btnStartTrip.setVisibility(View.GONE);
            btnResumeLastTrip.setVisibility(View.GONE);
            btnReturnToLastTrip.setVisibility(View.GONE);
        } else if (!fishingTripDao.isLatestTrip(currentTrip)) {
            btnStopTrip.setVisibility(View.GONE);
            btnStartTrip.setVisibility(View.GONE);
            btnResumeLastTrip.setVisibility(View.GONE);
            btnReturnToLastTrip.setVisibility(View.VISIBLE);
        } else {
            btnStopTrip.setVisibility(View.GONE);
            btnReturnToLastTrip.setVisibility(View.GONE);
            btnStartTrip.setVisibility(View.VISIBLE);
            List<FishingTrip> tripHistoryList = fishingTripDao.getAllTrips();
            if (tripHistoryList == null || tripHistoryList.isEmpty()) {
                btnResumeLastTrip.setVisibility(View.GONE);
            } else {
                if (fishingTripDao.findLatestEndedTrip() != null) {
                    btnResumeLastTrip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Counts as logged in when the stored profile's email is non-null. This decides whether the
     * share area shows.
     */
    private boolean isUserLoggedIn() {
        UserProfile userProfile = userProfileDao.getProfile();
        String email = userProfile.getEmail();

        return email != null;
    }

    /**
     * With a null trip, the four numbers and the share area keep their previous state. Otherwise
     * the numbers come from CatchStatistics over the trip's catches and are shown through string
     * concatenation.
     */
    private void updateCatchStatistics(FishingTrip currentTrip) {
        if (currentTrip != null) {
            List<Catch> catches = currentTrip.getCatchesDescendingDate();
            CatchStatistics statistics = new CatchStatistics(catches);

            txtBiggestFish.setText("" + statistics.getBiggestWeight());
            txtTotalNumber.setText("" + statistics.getCatchCount());
            txtTotalWeight.setText("" + statistics.getTotalWeight());
            txtAvgWeight.setText("" + statistics.getAverageWeight());

            if (isUserLoggedIn()) {
                layoutShare.setVisibility(View.VISIBLE);
            } else {
                layoutShare.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        bus.unregister(this);
    }

    private void updateTripStatus(FishingTrip currentTrip) {
        // Skipped when the fragment has no activity, because the code below reads resources.
        if (currentTrip != null && getActivity() != null) {
            if (currentTrip.isOpen()) {
                // An open trip shows its elapsed milliseconds, formatted as hours, minutes and
                // seconds and inserted into the trip_status_time_elapsed format string.
                Long passedMillis = currentTrip.getPassedMillis();
                String time = TimeUtils.formatHoursMinutesSeconds(passedMillis);
                txtFishTripStatus.setText(
                        String.format(getResources().getString
                                (R.string.trip_status_time_elapsed), time));
            } else {
                // A closed trip's status is built from the location name cut to 15 characters plus
                // a space (only when there is a location), then the start date, " - ", and the day
                // count between the start and end times.
                String status = "";

                Location location = currentTrip.getLocation();
                if (location != null) {
                    String name = location.getNameFormatted();
                    status += StringUtils.truncate(name, 15);
                    status += " ";
                }
                status += DateUtils.formatMediumDate(currentTrip.getStartDate());
                status += " - ";
                status += DateUtils.formatDayCount(currentTrip.getStartDate().getTime(),
                        currentTrip.getEndDate().getTime());

                txtFishTripStatus.setText(status);
            }
            // A TextView set to marquee scrolls its text only while it is selected.
            txtFishTripStatus.setSelected(true);
        }
    }

    private void updateStatistics() {
        // With zero trips, the count and the three biggest-fish views keep whatever the layout
        // set.
        long numberOfTrips = fishingTripDao.countTrips();
        if (numberOfTrips != 0) {
            txtFishingTripsCount.setText("" + numberOfTrips);
            txtBiggestMirror.setText("" + catchDao.getMirrorWeight());
            txtBiggestCommon.setText("" + catchDao.getCommonWeight());
            txtBiggestAmur.setText("" + catchDao.getAmurWeight());
        }
    }

    @OnClick(R.id.layoutShare)
    public void shareTrip() {

        CarpioAnalytics.trackSharing("shareTrip");

        FishingTrip trip = fishingTripDao.getCurrentTrip();
        // A trip with a database id is reloaded before sharing
        if (trip.getId() != 0) {
            trip = fishingTripDao.getById(trip.getId());
        }
        // The share helper gets the reloaded trip, but the push below sends the sid of the trip
        // that the DAO returns as current.
        new FishingTripShareUtils(getActivity(), trip).share();

        UserProfile userProfile = userProfileDao.getProfile();
        BaseActivity.pushTrip(CarpIOApplication.getInstance(), userProfile, fishingTripDao.getCurrentTrip().getSid());

    }

    @OnClick(R.id.btnStartTrip)
    public void startTrip() {
        // The trip is created in a separate activity. Once it becomes current, the next tick sees
        // the new id and refreshes this tab.
        Intent startTripIntent = new Intent(getActivity(), StartTripActivity.class);
        startActivity(startTripIntent);
    }

    @OnClick(R.id.btnStopTrip)
    public void stopTrip() {
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        // Ends the trip, marks Home as the selected tab, and navigates to Home. It then reads the
        // current trip again, so the push uses its state after ending.
        fishingTripDao.endTrip(currentTrip);
        String title = getActivity().getResources().getString(R.string.home);
        GlobalSettings.getInstance().setMainActivitySelectedTabText(title);
        navigationListener.navigateTo(getString(R.string.home));
        refreshNavigation();

        UserProfile userProfile = userProfileDao.getProfile();
        if (fishingTripDao.getCurrentTrip().isShared()) {
            BaseActivity.pushTrip(CarpIOApplication.getInstance(), userProfile, fishingTripDao.getCurrentTrip().getSid());
        }

    }

    @OnClick(R.id.btnReturnToLastTrip)
    public void returnToLastTrip() {
        // Makes the latest trip the active one through the cache, then follows the same navigation
        // and push steps as stopTrip.
        ActiveFishingTripCache.setActiveTrip(fishingTripDao.getLatestTrip());

        GlobalSettings.getInstance().setMainActivitySelectedTabText(getResources().getString(R.string.home));

        navigationListener.navigateTo(getString(R.string.home));
        refreshNavigation();

        UserProfile userProfile = userProfileDao.getProfile();
        if (fishingTripDao.getCurrentTrip().isShared()) {
            BaseActivity.pushTrip(CarpIOApplication.getInstance(), userProfile, fishingTripDao.getCurrentTrip().getSid());
        }
    }

    @OnClick(R.id.btnResumeLastTrip)
    public void resumeTrip() {
        // Reopens the latest ended trip by clearing its end date and saving it. The cache is set
        // even when no ended trip is found, in which case null is passed.
        FishingTrip trip = fishingTripDao.findLatestEndedTrip();
        if (trip != null) {
            trip.setEndDate(null);
            fishingTripDao.updateTrip(trip);
        }

        ActiveFishingTripCache.setActiveTrip(trip);

        navigationListener.navigateTo(getString(R.string.home));
        refreshNavigation();
    }

    @OnClick(R.id.layoutCurrentTrip)
    public void onCurrentTripClick() {
        // When catches are in use, the click opens the catch report. Otherwise it opens the trip
        // list only if trips exist, and does nothing when there are none.
        if (GlobalSettings.getInstance().isUseCatches()) {
            navigationListener.navigateTo(getString(R.string.catch_report));
        } else if (fishingTripDao.hasTrips()) {
            navigationListener.navigateTo(getString(R.string.my_fishing_trips));
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onSecondChanged(OnSecondChangedCallback event) {
        // Example: the tab last showed trip 5 and trip 6 becomes current. 6 differs from 5, so
        // currentTripId becomes 6 and every trip view is refreshed. Later ticks for trip 6, or
        // ticks with no trip, update only the status and the title.
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        if (currentTrip != null && currentTrip.getId() != currentTripId) {
            currentTripId = currentTrip.getId();
            onBackPress();

        } else {
            updateTripStatus(currentTrip);
            updateMiddleTitle(currentTrip);
        }

    }

    private void setUnitLabels(){
        // The one unit label from the settings goes to all six weight views.
        String unit = generalSettingDao_.getUnitSystemLabel();

        txtBiggestMirrorUnit.setText(unit);
        txtBiggestCommonUnitWeight.setText(unit);
        txtBiggestAmurUnitWeight.setText(unit);
        txtBiggestFishtUnitWeight.setText(unit);
        txtTotalWeightUnitWeight.setText(unit);
        txtAvgWeighttUnitWeight.setText(unit);
    }

}
