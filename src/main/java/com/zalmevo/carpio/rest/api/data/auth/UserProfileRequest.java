package com.zalmevo.carpio.rest.api.data.auth;

import com.zalmevo.carpio.db.model.UserProfile;

/**
 * The profile fields the user edits, sent to the server.
 */
public class UserProfileRequest {

	private String userName;
	private String about;
	private String countryCode;

	public UserProfileRequest(UserProfile userProfile) {
		this.userName = userProfile.getUserName();
		this.about = userProfile.getAbout();
		this.countryCode = userProfile.getCountryCode();
	}
}
