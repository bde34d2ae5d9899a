package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.Where;
import com.zalmevo.carpio.db.model.CatchMultimedia;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO for catch multimedia. Items are marked deleted first and are removed only by purge.
 */
public class CatchMultimediaDao extends BaseSyncableDao<CatchMultimedia> {

    // region Private Properties

    /**
     * The dao
     */
    private final RuntimeExceptionDao<CatchMultimedia, Integer> dao;

    // endregion

    // region Constructors

    public CatchMultimediaDao(RuntimeExceptionDao<CatchMultimedia, Integer> dao) {
        this.dao = dao;
    }

    // endregion

    // region Overrides

    /**
     * Returns the underlying dao
     *
     * @return Dao
     */
    @Override
    public RuntimeExceptionDao<CatchMultimedia, Integer> getDao() {
        return dao;
    }

    // endregion

    // region Public Methods

    /**
     * Marks an entity as deleted
     *
     * @param entity Entity to mark as deleted
     */
    public void markDeleted(CatchMultimedia entity) {

        // Retrieve the fresh copy
        CatchMultimedia entityFromDb = dao.queryForId(entity.getId());

        // Mark as deleted
        entityFromDb.setDeleted();

        // The fresh database copy is marked and saved. The passed object is left unchanged.
        dao.update(entityFromDb);
    }

    /**
     * Gets all pending items related to a catch
     *
     * @param catchId Catch id
     * @return Multimedia items
     */
    public List<CatchMultimedia> getByCatch(int catchId) {

        List<CatchMultimedia> multimedia = new ArrayList<>();

        try {

            // Select all pending items
            Where<CatchMultimedia, Integer> where = dao.queryBuilder()
                    .where()
                    .eq("catchId", catchId);

            // Depth 1 gives catchId AND pending, so deleted items are excluded, unlike
            // getAllByCatch.
            multimedia = filterPending(where, 1);

        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        return multimedia;

    }

    /**
     * Gets all items related to a catch, including deleted ones
     *
     * @param catchId Catch id
     * @return Multimedia items
     */
    public List<CatchMultimedia> getAllByCatch(int catchId) {

        List<CatchMultimedia> multimedia = new ArrayList<>();

        try {

            // Select all items
            multimedia = dao.queryBuilder().where().eq("catchId", catchId).query();

        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        return multimedia;

    }

    /**
     * Gets all catch ids that has multimedia assigned
     *
     * @return List of catch ids
     */
    public List<Integer> getCatchIds() {

        List<Integer> catchIds = new ArrayList<>();

        List<CatchMultimedia> result = getPending();

        for (CatchMultimedia i : result) {
            // One id is added per item, so the list can hold duplicates.
            catchIds.add(i.getCatchId());
        }

        return catchIds;
    }

    /**
     * Purges an entity
     *
     * @param entity Entity to be purged
     */
    public void purge(CatchMultimedia entity) {

        // Retrieve the fresh copy from database
        CatchMultimedia entityFromDb = dao.queryForId(entity.getId());

        // Delete marked objects
        if (entityFromDb != null && entityFromDb.getSid() == 0 && entityFromDb.isDeleted()) {
            // A row missing from the database is ignored. Only rows with sid 0 that are marked
            // deleted are removed.
            dao.delete(entityFromDb);
        }
    }

    // endregion
}
