/*
 * Drives one RodCounter through start, progress, expiry, restart and stop, moving its start time
 * back instead of waiting. Created with (0, 60), the counter runs for 60 minutes, as the expiry
 * time start + 60 * MINUTE shows; the static CounterProgress.evaluate is checked at the limit.
 */
package com.zalmevo.carpio.filestorage.model.rodcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RodCounterTest {

    /**
     * Milliseconds in a minute; every time below is in milliseconds.
     */
    private static final long MINUTE = 60 * 1000;

    @Test
    public void progressAndExpiry() {
        RodCounter counter = new RodCounter(0, 60);
        counter.start();
        long start = counter.getStartTime();
        assertEquals(CounterProgress.RUNNING, counter.getProgress());
        assertEquals(start + 60 * MINUTE, counter.getExpiryTime());

        // Moving the start 30 minutes back gives 30 of 60 minutes gone, 50 percent, and about 30
        // minutes left; the 2000 ms tolerance covers time passing during the test.
        counter.setStartTime(start - 30 * MINUTE);
        counter.update();
        assertEquals(50, counter.getPercent());
        assertEquals(CounterProgress.RUNNING, counter.getProgress());
        assertEquals(30 * MINUTE, counter.getRemainingMillis(), 2000);
        assertFalse(counter.updateAndCheckExpired());

        // 90 minutes back is past expiry: updateAndCheckExpired reports true twice in a row, but
        // after a plain update() it reports false, the expiry time is Long.MAX_VALUE, percent
        // stops at 100 and remaining time is -30 minutes.
        counter.setStartTime(start - 90 * MINUTE);
        assertTrue(counter.updateAndCheckExpired());
        assertTrue(counter.updateAndCheckExpired());
        counter.update();
        assertEquals(CounterProgress.EXPIRED, counter.getProgress());
        assertEquals(100, counter.getPercent());
        assertEquals(-30 * MINUTE, counter.getRemainingMillis(), 2000);
        assertEquals(Long.MAX_VALUE, counter.getExpiryTime());
        assertFalse(counter.updateAndCheckExpired());

        // restart puts the counter back to RUNNING at 0 percent; stop gives the STOPED state, with
        // no expiry time and no expiry reported.
        counter.restart();
        assertEquals(CounterProgress.RUNNING, counter.getProgress());
        assertEquals(0, counter.getPercent());
        counter.stop();
        assertEquals(CounterState.STOPED, counter.getState());
        assertEquals(Long.MAX_VALUE, counter.getExpiryTime());
        assertFalse(counter.updateAndCheckExpired());

        // Reaching the limit exactly counts as expired, even when the limit is 0.
        assertEquals(CounterProgress.EXPIRED, CounterProgress.evaluate(60 * MINUTE, 60 * MINUTE));
        assertEquals(CounterProgress.EXPIRED, CounterProgress.evaluate(0, 0));
    }
}
