package com.zalmevo.carpio.db.model.statistics.chunks.impl;

import com.zalmevo.carpio.db.model.statistics.chunks.AbstractChunk;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Parts of data (activities) for same hour.
 *
 * @param <T> Activity.
 */
public class HourChunk<T extends IDatedActivity> extends AbstractChunk<T> {
    /**
     * Constructor.
     *
     * @param activity Activity.
     */
    public HourChunk(T activity) {
        super(activity);
    }

    @Override
    protected boolean sameChunk(Date firstDate, Date secondDate) {
        // 10:15 and 10:59 on one day share a chunk; 10:59 and 11:00 do not.
        return sameDate(firstDate, secondDate) && sameCalendarField(firstDate, secondDate, Calendar.HOUR_OF_DAY);
    }

}
