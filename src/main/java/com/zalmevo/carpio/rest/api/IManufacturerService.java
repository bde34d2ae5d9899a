/*
 * A blocking Retrofit interface for manufacturer records with only list and create calls; there is
 * no update or delete.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.ManufacturerRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface IManufacturerService {

    @GET("/manufacturer/list")
    List<ManufacturerRequest> pull(@Query("retrieveFullList") boolean retrieveFullList);

    @POST("/manufacturer")
    OpStatusResponse push(@Body ManufacturerRequest request);

}
