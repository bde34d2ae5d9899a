/*
 * Callback that gets a back press first; ConfigureRodAlarmFragment returns false while it shows
 * its dialog and true otherwise.
 */
package com.zalmevo.carpio.gui.counters.alarms;

public interface OnBackPressListener {
    public boolean onBackPress();
}
