/*
 * Holds a fixed set of ten RodCounters, each 60 minutes by default, shared through a lazily
 * created singleton. Only the first getNbOfUsedRods counters count as active, and the rest are
 * stopped whenever the active list is requested. Batch operations poll counters for expiry and
 * hand expired ones to CounterAlarmNotifier. Others find the earliest pending expiry, assign theme
 * sounds, and stop or restart counters together.
 */
package com.zalmevo.carpio.filestorage.model.rodcounter;

import android.content.Context;

import com.zalmevo.carpio.filestorage.Defaults;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.service.CounterAlarmNotifier;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RodCounters implements Defaults {

    private static RodCounters instance;
    protected List<RodCounter> counters;

    private RodCounters(int count, int defaultDurationMinutes) {
        counters = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            counters.add(new RodCounter(i, defaultDurationMinutes));
        }
    }

    public static RodCounters getInstance() {
        if (instance == null) {
            instance = new RodCounters(10, 60);
        }
        return instance;
    }

    public List<RodCounter> getActiveCounters() {
        List<RodCounter> activeCounters = new ArrayList<>();
        int nbOfUsedRods = GlobalSettings.getInstance().getNbOfUsedRods();

        int i = 0;
        while (i < nbOfUsedRods) {
            activeCounters.add(counters.get(i));
            i++;
        }
        // Side effect: with 3 used rods, counters 0-2 are returned and 3-9 are stopped, which
        // closes any launch they had open.
        while (i < counters.size()) {
            counters.get(i).stop();
            i++;
        }
        return activeCounters;
    }

    public RodCounter[] getActiveCounterArray() {
        List<RodCounter> activeCounters = getActiveCounters();
        return activeCounters.toArray(new RodCounter[activeCounters.size()]);
    }


    public void updateRunning() {
        for (RodCounter counter : counters) {
            if (counter.getState() == CounterState.STARTED) {
                counter.update();
            }
        }
    }

    public boolean hasExpired() {
        for (RodCounter counter : counters) {
            // Returns at the first expired counter, so counters after it are not polled on this
            // call.
            if (counter.updateAndCheckExpired()) {
                return true;
            }
        }
        return false;
    }

    public void scheduleAlarms(Context context) {
        for (RodCounter counter : counters) {
            // Every counter whose poll reports an expiry gets its own scheduled alarm.
            if (counter.updateAndCheckExpired()) {
                Timber.v("Scheduling Alarm Counter: %s", counter.getIndex());
                CounterAlarmNotifier.getInstance().scheduleAlarm(context, counter);
            }
        }
    }

    public long getNextExpiry() {
        long result = Long.MAX_VALUE;
        for (RodCounter counter : counters) {
            long expiryTime = counter.getExpiryTime();
            // Keeps the minimum; the result stays Long.MAX_VALUE when no counter has progress
            // RUNNING.
            result = result <= expiryTime ? result : expiryTime;
        }
        return result;
    }


    public void applyTheme(AudioTheme theme) {
        for (RodCounter counter : counters) {
            // Each counter gets the theme sound at its own index, or the alarm fallback when the
            // theme has fewer files.
            counter.setLabel(theme.getUri(counter.getIndex()));
        }
    }

    public int countRunning() {
        int res = 0;
        for (RodCounter counter : counters) {
            if (counter.isRunning()) {
                res++;
            }
        }
        return res;
    }

    public void restartRunning() {
        for (RodCounter counter : counters) {
            if (counter.isRunning()) {
                counter.restart();
            }
        }
    }

    public void stopAll() {
        for (RodCounter counter : counters) {
            counter.stop();
        }
        // Also cancels the notifier's alarm once every counter is stopped.
        CounterAlarmNotifier.getInstance().cancelAlarm();
    }

}
