/*
 * A blocking Retrofit interface for general setting records: pull a list, create by POST and
 * update by PUT; it has no delete call.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.GeneralSettingRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface IGeneralSettingService {

    /**
     * retrieveFullList is passed through as a query parameter.
     */
    @GET("/generalSetting/list")
    List<GeneralSettingRequest> pull(@Query("retrieveFullList") boolean retrieveFullList);

    @POST("/generalSetting")
    OpStatusResponse push(@Body GeneralSettingRequest request);

    @PUT("/generalSetting")
    OpStatusResponse put(@Body GeneralSettingRequest request);
}
