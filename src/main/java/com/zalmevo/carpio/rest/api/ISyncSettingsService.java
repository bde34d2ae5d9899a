/*
 * A blocking Retrofit interface that fetches sync settings, sending hasItemsWithSid as a query
 * parameter.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.sync.SyncSettings;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ISyncSettingsService {

    @GET("/syncSettings")
    SyncSettings pull(@Query("hasItemsWithSid") boolean hasItemsWithSid);
}
