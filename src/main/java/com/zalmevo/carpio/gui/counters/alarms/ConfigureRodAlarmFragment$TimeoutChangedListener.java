/*
 * Keeps the timeout text in step with the time picker by reformatting the picker's total minutes
 * whenever its hour or minute changes.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.widget.TimePicker;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.util.TimeUtils;

class ConfigureRodAlarmFragment$TimeoutChangedListener implements TimePicker.OnTimeChangedListener {

    final ConfigureRodAlarmFragment fragment;

    ConfigureRodAlarmFragment$TimeoutChangedListener(ConfigureRodAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int i, int i1) {
        // The callback arguments are ignored and the value is read back from the fragment.
        // Example: 1:30 gives 90 minutes, formatted with the singular and plural hour labels.
        int timeoutMinutes = fragment.getSelectedMinutes();
        fragment.txtTimeoutText.setText(TimeUtils.formatMinutes(timeoutMinutes,
                fragment.getResources().getString(R.string.common_timeout_hour), fragment.getResources().getString(R.string.common_timeout_hours)));
    }
}
