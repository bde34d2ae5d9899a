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
    void create2(T model);

    /**
     * Updates an existing object
     *
     * @param model The object to be updated
     */
    void update2(T model);
}
