package com.zalmevo.carpio.db.model.statistics.chunks.impl;

import com.zalmevo.carpio.db.model.statistics.chunks.AbstractChunkList;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;

import java.util.List;

/**
 * Day and night chunks list.
 *
 * @param <T> Activity.
 */
public class DayNightChunkList<T extends IDatedActivity> extends AbstractChunkList<T, DayNightChunk<T>> {
    /**
     * Constructor.
     *
     * @param activities Activities.
     */
    public DayNightChunkList(List<T> activities) {
        super(activities);
    }

    @Override
    protected DayNightChunk<T> getNewChunk(T activity) {
        return new DayNightChunk<>(activity);
    }

    @Override
    protected void assignChunkNumbers(List<DayNightChunk<T>> chunksList) {
        // Starts at 0 because the first chunk always increments it, so numbering begins at 1.
        int day = 0;
        DayNightChunk previousChunk = null;
        for (DayNightChunk<T> chunk : chunksList) {
            // Only a night chunk that directly follows a day chunk shares its number. For example,
            // night, day, night gives 1, 2, 2.
            if (shouldIncrementDay(previousChunk, chunk)) {
                day += 1;
            }
            chunk.setNumber(day);
            previousChunk = chunk;
        }
    }

    /**
     * Is day should be incremented.
     * Day is increased for the first chunk, after a night chunk, or when a day chunk follows a day chunk.
     *
     * @param previousChunk Previous 'chunk'.
     * @param chunk This 'chunk'.
     * @return True if day is need to increase.
     */
    private boolean shouldIncrementDay(DayNightChunk previousChunk, DayNightChunk chunk) {
        // Relies on list order, which is the order of first appearance in the input.
        return previousChunk == null ||
                previousChunk.isNightChunk()
                || !previousChunk.isNightChunk() && !chunk.isNightChunk();
    }
}
