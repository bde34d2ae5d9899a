/*
 * Shows the trip customization form, usually as a dialog, for the trip settings loaded from
 * SettingsStorage. The save button stores and persists those settings, and either button then
 * dismisses. On dismiss the activity restarts only when a marking checkbox was clicked and
 * finishOnDismiss is true.
 */
package com.zalmevo.carpio.gui.customizetrip;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.gui.counters.CountersFragment;

/**
 * The dialog to define a custom trip.
 */
public class StartCustomTripFragment extends AbstractCustomizeTripFragment {

    private FishingTripSettings settings;

    /**
     * Starts false, so a restart on dismiss needs it set to true from outside this class.
     */
    boolean finishOnDismiss = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded before calling the base class, which binds its checkboxes to getSettings() during
        // onCreateView.
        settings = SettingsStorage.getTripSettings(getActivity());
        View view = super.onCreateView(inflater, container, savedInstanceState);

        view.setBackgroundResource(R.drawable.dialog_bg_dark);
        setupDialog(R.string.title_custom_trip);

        return view;
    }

    @Override
    protected FishingTripSettings getSettings() {
        return settings;
    }

    private void setupDialog(int title) {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so no dialog setup happens
        // then.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitle(title);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (settingsChanged && finishOnDismiss) {
                        restartActivity();
                    }
                }
            });
        }
    }

    @Override
    protected void saveSettings() {
        // Settings are stored first and then written out through SettingsStorage.
        getSettings().store();
        SettingsStorage.saveSettings(getActivity());

        CountersFragment c = new CountersFragment();
        c.onBackPress();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCreateNewTrip) {
            saveSettings();
        }
        // Dismisses after save and after cancel, which fires the dismiss listener set in
        // setupDialog.
        dismiss();
    }
}
