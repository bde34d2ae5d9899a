package com.zalmevo.carpio.syncadapter;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;

/**
 * Interface that declares CRUD operations for specific entity using a remote API.
 *
 * @param <T> Entity that will be synchronized.
 */
public interface IServerOperations<T> {
	/**
	 * SyncUtils reads the server-assigned sid from the returned response and stores it on the
	 * entity.
	 */
	OpStatusResponse createOnServer(T entity);

	OpStatusResponse updateOnServer(T entity);

	/**
	 * SyncUtils catches IllegalArgumentException from this call and continues with the next
	 * entity.
	 */
	OpStatusResponse deleteOnServer(T entity);
}
