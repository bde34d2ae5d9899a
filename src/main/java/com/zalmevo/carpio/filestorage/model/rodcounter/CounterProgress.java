package com.zalmevo.carpio.filestorage.model.rodcounter;

public enum CounterProgress {
    NONE,  //Initial
    RUNNING, //The timer delay is not over yet
    EXPIRED; //Notifies that we expired the timer delay

    /**
     * A zero duration expires at once, and elapsed equal to duration already counts as expired.
     */
    public static CounterProgress evaluate(long elapsed, long duration) {
        return (duration == 0) ? CounterProgress.EXPIRED : (elapsed < duration) ? CounterProgress.RUNNING : CounterProgress.EXPIRED;
    }

}
