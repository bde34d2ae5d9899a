/*
 * A blocking Retrofit interface for fishing trip records: pull a list, then create, update and
 * delete.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.FishingTripRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface IFishingTripService {

    @GET("/fishingTrip/list")
    List<FishingTripRequest> pull(@Query("retrieveFullList") boolean retrieveFullList);

    @POST("/fishingTrip")
    OpStatusResponse push(@Body FishingTripRequest request);

    @PUT("/fishingTrip")
    OpStatusResponse put(@Body FishingTripRequest request);

    /**
     * Deletion is a PUT to its own path carrying the trip, not an HTTP DELETE.
     */
    @PUT("/fishingTrip/delete")
    OpStatusResponse delete(@Body FishingTripRequest request);
}
