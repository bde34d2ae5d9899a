/*
 * A blocking Retrofit interface for fishing trip notes: list by trip, create, update and delete,
 * each write returning an OpStatusResponse.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.FishingTripNoteRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface IFishingTripNoteService {

    /**
     * Notes are pulled per trip, so the caller needs the trip's sid first; a null sid is left out
     * of the query.
     */
    @GET("/fishingTripNote/list")
    List<FishingTripNoteRequest> pullByFishingTripSid(@Query("fishingTripSid") Long fishingTripSid, @Query("retrieveFullList") boolean retrieveFullList);

    @POST("/fishingTripNote")
    OpStatusResponse push(@Body FishingTripNoteRequest request);

    @PUT("/fishingTripNote")
    OpStatusResponse put(@Body FishingTripNoteRequest request);

    /**
     * Deletion goes through PUT with the note in the body.
     */
    @PUT("/fishingTripNote/delete")
    OpStatusResponse delete(@Body FishingTripNoteRequest request);
}
