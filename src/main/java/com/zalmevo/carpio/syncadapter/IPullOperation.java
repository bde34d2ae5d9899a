package com.zalmevo.carpio.syncadapter;

/**
 * Interface that handle actions that have to be done on pull when sync entities.
 *
 * @param <T> Entity to be sync
 */
public interface IPullOperation<T> {
	/**
	 * Called after the entity has already been stored locally.
	 */
	void onNewItem(T entity);

	/**
	 * remote is the incoming version and local is the stored row with the same sid. SyncUtils
	 * clears local's modified flag and saves it after this returns.
	 */
	void onUpdatedItem(T remote, T local);
}
