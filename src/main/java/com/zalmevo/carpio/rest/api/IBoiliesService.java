/*
 * A blocking Retrofit interface for boilies records. pull fetches a list, passing retrieveFullList
 * as a query parameter; push creates a record by POST and put updates one by PUT, each returning
 * an OpStatusResponse.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.BoiliesRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface IBoiliesService {

    @GET("/boilies/list")
    List<BoiliesRequest> pull(@Query("retrieveFullList") boolean retrieveFullList);

    @POST("/boilies")
    OpStatusResponse push(@Body BoiliesRequest request);

    @PUT("/boilies")
    OpStatusResponse put(@Body BoiliesRequest request);
}
