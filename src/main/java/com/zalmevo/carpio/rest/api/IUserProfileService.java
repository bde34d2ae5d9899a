/*
 * A Retrofit interface for the current user's profile. It offers an asynchronous and a blocking
 * fetch, an asynchronous update, and avatar upload in both styles.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.auth.UserProfileRequest;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface IUserProfileService {

    /**
     * Names no user, so the account comes from whatever the request carries, such as the token
     * header.
     */
    @GET("/user")
    void getUserProfile(Callback<UserProfile> callback);

    @GET("/user")
    UserProfile getUserProfileSync();

    @PUT("/user")
    void updateUserProfile(@Body UserProfileRequest request, Callback<OpStatusResponse> callback);

    /**
     * The image goes up as a multipart part named file; this variant reports no body, while
     * setAvatarSync returns an OpStatusResponse.
     */
    @Multipart
    @POST("/user/avatar")
    void setAvatar(@Part("file") TypedFile file, Callback<Void> callback);

    @Multipart
    @POST("/user/avatar")
    OpStatusResponse setAvatarSync(@Part("file") TypedFile file);
}
