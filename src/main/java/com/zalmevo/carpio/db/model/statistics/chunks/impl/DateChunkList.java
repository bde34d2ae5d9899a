/*
 * Groups activities into one chunk per calendar day and numbers the chunks 1, 2, 3… in the order
 * each day first appears in the input list.
 */
package com.zalmevo.carpio.db.model.statistics.chunks.impl;

import com.zalmevo.carpio.db.model.statistics.chunks.AbstractChunkList;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;

import java.util.List;

/**
 * Date chunk list.
 *
 * @param <T> Chunk activity.
 */
public class DateChunkList<T extends IDatedActivity> extends AbstractChunkList<T, DateChunk<T>> {
    /**
     * Constructor.
     *
     * @param activities Activities.
     */
    public DateChunkList(List<T> activities) {
        super(activities);
    }

    @Override
    protected void assignChunkNumbers(List<DateChunk<T>> chunksList) {
        // The numbering is 1-based and rewritten on each getChunks call. For example, activities
        // dated Mon, Tue, Mon give two chunks, numbered Mon=1 and Tue=2.
        int number = 1;
        for (DateChunk<T> chunk : chunksList) {
            chunk.setNumber(number);
            number++;
        }
    }

    @Override
    protected DateChunk<T> getNewChunk(T activity) {
        return new DateChunk<>(activity);
    }
}
