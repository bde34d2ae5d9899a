package com.zalmevo.carpio.db.model.statistics.chunks.impl;

import com.zalmevo.carpio.db.model.statistics.chunks.AbstractChunk;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Chunks of day day/night.
 *
 * @param <T> Activity.
 */
public class DayNightChunk<T extends IDatedActivity> extends AbstractChunk<T> {
    /** Start of night hour. */
    private static final int HOUR_START_NIGHT = 0;
    /** Finish of night hour. */
    private static final int HOUR_END_NIGHT = 5;
    /** Is night chunk. */
    private boolean nightChunk;

    /**
     * Constructor.
     *
     * @param activity Activity.
     */
    public DayNightChunk(T activity) {
        super(activity);
        // The night flag is fixed once from the first activity's date.
        nightChunk = isNight(date);
    }

    @Override
    protected boolean sameChunk(Date firstDate, Date secondDate) {
        // Each calendar day splits into one night chunk and one day chunk. For example, 23:00 and
        // 01:00 the next day never share a chunk.
        return sameDate(firstDate, secondDate) && samePeriod(firstDate, secondDate);
    }

    /**
     * Is it night chunk.
     *
     * @return True if it is night chunk.
     */
    public boolean isNightChunk() {
        return nightChunk;
    }

    /**
     * Is night hour.
     *
     * @param date Date.
     * @return True for night hour.
     */
    private boolean isNight(Date date) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 5 inclusive are night, i.e. 00:00 to 05:59. From 06:00 it counts as day.
        return hourOfDay >= HOUR_START_NIGHT && hourOfDay <= HOUR_END_NIGHT;
    }

    /**
     * Is same period (night/day)
     *
     * @param firstDate Date to compare.
     * @param secondDate Date to compare.
     * @return True is dates in same period.
     */
    private boolean samePeriod(Date firstDate, Date secondDate) {
        // True when both dates are night or both are day.
        return isNight(firstDate) ? isNight(secondDate) : !isNight(secondDate);
    }
}
