/*
 * A blocking Retrofit interface for the settings of a fishing trip: fetch, create and update.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.FishingTripSettingsRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface IFishingTripSettingsService {

    /**
     * Returns a single settings object for the trip, not a list, though it still sends the
     * retrieveFullList flag.
     */
    @GET("/fishingTripSettings")
    FishingTripSettingsRequest pullByFishingTripSid(@Query("fishingTripSid") Long fishingTripSid, @Query("retrieveFullList") boolean retrieveFullList);

    @POST("/fishingTripSettings")
    OpStatusResponse push(@Body FishingTripSettingsRequest request);

    @PUT("/fishingTripSettings")
    OpStatusResponse put(@Body FishingTripSettingsRequest request);
}
