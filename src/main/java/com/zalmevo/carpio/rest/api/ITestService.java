/*
 * A Retrofit interface whose single asynchronous POST carries no body and expects none back.
 */
package com.zalmevo.carpio.rest.api;

import retrofit.Callback;
import retrofit.http.POST;

public interface ITestService {

    @POST("/test")
    void ping(Callback<Void> callback);
}
