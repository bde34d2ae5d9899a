/*
 * A Retrofit interface for regular and Google login and signup, each posting its request object as
 * the body and answering with an AuthResult. Methods that take a Callback run asynchronously, and
 * those that return AuthResult block the calling thread.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.rest.api.data.auth.AuthResult;
import com.zalmevo.carpio.rest.api.data.auth.GoogleLoginRequest;
import com.zalmevo.carpio.rest.api.data.auth.GoogleSignUpRequest;
import com.zalmevo.carpio.rest.api.data.auth.RegularLoginRequest;
import com.zalmevo.carpio.rest.api.data.auth.RegularSignupRequest;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface IAuthenticationService {

    @POST("/auth/regular/login")
    void login(@Body RegularLoginRequest loginRequest, Callback<AuthResult> callback);

    @POST("/auth/regular/signup")
    void signup(@Body RegularSignupRequest request, Callback<AuthResult> callback);

    /**
     * Uses the same path as signup; only the calling style differs.
     */
    @POST("/auth/regular/signup")
    AuthResult signupSync(@Body RegularSignupRequest request);

    @POST("/auth/google/login")
    void loginWithGoogle(@Body GoogleLoginRequest request, Callback<AuthResult> callback);

    @POST("/auth/google/signup")
    void signupWithGoogle(@Body GoogleSignUpRequest request, Callback<AuthResult> callback);

    @POST("/auth/google/signup")
    AuthResult signupWithGoogleSync(@Body GoogleSignUpRequest request);
}
