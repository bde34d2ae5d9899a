/*
 * Plays or stops the rod's current alarm sound when the tone text is tapped, leaving the toggle to
 * the fragment.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.view.View;

class ConfigureRodAlarmFragment$ToneClickListener implements View.OnClickListener {

    final ConfigureRodAlarmFragment fragment;

    ConfigureRodAlarmFragment$ToneClickListener(ConfigureRodAlarmFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.toggleAlarm();
    }
}
