package com.zalmevo.carpio.gui.customizetrip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.util.FragmentController;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Shared trip-settings form. Subclasses supply the FishingTripSettings via getSettings and persist
 * them in saveSettings. Checkbox clicks write into that object immediately, before any save.
 */
public abstract class AbstractCustomizeTripFragment extends BaseFragment implements View.OnClickListener {

    protected Button saveButton;
    protected boolean settingsChanged;

    /**
     * The first id of each array is the master checkbox, and the others are enabled only while it
     * is checked. bindCheckBox compares clicked ids against index 0.
     */
    Integer[] counterCheckboxIds = {R.id.chkUseCounters, R.id.chkCountDown, R.id.chkRestartCounter};
    Integer[] catchCheckboxIds = {R.id.chkUseCatches, R.id.chkSaveRodCatches};
    Integer[] hookbaitCheckboxIds = {R.id.chkTrackHookbaits, R.id.chkApplyHookbaitToNewCatch};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize_trip, container, false);

        // this needs to be done before binding the checkboxes to have the FishingTripSettings
        final FishingTripSettings settings = getSettings();

        bindCheckBox(view, R.id.chkUseRods, settings, "useRods", true);

        EditText text = (EditText) view.findViewById(R.id.etNumRods);
        text.setText(settings.getNbOfUsedRods() + "");
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the upper bound is checked: "11" is logged and ignored, while "3" is
                // stored. Empty or non-numeric text, as while the field is cleared, is logged and
                // keeps the previous count. Unlike the checkboxes, a count change neither calls
                // setModified nor sets settingsChanged.
                String strNo = text.getText().toString();
                try {
                    int rodNo = Integer.parseInt(strNo);
                    if (rodNo <= 10) {
                        settings.setNbOfUsedRods(rodNo);
                    } else {
                        Timber.d("Invalid rod no: %s greater than MAX: %s", strNo, 10);
                    }
                } catch (NumberFormatException nfe) {
                    Timber.d("Invalid rod no: %s", strNo);
                }
            }
        });

        // Each helper binds its boxes before calling updateDependentCheckBoxes, because the
        // dependents' enabled state is read from the master's checked state.
        bindCatches(view, settings);
        bindCounters(view, settings);
        bindHookbaits(view, settings);
        bindWeather(view, settings);
        bindStatistics(view, settings);
        bindTripNotes(view, settings);

        saveButton = (Button) view.findViewById(R.id.btnCreateNewTrip);
        saveButton.setOnClickListener(this);

        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        return view;
    }

    private void bindTripNotes(View view, final FishingTripSettings settings) {
        bindCheckBox(view, R.id.chkUseTripNotes, settings, "useTripNotes", true);
    }

    private void bindStatistics(View view, final FishingTripSettings settings) {
        bindCheckBox(view, R.id.chkUseStatistics, settings, "useStatistics", true);
    }

    private void bindHookbaits(View view, final FishingTripSettings settings) {
        bindCheckBox(view, R.id.chkTrackHookbaits, settings, "trackHookbaits", true);
        // The dependent box passes markChanged false, so toggling it alone leaves settingsChanged
        // unset.
        bindCheckBox(view, R.id.chkApplyHookbaitToNewCatch, settings, "applyHookbaitOnNewCatch", false);

        updateDependentCheckBoxes(view, hookbaitCheckboxIds);
    }

    private void bindWeather(View view, final FishingTripSettings settings) {
        bindCheckBox(view, R.id.chkWeatherInfo, settings, "trackWeather", true);
    }

    private void bindCounters(View view, final FishingTripSettings settings) {
        bindCheckBox(view, R.id.chkUseCounters, settings, "useCounters", true);
        bindCheckBox(view, R.id.chkCountDown, settings, "countDown", false);
        bindCheckBox(view, R.id.chkRestartCounter, settings, "restartCounterOnNewCatch", false);

        updateDependentCheckBoxes(view, counterCheckboxIds);
    }

    private void bindCatches(View view, final FishingTripSettings settings) {
        bindCheckBox(view, R.id.chkUseCatches, settings, "useCatches", true);
        bindCheckBox(view, R.id.chkSaveRodCatches, settings, "useRodCatches", true);

        updateDependentCheckBoxes(view, catchCheckboxIds);
    }

    /**
     * Bind the corresponding checkbox to hold the values defined in the FishingTripSettings and save changes to these
     * settings immediately.
     *
     * @param view    the current view
     * @param viewId  the id of the checkbox
     * @param field   the name of the associated boolean field in FishingTripSettings
     * @param settings the FishingTripSettings which provide the values
     * @param markChanged whether a click on the checkbox marks the settings as changed
     */
    public void bindCheckBox(final View view, int viewId, final FishingTripSettings settings, final String field, final boolean markChanged) {
        final CheckBox box = (CheckBox) view.findViewById(viewId);

        try {
            // The name must match a boolean field declared directly on the settings' runtime
            // class, since getDeclaredField does not see inherited fields. A wrong name is only
            // printed, leaving the box at its layout default with no click listener.
            final Field declaredField = settings.getClass().getDeclaredField(field);
            declaredField.setAccessible(true);
            box.setChecked(declaredField.getBoolean(settings));

            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The box's new state is written on every click, and setModified runs each
                        // time, even if the box is toggled back.
                        declaredField.setBoolean(settings, box.isChecked());
                        settings.setModified();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    // if the main checkbox (counters/catches/hookbaits) was clicked, update all dependent checkboxes
                    // i.e. enable/disable the other checkboxes (countDown/useRodCatches/applyHookbaitToNewCatch)
                    if (box.getId() == counterCheckboxIds[0]) {
                        updateDependentCheckBoxes(view, counterCheckboxIds);

                    }
                    if (box.getId() == catchCheckboxIds[0]) {
                        updateDependentCheckBoxes(view, catchCheckboxIds);
                    }
                    if (box.getId() == hookbaitCheckboxIds[0]) {
                        updateDependentCheckBoxes(view, hookbaitCheckboxIds);
                    }
                    // This class only ever sets settingsChanged to true; nothing here resets it.
                    if (markChanged) {
                        settingsChanged = true;
                    }
                }
            });

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update the states for all checkbox ids. All ids passed will depend on the first one, i.e. if that one is not checked, all other will be disabled.
     *
     * @param view        the current view (top level)
     * @param checkboxIds and array containing the resource ids of the checkboxes. The first one is the independent checkbox, all others will depend on its state.
     */
    private void updateDependentCheckBoxes(final View view, Integer[] checkboxIds) {
        // Dependents follow the master's current checked state. The master itself is never
        // disabled by this method.
        int baseCheckBoxId = checkboxIds[0];
        CheckBox baseCheckBox = (CheckBox) view.findViewById(baseCheckBoxId);

        for (int id : checkboxIds) {
            if (id != baseCheckBoxId) {
                CheckBox depChkBox = (CheckBox) view.findViewById(id);
                depChkBox.setEnabled(baseCheckBox.isChecked());
            }
        }
    }

    protected abstract FishingTripSettings getSettings();

    /**
     * Called when the save button is clicked to store the selected settings.
     */
    protected abstract void saveSettings();

    /**
     * History is cleared before finish so no stale fragment entries remain when the same intent
     * relaunches the activity.
     */
    protected void restartActivity() {
        // delete the fragment history before restarting the activity
        FragmentController.getInstance().clearHistory();
        Intent intent = getActivity().getIntent();
        getActivity().finish();
        getActivity().startActivity(intent);
    }
}
