/*
 * Starts and stops CounterAlarmService through intents. An alarm intent carries the counter index,
 * an alarm URI and the maximum alarm seconds from GlobalSettings. Cancelling stops the service
 * through the application instance.
 */
package com.zalmevo.carpio.service;

import android.content.Context;
import android.content.Intent;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;

/**
 * Provides interface for starting the CounterAlarmService
 * and handles logic about when this service should start
 */
public class CounterAlarmNotifier {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static CounterAlarmNotifier instance;


    public static CounterAlarmNotifier getInstance() {
        if (instance == null) {
            instance = new CounterAlarmNotifier();
        }
        return instance;
    }

    private CounterAlarmNotifier() {
    }


    /**
     * Cancels any ringing alarm
     */
    public synchronized void cancelAlarm() {
        Intent intent = new Intent(CarpIOApplication.getInstance(), CounterAlarmService.class);
        CarpIOApplication.getInstance().stopService(intent);
    }

    public synchronized void scheduleAlarm(Context context, RodCounter counter){
        // Passes the counter's label as the ALARM_URI extra, so the label is what the service
        // parses as the sound URI.
        startAlarmService(context,counter.getLabel(),counter.getIndex());
    }


    /**
     * The extra keys must match the ones CounterAlarmService reads. The maximum duration is read
     * from settings when the alarm starts, so a later settings change only affects later alarms.
     */
    public synchronized void startAlarmService(Context context, String alarmUri, int counterIndex) {
        Intent intent = new Intent(context, CounterAlarmService.class);
        intent.putExtra("COUNTER_INDEX",counterIndex);
        intent.putExtra("ALARM_URI", alarmUri);
        intent.putExtra("SECONDS_MAX_DURATION", GlobalSettings.getInstance().getMaxAlarmSeconds());

        context.startService(intent);
    }
}
