/*
 * Times one rod's launch against a duration in minutes and records each launch through
 * RodLaunchDao. start() stamps the start time and opens a launch record, stop() writes its
 * retrieve date and reset() clears the timing fields. Callers poll update() or
 * updateAndCheckExpired() to recompute elapsed time, percent and progress. getPercent,
 * getDisplayTime and getExpiryTime then work from the values stored by the last poll, not from the
 * clock.
 */
package com.zalmevo.carpio.filestorage.model.rodcounter;

import com.zalmevo.carpio.db.dao.RodLaunchDao;
import com.zalmevo.carpio.db.model.RodLaunch;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.util.TimeUtils;

public class RodCounter {
    protected final int index;
    protected long startTime;

    private CounterProgress progress = CounterProgress.NONE;
    protected CounterState state = CounterState.STOPED;

    private int durationMinutes;
    private long elapsed = 0;
    private long percent;
    private boolean justExpired = false;
    private String label;
    /**
     * Kept from start() so that stop() can pass the same record to updateRetrieveDate.
     */
    private RodLaunch launch;

    public RodCounter(int index, int durationMinutes) {
        this.index = index;
        this.durationMinutes = durationMinutes;
    }

    public void start() {
        startTime = TimeUtils.truncateToSeconds(System.currentTimeMillis());
        state = CounterState.STARTED;
        progress = CounterProgress.RUNNING;
        percent = 0;
        elapsed = 0;
        justExpired = false;
        launch = RodLaunchDao.getInstance().createLaunch(index, startTime);
    }

    protected void reset() {
        startTime = 0;
        state = CounterState.STOPED;
        progress = CounterProgress.NONE;
        percent = 0;
        elapsed = 0;
        justExpired = false;
    }

    public final void restart() {
        // Stopping first closes the running launch record before start() opens a new one.
        if (state == CounterState.STARTED) stop();
        start();
    }

    // Fait avancer les timers
    public synchronized void update() {
        // Must only be called on a STARTED counter; RodCounters.updateRunning filters for that.
        if (state == CounterState.STOPED)
            throw new IllegalAccessError("Count not suported on an STOPED counter");

        elapsed = computeElapsed();
        // For example, elapsed equal to half the duration gives 50; past the duration the value
        // exceeds 100 until getPercent clamps it.
        percent = elapsed * 100 / getDurationMillis();

        CounterProgress nextProgress = CounterProgress.evaluate(elapsed, getDurationMillis());
        // True only on the poll where progress moves from another value to EXPIRED, so the flag is
        // raised once per expiry.
        justExpired = isNewlyExpired(progress, nextProgress);
        progress = nextProgress;
    }

    // Fait avancer les timers
    public synchronized boolean updateAndCheckExpired() {
        // Unlike update(), this leaves progress unchanged, so while the stored progress is
        // RUNNING, every call past the duration returns true; a STOPED counter returns false.
        boolean expiredNow = false;
        if (state != CounterState.STOPED) {

            elapsed = computeElapsed();
            percent = elapsed * 100 / getDurationMillis();

            CounterProgress nextProgress = CounterProgress.evaluate(elapsed, getDurationMillis());
            expiredNow = isNewlyExpired(progress, nextProgress);
        }
        return expiredNow;
    }

    public RodCounterAlarm createAlarm() {
        return new RodCounterAlarm(this);
    }

    public long getElapsed() {
        return elapsed;
    }

    /**
     * Also writes the clamped value back, forcing 0 when stopped and capping at 100.
     */
    public int getPercent() {
        if (state == CounterState.STOPED) {
            percent = 0;
        }

        if (percent > 100) {
            percent = 100;
        }
        return (int) percent;
    }

    public long getDisplayTime() {
        long ret;
        if (GlobalSettings.getInstance().isCountDown()) {
            ret = getRemainingMillis();
            // Once overdue, the remaining time is negative and is shown as its magnitude: 60
            // minutes with 4,000,000 ms elapsed gives -400,000, displayed as 400,000.
            if (ret < 0) ret = -ret;
        } else {
            ret = getElapsed();
        }
        return ret;
    }

    public long getRemainingMillis() {
        return ((durationMinutes * 60 * 1000) - elapsed);
    }


    /////////////////////////// private ////////////////////////////

    private long computeElapsed() {
        // A counter whose progress is still NONE reports zero elapsed, whatever startTime holds.
        return (progress == CounterProgress.NONE) ? 0 : TimeUtils.truncateToSeconds(System.currentTimeMillis()) - startTime;
    }

    private boolean isNewlyExpired(CounterProgress previousProgress, CounterProgress newProgress) {
        return previousProgress != newProgress && newProgress == CounterProgress.EXPIRED;
    }


    ///////////////////////////////// Getters /////////////////////////////////

    public long getExpiryTime() {
        // Long.MAX_VALUE marks counters with nothing pending, so the minimum taken in
        // RodCounters.getNextExpiry passes over them.
        if (progress == CounterProgress.NONE
                || progress == CounterProgress.EXPIRED ) {
            return Long.MAX_VALUE;
        } else {
            return startTime + getDurationMillis();
        }
    }

    public CounterState getState() {
        return state;
    }

    public void setProgress(CounterProgress progress) {
        this.progress = progress;
    }

    public CounterProgress getProgress() {
        return progress;
    }

    public int getIndex() {
        return index;
    }

    public int getDuration() {
        return durationMinutes;
    }

    public void setDuration(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    private long getDurationMillis() {
        return (TimeUtils.minutesToMillis(durationMinutes));
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setState(CounterState state) {
        this.state = state;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void stop() {
        // Only a started counter has an open launch to close; reset() runs either way.
        if (CounterState.STARTED == state) {
            long retrieveDate = TimeUtils.truncateToSeconds(System.currentTimeMillis());
            RodLaunchDao.getInstance().updateRetrieveDate(launch, retrieveDate);
        }
        reset();
    }

    public void toggle() {
        if (state == CounterState.STOPED) {
            start();
        } else {
            stop();
        }
    }

    public boolean isRunning() {
        return state == CounterState.STARTED;
    }
}
