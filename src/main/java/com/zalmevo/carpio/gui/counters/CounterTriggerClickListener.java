/*
 * Handles a tap on a counter's trigger. It records an analytics event and cancels the current
 * alarm. It then either opens a reset dialog for a counter that has progress or toggles a counter
 * that has none, and finally refreshes the fragment's counter views.
 */
package com.zalmevo.carpio.gui.counters;

import android.view.View;

import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.filestorage.model.rodcounter.CounterProgress;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.gui.counters.dialog.CounterResetAlertDialog;
import com.zalmevo.carpio.service.CounterAlarmNotifier;

public class CounterTriggerClickListener implements android.view.View.OnClickListener {

    private final CountersFragment fragment;
    private final RodCounter rodCounter;

    public CounterTriggerClickListener(CountersFragment fragment, RodCounter rodCounter) {
        this.fragment = fragment;
        this.rodCounter = rodCounter;
    }

    @Override
    public void onClick(View v) {
    	CarpioAnalytics.trackCounters("operation");
    	CounterAlarmNotifier.getInstance().cancelAlarm();
        // Any progress other than NONE goes through the confirmation dialog instead of a direct
        // toggle.
        if (this.rodCounter.getProgress() != CounterProgress.NONE) {
            CounterResetAlertDialog.newInstance(fragment.getActivity(), rodCounter).show(fragment.getFragmentManager(), "dialog");
        }
        else {
            this.rodCounter.toggle();
        }
        // Runs straight after show(), so this refresh does not wait for the dialog's answer.
        this.fragment.onBackPress();
    }
}
