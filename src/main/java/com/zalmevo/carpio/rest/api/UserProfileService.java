/*
 * Wraps a Retrofit API proxy for the user's profile: uploading an avatar, fetching the profile and
 * sending profile changes. Each operation is offered with a callback, which returns at once, or as
 * a blocking call that returns the result directly. The proxy is built once from a RestAdapter,
 * and every method forwards to it. updateUserProfile first wraps the model in a
 * UserProfileRequest.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.auth.UserProfileRequest;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.mime.TypedFile;

public class UserProfileService {
	
	/**
	 * Set only by the RestAdapter constructor, and every method below calls through it.
	 */
	private IUserProfileService userProfileApi;
	
	public UserProfileService(){
		
	}
	
	public UserProfileService(RestAdapter restAdapter){
		userProfileApi = restAdapter.create(IUserProfileService.class);
	}
	
	public void updateAvatar(TypedFile typedFile, Callback<Void> cb){
		userProfileApi.setAvatar(typedFile, cb);
	}
	
	public void updateAvatarSync(TypedFile typedFile){
		userProfileApi.setAvatarSync(typedFile);
	}
	
	public void getUserProfile(Callback<UserProfile> cb){
		userProfileApi.getUserProfile(cb);
	}
	
	public UserProfile getUserProfileSync(){
		return userProfileApi.getUserProfileSync();
	}
	
	/**
	 * The profile model is wrapped in a request object here, so callers never build
	 * UserProfileRequest themselves.
	 */
	public void updateUserProfile(UserProfile userProfile,Callback<OpStatusResponse> callback){
		UserProfileRequest upr = new UserProfileRequest(userProfile);
		userProfileApi.updateUserProfile(upr, callback);
	}
	
	
}
