/*
 * Shows and edits one fishing trip: its location name, description, start and end dates, plus
 * catch statistics. setTrip must be called before the view is created, because onCreateView reads
 * the trip immediately. onCreate injects the DAOs, onCreateView binds the views and fills the
 * statistics, and onResume refills the location text. Date rows open a picker whose listener
 * changes the trip only in memory and rebinds the dates. The save button writes the location name,
 * description and trip through the DAOs before closing. The menu either opens the trip list tab
 * for this trip or loads the trip as the active one and restarts the activity.
 */
package com.zalmevo.carpio.gui.myfishingtrips.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.statistics.CatchStatistics;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.LocalizedPropertiesList;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.catches.IDateTimeListener;
import com.zalmevo.carpio.gui.catches.UpdateCatchTimeDialogFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myfishingtrips.MyFishingTripsFragmentTab;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.WidgetUtils;
import com.zalmevo.carpio.util.DateUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ManageFishingTripFragment extends BaseFragment {

    @Inject
    FishingTripDao fishingTripDao;
    /**
     * This field is separate from the DAO inherited from BaseFragment; the injector fills both
     * from the same provider, and this one supplies the weight unit label.
     */
    @Inject
    GeneralSettingDao generalSettingDao5;

    @BindView(R.id.txtAvgLable)
    TextView txtAvgLable;
    @BindView(R.id.txtTotalWeightLable)
    TextView txtTotalWeightLable;
    @BindView(R.id.txtBiggestLable)
    TextView txtBiggestLable;

    @BindView(R.id.autoCompleteLocation)
    AutoCompleteTextView autoCompleteLocation;
    @BindView(R.id.editTxtDescription)
    EditText editTxtDescription;
    /**
     * Only setTrip assigns this, and the fragment does not save it in a bundle, so a recreated
     * fragment has it only if setTrip is called again.
     */
    FishingTrip trip;
    /**
     * Rebuilt from every stored location each time the view is created.
     */
    private ArrayAdapter<CharSequence> locationAdapter;
    @BindView(R.id.txtTripType)
    TextView txtTripType;
    @BindView(R.id.txtStartDate)
    TextView txtStartDate;
    @BindView(R.id.txtEndDate)
    TextView txtEndDate;
    @BindView(R.id.txtDurationValue)
    TextView txtDurationValue;
    @BindView(R.id.txtYear)
    TextView txtYear;
    @BindView(R.id.txtTotalCatches)
    TextView txtTotalCatches;
    @BindView(R.id.txtTotalWeight)
    TextView txtTotalWeight;
    @BindView(R.id.txtAvgWeight)
    TextView txtAvgWeight;
    @BindView(R.id.txtBiggestWeight)
    TextView txtBiggestWeight;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.startDateLayout)
    ViewGroup startDateLayout;
    @BindView(R.id.endDateLayout)
    ViewGroup endDateLayout;
    @BindView(R.id.editEndDateLayout)
    ViewGroup editEndDateLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onCreateView reads generalSettingDao5 and the
        // click handlers use fishingTripDao.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_manage_fishingtrip, container, false);

        ButterKnife.bind(this, rootView);

        // One unit label is placed next to the total, average and biggest weight values.
        String unitLabel = generalSettingDao5.getUnitSystemLabel();
        txtTotalWeightLable.setText(unitLabel);
        txtAvgLable.setText(unitLabel);
        txtBiggestLable.setText(unitLabel);

        // Locations come from the LocationDao singleton rather than an injected field; a threshold
        // of 1 shows suggestions after the first typed character.
        List<Location> allLocations = LocationDao.getInstance().getAll();
        locationAdapter = WidgetUtils.createNamedAdapter(getActivity(), allLocations);
        autoCompleteLocation.setAdapter(locationAdapter);
        autoCompleteLocation.setThreshold(1);

        LocalizedPropertiesList tripTypeList = LocalizedPropertiesList.createTripTypeList(getActivity());

        // The stored trip type is mapped to its display text through the localized trip-type list.
        String localizedTripType = tripTypeList.getLocalizedValue(trip.getType());
        txtTripType.setText(localizedTripType);

        // Fills the year, the start and end dates and the duration, and sets whether the end-date
        // edit row is visible.
        bindTrip(trip);

        // The statistics are computed from the trip's catches sorted by descending date; appending
        // "" turns each number into text in its default string form.
        CatchStatistics catchStatistics = new CatchStatistics(trip.getCatchesDescendingDate());

        txtTotalCatches.setText(catchStatistics.getCatchCount() + "");
        txtTotalWeight.setText(catchStatistics.getTotalWeight() + "");
        txtAvgWeight.setText(catchStatistics.getAverageWeight() + "");
        txtBiggestWeight.setText(catchStatistics.getBiggestWeight() + "");

        editTxtDescription.setText(trip.getDescription());

        lockDrawer();
        setTitleRes(R.string.manageTrip, true);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        txtTripType.requestFocus();
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.manage_fishing_trip, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This branch builds a MyFishingTripsFragmentTab for the trip, turns navigation mode
            // off, shows that tab and clears the fragment history; no DAO call is made here.
            case R.id.actionDelete:

                MyFishingTripsFragmentTab nextFragment = MyFishingTripsFragmentTab.newInstance(trip);
                BaseActivity baseActivity = (BaseActivity) getActivity();

                baseActivity.setNavigationMode(false);
                FragmentController.getInstance().setContentFragment(baseActivity, nextFragment);
                FragmentController.getInstance().clearHistory();
                return true;
            case R.id.actionLoad:
                // Marks this trip as the active one in the cache and drops the fragment history so
                // that no screens of the old trip can be returned to.
                ActiveFishingTripCache.setActiveTrip(trip);

                // Clear trip data from backstack
                FragmentController.getInstance().clearHistory();

                // Restart activity
                baseActivity = (BaseActivity) getActivity();
                // The intent is read before finish so the activity can be relaunched with the same
                // intent.
                Intent intent = baseActivity.getIntent();
                baseActivity.finish();
                baseActivity.startActivity(intent);
                GlobalSettings.getInstance().setRefreshNeeded(true);

                // After the restart, the refresh flag is set and navigation goes to the section
                // whose title is the navFishingTrip string.
                String fishingTripTitle = baseActivity.getString(R.string.navFishingTrip);
                baseActivity.navigateTo(fishingTripTitle);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The text is cleared first, so a trip without a location shows an empty field instead of
        // stale text.
        autoCompleteLocation.setText("");
        Location location = trip.getLocation();
        if (location != null) {
            autoCompleteLocation.setText(location.getNameFormatted());
        }
        // setText on an AutoCompleteTextView triggers filtering, which can open the suggestion
        // list; it is dismissed here so the screen opens without a dropdown.
        autoCompleteLocation.dismissDropDown();
    }

    @OnClick({R.id.saveButton, R.id.cancelBtn})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.save_button:
                onBackPress();
                break;
            case R.id.cancel_btn:
                break;
            default:
                break;
        }
        getActivity().onBackPressed();
    }

    @OnClick({R.id.startDateLayout})
    public void onChangeStartDate() {
        fishingTripDao.getCurrentTrip();

        // The picker starts at the trip's current start time in milliseconds; the chosen date
        // changes only the in-memory trip, which is stored when the user saves.
        UpdateCatchTimeDialogFragment frag = UpdateCatchTimeDialogFragment.newInstance(trip.getStartDate().getTime());
        frag.setDateTimeListener(new IDateTimeListener() {
            @Override
            public void onDateTimeSelected(Date selectedDate) {

                trip.setStartDate(selectedDate);
                bindTrip(trip);
            }
        });
        frag.show(getFragmentManager(), "dialog");
    }

    @OnClick({R.id.endDateLayout})
    public void onChangeEndDate() {
        // The end date can only be changed when the trip already has one; bindTrip also hides the
        // edit row in that case.
        if (trip.getEndDate() != null) {
            fishingTripDao.getCurrentTrip();

            UpdateCatchTimeDialogFragment frag = UpdateCatchTimeDialogFragment.newInstance(trip.getEndDate().getTime());
            frag.setDateTimeListener(new IDateTimeListener() {
                @Override
                public void onDateTimeSelected(Date selectedDate) {
                    trip.setEndDate(selectedDate);
                    bindTrip(trip);
                }
            });
            frag.show(getFragmentManager(), "dialog");
        }
    }


    /**
     * Saves the screen's edits into the trip and its location through the DAOs.
     */
    private void onBackPress() {
        String location = autoCompleteLocation.getText().toString();

        // An empty field leaves the location unchanged; otherwise the trip's existing Location
        // object is renamed in place and updated, rather than another location being chosen.
        if (!TextUtils.isEmpty(location)) {
            Location savedLocation = trip.getLocation();
            if (savedLocation != null) {
                savedLocation.setName(location);
                LocationDao.getInstance().update(savedLocation);
            }
        }

        trip.setDescription(editTxtDescription.getText().toString());
        // The description is always saved, and this update also stores any start or end date
        // changed through the pickers.
        fishingTripDao.updateTrip(trip);

    }

    public void setTrip(FishingTrip trip) {
        this.trip = trip;
    }

    /**
     * A trip without an end date shows "-" for both end date and duration; otherwise the duration
     * is formatted by DateUtils.formatDayCount from the start and end times in milliseconds. This
     * runs again after each date change.
     */
    private void bindTrip(FishingTrip trip) {
        txtYear.setText(DateUtils.formatYear(trip.getStartDate()));
        txtStartDate.setText(DateUtils.formatMediumDateTime(trip.getStartDate()));
        String endDate = "-";
        String duration = "-";
        if (trip.getEndDate() != null) {
            endDate = DateUtils.formatMediumDateTime(trip.getEndDate());
            duration = DateUtils.formatDayCount(trip.getStartDate().getTime(), trip.getEndDate().getTime());
        }
        txtEndDate.setText(endDate);
        txtDurationValue.setText(duration);
        if (trip.getEndDate() == null) {
            editEndDateLayout.setVisibility(View.GONE);
        } else {
            editEndDateLayout.setVisibility(View.VISIBLE);
        }
    }

}
