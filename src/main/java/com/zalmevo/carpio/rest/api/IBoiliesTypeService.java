/*
 * A blocking Retrofit interface for boilies type records, offering list, create and update calls
 * that mirror the boilies service.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.BoiliesTypeRequest;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface IBoiliesTypeService {

    @GET("/boiliesType/list")
    List<BoiliesTypeRequest> pull(@Query("retrieveFullList") boolean retrieveFullList);

    @POST("/boiliesType")
    OpStatusResponse push(@Body BoiliesTypeRequest request);

    @PUT("/boiliesType")
    OpStatusResponse put(@Body BoiliesTypeRequest request);

    /**
     * Deletion uses PUT on its own path with the record in the body rather than an HTTP DELETE.
     */
    @PUT("/boiliesType/delete")
    OpStatusResponse delete(@Body BoiliesTypeRequest request);
}
