/*
 * A blocking Retrofit interface for the weather attached to a catch: fetch by catch, create,
 * update and delete.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.WeatherRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

public interface IWeatherService {

    /**
     * Returns one weather object for the catch, not a list.
     */
    @GET("/weather")
    WeatherRequest pullByCatchSid(@Query("catchSid") Long catchSid);

    @POST("/weather")
    OpStatusResponse push(@Body WeatherRequest request);

    @PUT("/weather")
    OpStatusResponse put(@Body WeatherRequest request);

    @PUT("/weather/delete")
    OpStatusResponse delete(@Body WeatherRequest request);
}
