/*
 * Edits the settings of the running fishing trip on a copy of the global trip settings, so changes
 * only take effect on save. Injection in onCreate supplies the DAOs that onCreateView and
 * saveSettings need. Without a current trip the fragment shows the no-trip layout instead of the
 * form. The base class routes both buttons to onClick, and only the save button sets saveRequested
 * before saving.
 */
package com.zalmevo.carpio.gui.customizetrip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

import javax.inject.Inject;

public class CustomExistingTripFragment extends AbstractCustomizeTripFragment implements View.OnClickListener{

    private FishingTripSettings settings;
    private boolean saveRequested = false;

    @Inject FishingTripSettingsDao settingsDao;
    @Inject FishingTripDao tripDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads tripDao.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        saveSettingFromResource(R.string.title_edit_trip);
        setTitleRes(R.string.title_edit_trip, false);

        View view;

        FishingTrip currentTrip = tripDao.getCurrentTrip();

        if (currentTrip == null) {
            // no current trip - show default "no trip" screen
            view = inflater.inflate(R.layout.fragment_notrip, container, false);
        } else {
            // create a copy of current trip's FishingTripSettings
            try {
                // The copy, not the global instance, is bound to the checkboxes, so unsaved
                // changes do not touch the global settings.
                settings = GlobalSettings.getInstance().getTripSettings().clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            // settings must be set before this call, because the base form reads getSettings()
            // while binding checkboxes.
            view = super.onCreateView(inflater, container, savedInstanceState);
            LinearLayout triplayoutCues = (LinearLayout) view.findViewById(R.id.tripLayoutCues);
            triplayoutCues.setVisibility(View.VISIBLE);

            saveButton.setText(R.string.update);
        }

        return view;
    }

    @Override
    protected FishingTripSettings getSettings() {
        return settings;
    }

    @Override
    public void saveSettings() {
        // Guards against saving unless the save button was clicked.
        if (saveRequested) {
            // make sure there is an active trip to save settings into
            FishingTrip trip = ActiveFishingTripCache.getActiveTrip();
            if (trip == null) {
                // With no cached active trip, the latest started trip is fetched and cached so
                // later reads find it.
                trip = tripDao.findLatestStartedTrip();
                ActiveFishingTripCache.setActiveTrip(trip);
            }

            // The trip's own settings id is set to -1 before the edited copy is saved.
            trip.getTripSettings().setId(-1);

            FishingTripSettings settings = getSettings();
            settingsDao.saveSettings(settings);
            settings.store();

            // After the copy is saved and stored, the trip is marked modified, settings are
            // written to storage and navigation is refreshed.
            settingsDao.markTripModified(settings);
            SettingsStorage.saveSettings(getActivity());

            refreshNavigation();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCreateNewTrip) {
            saveRequested = true;
            saveSettings();
        }
        // Runs for save and for cancel alike, so both leave the screen.
        getActivity().onBackPressed();
    }
}
