/*
 * Posts an OnSecondChangedCallback to the injected Otto bus. It then schedules itself one second
 * after this run started, measured on the uptime clock, as long as running stays true.
 */
package com.zalmevo.carpio.service;

import android.os.Handler;
import android.os.SystemClock;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.gui.callbacks.OnSecondChangedCallback;

import javax.inject.Inject;

public class SecondRefreshTask implements Runnable {
    @Inject
    Bus bus;
    private final Handler handler;
    /**
     * Volatile so a change made on another thread is seen by the next run. Once it is false, run
     * posts nothing and the chain stops.
     */
    volatile boolean running = true;

    public SecondRefreshTask(Handler handler) {
        this.handler = handler;
        // Injecting in the constructor ensures bus is set before the first run posts to it.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void run() {
        if (running) {
            final long start = SystemClock.uptimeMillis();
            postSecondChanged();
            long next = start + (1 * 1000);
            handler.postAtTime(this, next);
        }
    }

    private void postSecondChanged() {
        bus.post(new OnSecondChangedCallback());
    }
}
