package com.zalmevo.carpio.db.model.statistics.chunks;

import java.util.Date;

/**
 * All activities that are used for creating statistics have to have date.
 */
public interface IDatedActivity {
    /**
     * All activities should return date.
     *
     * @return Date.
     */
    public Date getDate();
}
