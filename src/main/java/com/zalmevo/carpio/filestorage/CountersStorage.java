/*
 * Persists the state of up to ten rod counters in the SpinnerPrefs preferences file, using one key
 * per field per counter slot. The slot keys are built once in the static block. loadCounters and
 * saveCounters both walk getActiveCounters in order and use the loop position as the slot index,
 * so saved data returns to whichever counter holds the same position. Values missing from the file
 * fall back to fixed defaults, or to the selected audio theme for the label.
 */
package com.zalmevo.carpio.filestorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmevo.carpio.filestorage.model.AudioThemes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;
import com.zalmevo.carpio.filestorage.model.rodcounter.CounterProgress;
import com.zalmevo.carpio.filestorage.model.rodcounter.CounterState;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;

public class CountersStorage implements Defaults {

    /**
     * Key tables indexed by counter slot 0 to 9, each entry being the prefix plus the slot number;
     * for example startKeys[3] is "Counter_Start3".
     */
    public static final String[] startKeys = new String[10];

    public static final String[] timeoutKeys = new String[10];

    public static final String[] stateKeys = new String[10];

    public static final String[] progressKeys = new String[10];

    public static final String[] alarmKeys = new String[10];

    static {
        // Runs when the class is initialized, before either static method can use the arrays, so
        // every slot key is ready for load and save.
        fillKeys(startKeys, "Counter_Start");
        fillKeys(timeoutKeys, "Counter_Timeout");
        fillKeys(stateKeys, "Counter_State");
        fillKeys(progressKeys, "Counter_Progress");
        fillKeys(alarmKeys, "Counter_Alarm");
    }

    private static void fillKeys(String[] keys, String prefix) {
        for (int i = 0; i < 10; i++) {
            keys[i] = prefix + i;
        }
    }

    public static void loadCounters(Context context, RodCounters counters) {
        PreferencesFiles files = new PreferencesFiles(context);
        SharedPreferences preferences = files.getPreferences(Context.MODE_PRIVATE);
        // The theme supplies the default label for slots with no saved alarm; findTheme needs an
        // exact match on the stored theme name.
        AudioTheme theme = AudioThemes.findTheme(GlobalSettings.getInstance().getSelectedAudioTheme());
        int i = 0;
        for (RodCounter counter : counters.getActiveCounters()) {
            // Defaults for a slot that was never saved: start time 0, duration 60, stopped state,
            // and the progress value from Defaults.
            long startTime = preferences.getLong(startKeys[i], 0L);
            counter.setStartTime(startTime);
            int duration = preferences.getInt(timeoutKeys[i], 60);
            counter.setDuration(duration);
            boolean started = preferences.getBoolean(stateKeys[i], false);
            if (started) {
                counter.setState(CounterState.STARTED);
            } else {
                counter.setState(CounterState.STOPED);
            }
            // The stored names EARLY, NORMAL and LATE are read as RUNNING. Any other text must
            // match a CounterProgress constant, because enum valueOf throws
            // IllegalArgumentException otherwise.
            String progressValue = preferences.getString(progressKeys[i], defaultProgress.toString());
            if ("EARLY".equals(progressValue) || "NORMAL".equals(progressValue) || "LATE".equals(progressValue)) {
                progressValue = "RUNNING";
            }
            CounterProgress progress = CounterProgress.valueOf(progressValue);
            counter.setProgress(progress);
            counter.setLabel(preferences.getString(alarmKeys[i], theme.getUri(i)));
            i++;
        }
    }

    public static boolean saveCounters(Context context, RodCounters counters) {
        PreferencesFiles files = new PreferencesFiles(context);
        SharedPreferences preferences = files.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int i = 0;
        for (RodCounter counter : counters.getActiveCounters()) {
            editor.putLong(startKeys[i], counter.getStartTime());
            editor.putInt(timeoutKeys[i], counter.getDuration());
            // Only STARTED is stored as true, so any other state comes back as STOPED on the next
            // load.
            if (counter.getState() == CounterState.STARTED) {
                editor.putBoolean(stateKeys[i], true);
            } else {
                editor.putBoolean(stateKeys[i], false);
            }
            CounterProgress progress = counter.getProgress();
            String sProgressValue = progress.toString();
            // Written with toString and read back with valueOf, so this text has to equal a
            // constant name for the round trip to work.
            editor.putString(progressKeys[i], sProgressValue);
            editor.putString(alarmKeys[i], counter.getLabel());
            i++;
        }
        // All slots go into one editor and one commit, which runs synchronously and returns
        // whether the write succeeded.
        return editor.commit();
    }
}
