/*
 * Groups activities into chunks that share a calendar day and an hour of day, then numbers each
 * chunk by its hour rather than by its position in the list.
 */
package com.zalmevo.carpio.db.model.statistics.chunks.impl;

import com.zalmevo.carpio.db.model.statistics.chunks.AbstractChunkList;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;
import com.zalmevo.carpio.util.DateUtils;

import java.util.List;

/**
 * Hour chunk list.
 *
 * @param <T> Chunk activity.
 */
public class HourChunkList<T extends IDatedActivity> extends AbstractChunkList<T, HourChunk<T>> {
    /**
     * Constructor.
     *
     * @param activities Activities.
     */
    public HourChunkList(List<T> activities) {
        super(activities);
    }

    @Override
    protected void assignChunkNumbers(List<HourChunk<T>> chunksList) {
        for (HourChunk<T> chunk : chunksList) {
            // The number comes from DateUtils.getHourOfDay applied to the chunk's date, which is
            // its first activity's date. Chunks from different days in the same hour therefore get
            // equal numbers: Monday 9:10 and Tuesday 9:40 both get that hour's value.
            chunk.setNumber(DateUtils.getHourOfDay(chunk.getDate()));
        }
    }

    @Override
    protected HourChunk<T> getNewChunk(T activity) {
        return new HourChunk<>(activity);
    }
}
