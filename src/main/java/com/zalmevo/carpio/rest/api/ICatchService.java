/*
 * A blocking Retrofit interface for catch records: list by fishing trip, then create, update and
 * delete.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.CatchRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface ICatchService {

    /**
     * Retrofit leaves a null fishingTripSid out of the query string entirely.
     */
    @GET("/catch/list")
    List<CatchRequest> pullByFishingTripSid(@Query("fishingTripSid") Long fishingTripSid, @Query("retrieveFullList") boolean retrieveFullList);

    @POST("/catch")
    OpStatusResponse push(@Body CatchRequest request);

    @PUT("/catch")
    OpStatusResponse put(@Body CatchRequest request);

    /**
     * Deletion is a PUT with the whole record in the body, not an HTTP DELETE.
     */
    @PUT("/catch/delete")
    OpStatusResponse delete(@Body CatchRequest request);
}
