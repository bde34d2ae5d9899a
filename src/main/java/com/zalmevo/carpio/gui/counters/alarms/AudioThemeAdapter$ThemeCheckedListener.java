/*
 * Handles a theme's radio button being checked: it reports the theme to the screen's listener and
 * redraws the list with that theme as the selection.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.widget.CompoundButton;

import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;

class AudioThemeAdapter$ThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AudioThemeAdapter adapter;
    final AudioTheme theme;

    AudioThemeAdapter$ThemeCheckedListener(AudioThemeAdapter adapter, AudioTheme audioTheme) {
        this.adapter = adapter;
        this.theme = audioTheme;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The listener is optional; the selection still updates in the list when it is absent.
        if (this.adapter.listener != null) {
            this.adapter.listener.onThemeChanged(this.theme);
        }
        // The name is recorded before the refresh so that every row recomputes its checked state.
        // This unchecks the previously selected row.
        this.adapter.selectedThemeId = this.theme.getName();
        this.adapter.notifyDataSetChanged();
    }
}
