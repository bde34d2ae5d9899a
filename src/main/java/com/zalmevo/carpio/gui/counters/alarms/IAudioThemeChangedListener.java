/*
 * Callback through which the theme list reports the theme the user checked.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;

public interface IAudioThemeChangedListener {
    void onThemeChanged(AudioTheme theme);
}
