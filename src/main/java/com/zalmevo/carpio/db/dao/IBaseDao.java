package com.zalmevo.carpio.db.dao;

/**
 * <p/>
 * To be implemented by all DAOs
 */
public interface IBaseDao<T> {

    /**
     * Stores a new object
     *
     * @param model The object to be stored
     */
    void create(T model);

    /**
     * Updates an existing object
     *
     * @param model The object to be updated
     */
    void update(T model);
}
