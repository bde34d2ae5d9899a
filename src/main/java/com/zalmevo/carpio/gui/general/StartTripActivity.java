/*
 * Gathers a location, a description and a trip type. On save it creates the trip, makes it the
 * active trip, stores a settings row for it, fills the global settings from a template or from the
 * preferences, and saves them. The chosen type is held in tripType and is changed only through
 * selectTripType, which also keeps the three radio buttons in step. After a save, BaseActivity is
 * brought forward with the type as an extra. Cancel only finishes.
 */
package com.zalmevo.carpio.gui.general;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.filestorage.model.FishingTripSettingsTemplate;
import com.zalmevo.carpio.gui.customizetrip.StartCustomTripFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.WidgetUtils;

import javax.inject.Inject;

/**
 * Starts a new fishing trip: location, description and one of three trip types. A fun trip gets
 * the basic settings, a training trip the full ones, a custom trip the settings chosen in
 * StartCustomTripFragment.
 */
public class StartTripActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate and null before it, as are the views below.
     */
    @BindView(R.id.autoCompleteLocation) AutoCompleteTextView autoCompleteLocation;
    @BindView(R.id.rbnFunTrip) AppCompatRadioButton rbnFunTrip;
    @BindView(R.id.txtFun) TextView txtFun;
    @BindView(R.id.linearFun) ViewGroup linearFun;
    @BindView(R.id.rbnTrainingTrip) AppCompatRadioButton rbnTrainingTrip;
    @BindView(R.id.txtTraining) TextView txtTraining;
    @BindView(R.id.linearTraining) ViewGroup linearTraining;
    @BindView(R.id.rbnCustomTrip) AppCompatRadioButton rbnCustomTrip;
    @BindView(R.id.txtCustom) TextView txtCustom;
    @BindView(R.id.linearCustom) ViewGroup linearCustom;
    @BindView(R.id.saveButton) Button saveButton;
    @BindView(R.id.cancelBtn) Button cancelBtn;
    @BindView(R.id.editDescription) EditText editDescription;

    /**
     * Filled by the inject call at the start of onCreate.
     */
    @Inject FishingTripDao fishingTripDao;
    @Inject FishingTripSettingsDao fishingTripSettingsDao;
    @Inject RodHookBaitHistoryDao rodHookBaitHistoryDao;

    // key of LocalizedPropertiesList.createTripTypeList
    private String tripType = "fishing_trips_for_fun";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any DAO use. saveTrip needs fishingTripDao and
        // fishingTripSettingsDao.
        CarpIOApplication.getInstance().getComponent().inject(this);
        setContentView(R.layout.activity_start_trip);
        ButterKnife.bind(this);

        // Suggestions come from every stored location.
        autoCompleteLocation.setAdapter(WidgetUtils.createNamedAdapter(this, LocationDao.getInstance().getAll()));
        // Suggestions appear from the first typed character.
        autoCompleteLocation.setThreshold(1);
        // Checks the fun button so that the UI matches the initial tripType.
        selectTripType("fishing_trips_for_fun");
    }

    @OnClick({R.id.txtFun, R.id.linearFun})
    public void onFunTrip(View view) {
        selectTripType("fishing_trips_for_fun");
    }

    @OnClick({R.id.txtTraining, R.id.linearTraining})
    public void onTrainingTrip(View view) {
        selectTripType("fishing_trips_training");
    }

    /**
     * tripType changes before the dialog shows, so closing the dialog without a choice still
     * leaves the custom type selected.
     */
    @OnClick({R.id.rbnCustomTrip, R.id.txtCustom, R.id.linearCustom})
    public void onCustomTrip(View view) {
        selectTripType("fishing_trips_custom");
        new StartCustomTripFragment().show(getSupportFragmentManager(), "custom_trip");
    }

    @OnClick({R.id.saveButton, R.id.cancelBtn})
    public void onSaveCancel(View view) {
        // Save and cancel share this handler, and both paths end in finish.
        if (view.getId() == R.id.saveButton) {
            saveTrip();
            Intent intent = new Intent(this, BaseActivity.class);
            // BaseActivity receives the saved trip type under this key.
            intent.putExtra("carpio.jump.first.trip.menu", tripType);
            // CLEAR_TOP closes the activities above BaseActivity in the task. Because SINGLE_TOP
            // is not set, BaseActivity itself is recreated to receive the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * For the three known keys, exactly one button ends up checked. Any other string unchecks all
     * three but still becomes tripType.
     */
    private void selectTripType(String type) {
        tripType = type;
        rbnFunTrip.setChecked("fishing_trips_for_fun".equals(type));
        rbnTrainingTrip.setChecked("fishing_trips_training".equals(type));
        rbnCustomTrip.setChecked("fishing_trips_custom".equals(type));
    }

    /**
     * The new trip becomes the active one before its settings are filled, because GlobalSettings
     * writes into the current trip's settings.
     */
    private void saveTrip() {
        FishingTrip trip = new FishingTrip();
        trip.setType(tripType);
        // An empty field leaves the trip without a location id instead of creating a nameless
        // location.
        String locationName = autoCompleteLocation.getText().toString();
        if (!TextUtils.isEmpty(locationName)) {
            // The location is looked up or created by the typed name, and its id is stored on the
            // trip.
            trip.setLocationId(LocationDao.getInstance().findOrCreateByName(locationName).getId());
        }
        trip.setDescription(editDescription.getText().toString());
        // The settings row below takes trip.getId(), so the trip is created first.
        fishingTripDao.create(trip);
        ActiveFishingTripCache.setActiveTrip(trip);

        FishingTripSettings settings = new FishingTripSettings();
        settings.setFishingTripId(trip.getId());
        fishingTripSettingsDao.saveSettings(settings);

        // Any type other than fun and training takes the last branch.
        if ("fishing_trips_for_fun".equals(tripType)) {
            FishingTripSettingsTemplate.createBasic().applyToGlobalSettings();
        } else if ("fishing_trips_training".equals(tripType)) {
            FishingTripSettingsTemplate.createFull().applyToGlobalSettings();
        } else {
            // StartCustomTripFragment stored the chosen settings in the preferences
            SettingsStorage.loadSettings(this);
        }
        // Saves whatever settings the chosen branch left in place.
        SettingsStorage.saveSettings(this);
    }
}
