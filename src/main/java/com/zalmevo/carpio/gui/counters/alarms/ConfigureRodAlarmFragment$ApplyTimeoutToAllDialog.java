/*
 * Answers the prompt about a new alarm timeout. The positive answer sets timeoutMinutes as the
 * duration of every active counter in the shared RodCounters instance; the negative answer sets it
 * only on the fragment's rodCounter.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.content.Context;

import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.counters.alarms.dialog.ApplyToAllDialog;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

/**
 * Handles the apply-to-all answer. Both paths save all counters, then drop the back handler before
 * re-issuing back, so the press is not caught again and the screen closes.
 */
class ConfigureRodAlarmFragment$ApplyTimeoutToAllDialog extends ApplyToAllDialog {

    final ConfigureRodAlarmFragment fragment;
    /**
     * Minutes chosen when the dialog was built; later changes to the picker don't reach it.
     */
    final int timeoutMinutes;

    ConfigureRodAlarmFragment$ApplyTimeoutToAllDialog(ConfigureRodAlarmFragment fragment, Context context, int timeoutMinutes) {
        super(context);
        this.fragment = fragment;
        this.timeoutMinutes = timeoutMinutes;
    }

    @Override
    protected void onPositiveClick() {

        // Only active counters change. For example, with three counters of which two are active
        // and a choice of 90, only those two get 90.
        for (RodCounter counter : RodCounters.getInstance().getActiveCounters()) {
            counter.setDuration(timeoutMinutes);
        }
        // The cast assumes the fragment is hosted by a BaseActivity, whose backPressListener is
        // cleared below.
        BaseActivity parentActivity = (BaseActivity) fragment.getActivity();
        CountersStorage.saveCounters(parentActivity, RodCounters.getInstance());
        parentActivity.backPressListener = null;
        fragment.getActivity().onBackPressed();
    }

    @Override
    protected void onNegativeClick() {
        // Only this rod's counter changes, but every counter in RodCounters is still saved.
        fragment.rodCounter.setDuration(timeoutMinutes);
        BaseActivity parentActivity = (BaseActivity) fragment.getActivity();
        CountersStorage.saveCounters(parentActivity, RodCounters.getInstance());
        parentActivity.backPressListener = null;
        fragment.getActivity().onBackPressed();
    }
}
