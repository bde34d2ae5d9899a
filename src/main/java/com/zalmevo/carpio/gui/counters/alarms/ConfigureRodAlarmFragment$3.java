package com.zalmevo.carpio.gui.counters.alarms;

import android.view.View;

/**
 * Tapping the tone name previews it; a second tap stops it.
 */
class ConfigureRodAlarmFragment$3 implements View.OnClickListener {

    final ConfigureRodAlarmFragment fragment;

    ConfigureRodAlarmFragment$3(ConfigureRodAlarmFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        fragment.toggleAlarm();
    }
}
