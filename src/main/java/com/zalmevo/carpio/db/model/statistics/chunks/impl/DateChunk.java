package com.zalmevo.carpio.db.model.statistics.chunks.impl;

import com.zalmevo.carpio.db.model.statistics.chunks.AbstractChunk;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;

import java.util.Date;

/**
 * Parts of data (activities) for same date.
 *
 * @param <T> Activity.
 */
public class DateChunk<T extends IDatedActivity> extends AbstractChunk<T> {
    /**
     * Constructor.
     *
     * @param activity Activity.
     */
    public DateChunk(T activity) {
        super(activity);
    }

    @Override
    protected boolean sameChunk(Date firstDate, Date secondDate) {
        // Two activities share a chunk when they fall on the same local calendar day.
        return sameDate(firstDate, secondDate);
    }
}
