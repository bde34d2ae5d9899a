/*
 * Keeps one process-wide wake lock for alarm alerts. acquire builds a partial lock that also wakes
 * the screen and takes it. release drops the lock and clears the field, so the next acquire builds
 * a fresh one.
 */
package com.zalmevo.carpio.service;

import android.content.Context;
import android.os.PowerManager;

public class AlarmAlertWakeLock {
    private static String WAKE_LOCK_TAG = "AlarmAlertWakeLock";
    private static PowerManager.WakeLock wakeLock;
    public static long timeoutMillis = 10 * 60 * 1000;//10 minutes

    public static void acquire(Context context) {
        // An existing lock that is still held is reused, so repeated acquire calls do not stack.
        if (wakeLock == null || !wakeLock.isHeld()) {
            PowerManager pm = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, WAKE_LOCK_TAG);
            // The lock expires on its own after timeoutMillis, 600000 ms by default, even if
            // release is never called.
            wakeLock.acquire(timeoutMillis);
        }
    }

    public static void release() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
