/*
 * A Retrofit interface with one asynchronous POST that sends an autocomplete value request and
 * reports an OpStatusResponse through the callback.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.AutoCompleteValueRequest;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface IAutoCompleteValueService {

    @POST("/autoCompleteValue")
    void push(@Body AutoCompleteValueRequest request, Callback<OpStatusResponse> callback);
}
