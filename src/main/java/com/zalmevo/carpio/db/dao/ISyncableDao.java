package com.zalmevo.carpio.db.dao;

/**
 * <p/>
 * Together with the BaseSyncableDao, stores the base code for all syncable DB elems
 */
public interface ISyncableDao<T> extends IBaseDao<T> {

    /**
     * @param sid The sync id
     * @return The object that matches the given sid (if any)
     */
    T findBySid(long sid);
}
