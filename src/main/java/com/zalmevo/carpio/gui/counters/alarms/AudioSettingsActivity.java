/*
 * Shows the audio themes in a list with a footer field for the maximum alarm duration in seconds,
 * and writes both choices to the global settings when the screen pauses. The adapter reports a
 * checked theme through onThemeChanged, which only records it. In onPause the duration is parsed
 * first. A theme that differs from the stored one is then applied to the rod counters, which are
 * saved. The settings are saved last, whether or not the theme changed.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.zalmevo.carpio.GoogleAnalyticsController;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.filestorage.model.AudioThemes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;
import com.zalmevo.carpio.gui.counters.CountersFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.Toaster;
import com.zalmevo.carpio.service.AppVolumeService;

import io.fabric.sdk.android.Fabric;

public class AudioSettingsActivity extends Activity implements IAudioThemeChangedListener {

    private EditText durationInput;
    private AudioThemeAdapter adapter;
    private ListView themeList;
    private AudioTheme selectedTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is registered before any view work starts.
        Fabric.with(this, new Crashlytics());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The hardware volume keys then change the stream the app plays alarms on instead of the
        // default stream.
        setVolumeControlStream(AppVolumeService.streamType);

        setContentView(R.layout.audio_settings);

        // The activity is passed twice: once as the context used to inflate rows, and once as the
        // listener that receives the checked theme.
        adapter = new AudioThemeAdapter(this, this, AudioThemes.getThemes());
        themeList = (ListView) findViewById(R.id.lv_themes);

        // The footer is inflated without a parent because addFooterView attaches it. It is added
        // before setAdapter, which older ListView versions require.
        View footer = getLayoutInflater().inflate(R.layout.audio_settings_footer, null);
        durationInput = (EditText) footer.findViewById(R.id.txt_registered_alarm_duration);
        // The field starts from the stored value; concatenating with an empty string turns the int
        // into text.
        durationInput.setText("" + GlobalSettings.getInstance().getMaxAlarmSeconds());
        themeList.addFooterView(footer);
        themeList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseActivity.isInForeground = false;
        GoogleAnalyticsController.getTracker().set("&cd", "activity_audio_settings");
        GoogleAnalyticsController.sendAppView();
    }

    @Override
    public void onThemeChanged(AudioTheme theme) {
        // This only remembers the pick; it is applied and persisted in onPause.
        selectedTheme = theme;
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Example: the text "45" stores 45. Empty text or "4x" throws NumberFormatException,
            // so the stored value stays as it was.
            GlobalSettings.getInstance().setMaxAlarmSeconds(Integer.parseInt(durationInput.getText().toString()));
        } catch (NumberFormatException e) {
            // keep the previous duration when the field is empty or not a number
        }

        // A theme is applied only when the user checked one in this screen and its name differs
        // from the stored theme.
        if (hasThemeChanged()) {
            GlobalSettings.getInstance().setSelectedAudioTheme(selectedTheme.getName());
            CountersFragment fragment = new CountersFragment();
            fragment.getRodCounters().applyTheme(selectedTheme);

            CountersStorage.saveCounters(this, new CountersFragment().getRodCounters());
            Toaster.getInstance().showToast(R.string.msg_audio_theme_saved);
        }
        // This runs in every case, so an edited duration is persisted even when the theme is
        // unchanged.
        SettingsStorage.saveSettings(this);
    }

    private boolean hasThemeChanged() {
        // The value is null when no theme was checked in this screen. Checking the theme that is
        // already stored also counts as no change.
        return selectedTheme != null && !selectedTheme.getName().equals(GlobalSettings.getInstance().getSelectedAudioTheme());
    }
}
