package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base DAO for all entities that supports data synchronization
 */
public abstract class BaseSyncableDao<T> extends BaseDao<T> implements ISyncableDao<T> {

    /**
     * Gets all deleted entities
     *
     * @return List of entities that has been deleted
     */
    public List<T> getDeleted() {

        // Selects every row marked DELETED, whether synced or not. On a query error the list stays
        // empty.
        RuntimeExceptionDao<T, Integer> dao = getDao();
        List<T> entities = new ArrayList<>();

        try {

            // Get all deleted entities
            entities = dao.queryBuilder()
                    .where()
                    .eq("actionPerformed", "DELETED")
                    .query();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Gets all pending entities. Those whose ActionPerformed value is not set or set to 'Modified'
     *
     * @return List of entities
     */
    public List<T> getPending() {
        // Depth 0 means the pending test is the whole WHERE clause, so no AND is added.
        return filterPending(getDao().queryBuilder().where(), 0);
    }

    /**
     * Builds a filter for pending entities.
     * If the action performed is not set or set to modified it is considered a pending entity
     *
     * @param where         Where clause
     * @param unionAndDepth Number of clauses already added to the where clause, to be joined with AND
     * @return List of filtered pending entities
     */
    public List<T> filterPending(Where<T, Integer> where, int unionAndDepth) {

        List<T> entities = new ArrayList<>();

        try {

            where.isNull("actionPerformed").or().eq("actionPerformed", "MODIFIED");

            if (unionAndDepth == 0) {
                entities = where.query();
            } else {
                // and(n) joins the last n clauses on the where stack. The null-or-MODIFIED pair
                // counts as one clause. With one earlier clause, depth 1 gives and(2): earlier AND
                // (null OR MODIFIED). Callers must pass the exact number of clauses already built,
                // or the join covers the wrong clauses.
                entities = where.and(unionAndDepth + 1).query();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Builds a filter for deleted entities.
     * If the action performed is is set to deleted, it is considered a deleted entity
     *
     * @param where         Where clause
     * @param unionAndDepth Number of clauses already added to the where clause, to be joined with AND
     * @return List of filtered deleted entities
     */
    public List<T> filterDeleted(Where<T, Integer> where, int unionAndDepth) {

        List<T> entities = new ArrayList<>();

        try {

            where.eq("actionPerformed", "DELETED");

            if (unionAndDepth == 0) {
                entities = where.query();
            } else {
                // Same joining rule as filterPending: with depth 1 this becomes earlier clause AND
                // actionPerformed = DELETED.
                entities = where.and(unionAndDepth + 1).query();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Gets all unsynced entities
     *
     * @return List of all entities whose 'sid' value is 0 or null, newest first
     */
    public List<T> getUnsynced() {

        RuntimeExceptionDao<T, Integer> dao = getDao();
        List<T> entities = new ArrayList<>();

        try {

            // Both a null sid and a sid of 0 mean the row never got a server id. Rows are ordered
            // by local id, highest first.
            entities = dao.queryBuilder()
                    .orderBy("id", false)
                    .where()
                    .isNull("sid").or()
                    .eq("sid", 0)
                    .query();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    public boolean hasSynced(){

        RuntimeExceptionDao<T, Integer> dao = getDao();
        List<T> entities = new ArrayList<>();

        try {

            // True as soon as at least one row has a non-null, non-zero server id. It is false on
            // a query error.
            entities = dao.queryBuilder()
                    .where()
                    .isNotNull("sid").and()
                    .ne("sid", 0)
                    .query();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities.size()>0;
    }

    /**
     * Gets all modified entities
     *
     * @return List of entities
     */
    public List<T> getModified() {

        RuntimeExceptionDao<T, Integer> dao = getDao();
        List<T> entities = new ArrayList<>();

        try {

            entities = dao.queryBuilder()
                    .where()
                    .eq("actionPerformed", "MODIFIED")
                    .query();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Finds a synced entity by id
     *
     * @param sid The server id
     * @return Found entity
     */
    @Override
    public T findBySid(long sid) {

        RuntimeExceptionDao<T, Integer> dao = getDao();
        T entity = null;

        try {

            List<T> results = dao.queryBuilder()
                    .where()
                    .eq("sid", sid)
                    .query();

            if (results.size() > 0) {
                // Only the first row with this server id is returned. The result is null when
                // there is none or the query fails.
                entity = results.get(0);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * A helper method used to clear all synchronization data on a set of entities
     */
    public void clearSyncIds() {

        RuntimeExceptionDao<T, Integer> dao = getDao();

        try {

            UpdateBuilder<T, Integer> updateBuilder = dao.updateBuilder();

            // Build the where clause
            updateBuilder.where().isNotNull("sid");

            // Only rows with a non-null sid are touched, so rows with sid 0 keep their values.
            // Afterwards the updated rows have a null actionPerformed, which filterPending treats
            // as pending.
            updateBuilder.updateColumnValue("sid", null);
            updateBuilder.updateColumnValue("actionPerformed", null);
            updateBuilder.updateColumnValue("actionDate", null);

            // Execute the query
            updateBuilder.update();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public abstract RuntimeExceptionDao<T, Integer> getDao();
}
