/*
 * A blocking Retrofit interface that fetches one hook bait by sid or creates one.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.HookBaitRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface IHookBaitService {

    /**
     * The query key is spelled hookbaitSid, with a lower-case b.
     */
    @GET("/hookBait")
    HookBaitRequest pull(@Query("hookbaitSid") Long hookbaitSid);

    @POST("/hookBait")
    OpStatusResponse push(@Body HookBaitRequest request);

}
