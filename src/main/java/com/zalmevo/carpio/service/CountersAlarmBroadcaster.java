package com.zalmevo.carpio.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zalmevo.carpio.broadcast.CounterTimeoutBroadcastReceiver;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.util.VersionUtils;

/**
 * Provides an interface for scheduling and triggering the
 *{@link #scheduleTimeoutAlarm(android.content.Context, com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters) alarm}
 * of the next available counter
 */
public class CountersAlarmBroadcaster {
    private static CountersAlarmBroadcaster instance;
    /**
     * The expiry last scheduled is static, so it is shared by all callers for the life of the
     * process.
     */
    private static long lastAlarmTime = 0;

    public static CountersAlarmBroadcaster getInstance() {
        if (instance == null) {
            instance = new CountersAlarmBroadcaster();
        }
        return instance;
    }

    private CountersAlarmBroadcaster() {
    }


    @SuppressLint("NewApi")//only uses api 19 features on api 19 devices
    public void scheduleTimeoutAlarm(Context context, RodCounters counters) {
        long nextExpiry = counters.getNextExpiry();
        //skip when no expiry is set or the same alarm was already scheduled
        if (Long.valueOf(Long.MAX_VALUE).compareTo(counters.getNextExpiry()) != 0 && lastAlarmTime != nextExpiry) {
            // Recording the time before scheduling makes a repeat call with the same expiry do
            // nothing.
            lastAlarmTime = nextExpiry;
            Intent intent = new Intent();
            intent.setAction("com.zalmevo.carpio.COUNTER_TIMEOUT_DEBUG");
            intent.setClass(context, CounterTimeoutBroadcastReceiver.class);
            if (VersionUtils.isSdkAbove(Build.VERSION_CODES.JELLY_BEAN)) {
                // A foreground broadcast is delivered with higher priority so the receiver runs
                // promptly.
                intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
            }

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new schedule
            // replaces the previous alarm instead of adding one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            if (VersionUtils.isAboveJellyBeanMr2()) {//better function to schedule alarms for sdk >= 19
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. From API 19 a
                // plain set may be delivered late, so setExact keeps the time.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, lastAlarmTime, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, lastAlarmTime, pendingIntent);
            }
        }
    }
}
