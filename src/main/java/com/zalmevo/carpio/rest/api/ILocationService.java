/*
 * A blocking Retrofit interface for location records: pull a list, create by POST and update by
 * PUT.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.LocationRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface ILocationService {

    /**
     * retrieveFullList is passed through as a query parameter.
     */
    @GET("/location/list")
    List<LocationRequest> pull(@Query("retrieveFullList") boolean retrieveFullList);

    @POST("/location")
    OpStatusResponse push(@Body LocationRequest request);

    @PUT("/location")
    OpStatusResponse put(@Body LocationRequest request);
}
