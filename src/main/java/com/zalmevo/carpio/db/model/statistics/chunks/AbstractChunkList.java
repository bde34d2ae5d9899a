package com.zalmevo.carpio.db.model.statistics.chunks;

import java.util.LinkedList;
import java.util.List;

/**
 * Chunk list abstract class.
 *
 * @param <T> Activity class.
 * @param <V> Chunk class.
 */
public abstract class AbstractChunkList<T extends IDatedActivity, V extends AbstractChunk<T>> {
    /** Chunks. */
    protected List<V> chunks;

    /**
     * Constructor with activities.
     *
     * @param activities Activities.
     */
    public AbstractChunkList(List<T> activities) {
        // Chunks keep the order in which each one first appears in the input, with no sorting. An
        // empty list gives no chunks.
        chunks = new LinkedList<>();
        for (T activity : activities) {
            // Each activity scans all existing chunks, so the cost grows with activities times
            // chunks.
            addActivityToChunk(activity);
        }
    }

    /**
     * Add activity to chunk.
     *
     * @param activity Activity.
     */
    private void addActivityToChunk(T activity) {
        V chunk = getChunkFor(activity);
        if (chunk != null) {
            chunk.addActivity(activity);
        } else {
            // No existing chunk matched, so this activity becomes the first one of a new chunk.
            addChunkFor(activity);
        }
    }

    /**
     * Adds chunk for activity.
     *
     * @param activity Activity.
     */
    private void addChunkFor(T activity) {
        chunks.add(getNewChunk(activity));
    }

    /**
     * Gets all chunks.
     *
     * @return Chunks.
     */
    public List<V> getChunks() {
        // Numbers are reassigned on every call, and positional schemes depend on the current list
        // order.
        assignChunkNumbers(chunks);
        return chunks;
    }

    /**
     * Gets chunk for activity.
     *
     * @param activity Activity.
     * @return Chunk or null if no chunk available for activity.
     */
    private V getChunkFor(T activity) {
        for (V chunk : chunks) {
            // The first matching chunk wins, so at most one chunk receives each activity.
            if (chunk.isFor(activity)) {
                return chunk;
            }
        }
        return null;
    }

    /**
     * Assign chunk number to all chunks.
     *
     * @param chunksList Chunks to numerate.
     */
    protected abstract void assignChunkNumbers(List<V> chunksList);

    /**
     * Gets new chunk with activity.
     *
     * @param activity Activity.
     * @return New chunk for activity.
     */
    protected abstract V getNewChunk(T activity);
}
