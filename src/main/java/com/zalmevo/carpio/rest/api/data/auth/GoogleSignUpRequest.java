package com.zalmevo.carpio.rest.api.data.auth;

/**
 * Adds the username to the Google login fields.
 */
public class GoogleSignUpRequest extends GoogleLoginRequest{

	private String username;

	public void setUsername(String username) {
		this.username = username;
	}
}
