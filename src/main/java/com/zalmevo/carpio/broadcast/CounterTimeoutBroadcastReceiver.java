/*
 * Handles the counter-timeout alarm by reloading the shared rod-counter state from storage. Only
 * when a counter has expired does it reschedule the alarms, save the counters, arm the next
 * timeout alarm and bring the base activity forward on the counter tab. Before launching, it saves
 * settings that ask for a refresh and name the counter tab, so the activity finds them when it
 * starts. When nothing has expired, the receiver only logs.
 */
package com.zalmevo.carpio.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.service.CountersAlarmBroadcaster;

import timber.log.Timber;

public class CounterTimeoutBroadcastReceiver extends BroadcastReceiver {

    @SuppressLint("InlinedApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("COUNTER_TIMEOUT_RECEIVED");

        RodCounters rodCounters = RodCounters.getInstance();
        // Counters are read from storage on every alarm, so the expiry check below sees the saved
        // state rather than whatever the singleton held before.
        CountersStorage.loadCounters(context, rodCounters); // Load the counter data.

        if (rodCounters.hasExpired()) {
            // Schedule new alarms for all counters.
            rodCounters.scheduleAlarms(context);
            // Update the running-counters flag.
            rodCounters.updateRunning();
            // Persist the counter data.
            CountersStorage.saveCounters(context, rodCounters);

            // Arms the next timeout alarm from the counters just rescheduled, updated and saved.
            CountersAlarmBroadcaster.getInstance().scheduleTimeoutAlarm(context, rodCounters);

            if(!GlobalSettings.getBaseActivityFlag()) {
                // Request a refresh of the counters list.
                String mainActivitySelectedTabText = context.getResources().getString(R.string.main_activity_tab_counter_label);
                GlobalSettings.getInstance().setRefreshNeeded(true);
                GlobalSettings.getInstance().setMainActivitySelectedTabText(mainActivitySelectedTabText);
                SettingsStorage.saveSettings(context);

                // Build the launch-new-activity intent.
                Intent newActivityIntent = new Intent(context, GlobalSettings.getBaseActivityClass());
                // With the flag false, the task is cleared and the base activity starts fresh as
                // the launcher entry. NEW_TASK is needed because a receiver's context is not an
                // activity and because CLEAR_TASK works only together with it. NO_USER_ACTION
                // keeps the outgoing activity from treating the switch as a user choice.
                newActivityIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NO_USER_ACTION
                );
                newActivityIntent.setAction(Intent.ACTION_MAIN);
                newActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                newActivityIntent.putExtra(
                        "carpio.select.tab",
                        context.getResources().getString(R.string.main_activity_tab_counter_label));
                // Launch the activity and switch to the activity.
                Timber.i("STARTING ACTIVITY");
                context.startActivity(newActivityIntent);
            }
            else {
                // Request a refresh of the counters list.
                String mainActivitySelectedTabText = context.getResources().getString(R.string.main_activity_tab_counter_label);
                GlobalSettings.getInstance().setRefreshNeeded(true);
                GlobalSettings.getInstance().setMainActivitySelectedTabText(mainActivitySelectedTabText);
                SettingsStorage.saveSettings(context);

                Intent newActivityIntent = new Intent(context, GlobalSettings.getBaseActivityClass());
                // With the flag true, SINGLE_TOP lets an instance already on top receive the
                // intent through onNewIntent instead of a new copy being created, and the existing
                // task is kept.
                newActivityIntent.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_NO_USER_ACTION
                );
                newActivityIntent.putExtra(
                        "carpio.select.tab",
                        context.getResources().getString(R.string.main_activity_tab_counter_label));
                // Launch the activity and switch to the activity.
                Timber.i("STARTING STARTED ACTIVITY");
                context.startActivity(newActivityIntent);
            }
        }
    }
}
