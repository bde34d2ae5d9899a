package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;

/**
 * Base DAO for all data access objects
 * It provides a set of common operations on any DAO object
 */
public abstract class BaseDao<T> implements IBaseDao<T> {

    /**
     * Creates a new entity
     *
     * @param entity Entity to be created
     */
    @Override
    public void create(T entity) {
        // Subclasses override create and update to add cascading work, as CatchDao and
        // BoiliesTypeDao do for update.
        getDao().create(entity);
    }

    /**
     * Updates an existing entity
     *
     * @param entity Entity to be updated
     */
    @Override
    public void update(T entity) {
        getDao().update(entity);
    }

    /**
     * Returns an entity by id
     *
     * @param id Id of entity
     * @return An entity with the provided id
     */
    public T getById(int id) {
        // Gives null when no row has this id.
        return getDao().queryForId(id);
    }

    /**
     * Returns the underlying dao
     *
     * @return Dao
     */
    public abstract RuntimeExceptionDao<T, Integer> getDao();
}
