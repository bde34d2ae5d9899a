/*
 * Starts a once-per-second tick by posting a SecondRefreshTask to a Handler tied to the calling
 * thread's looper. The task then reschedules itself for as long as it runs.
 */
package com.zalmevo.carpio.service;

import android.os.Handler;

import timber.log.Timber;

public class SecondRefreshService {
    private final Handler handler;
    private static SecondRefreshService instance;
    private boolean active;
    private SecondRefreshTask refreshTask;

    public static SecondRefreshService getInstance() {
        // The constructor resets active to false before it returns, so an existing instance is
        // normally reused instead of starting a second task.
        if (instance == null || instance.isActive()) {
            instance = new SecondRefreshService();
        }
        return instance;
    }

    private SecondRefreshService() {
        active = true;
        Timber.d("constructor");
        // new Handler() binds to the current thread's Looper, so the first getInstance call must
        // come from a thread that has one.
        handler = new Handler();
        refreshTask = new SecondRefreshTask(handler);
        handler.post(refreshTask);
        active = false;
    }


    public void stop() {
        // no-op: the refresh task keeps running
    }

    public boolean isActive() {
        return active;
    }
}
