/*
 * Adds an email and an auth token to the inherited device fields, so one object carries both the
 * device description and the login details.
 */
package com.zalmevo.carpio.rest.api.data.auth;

public class GoogleLoginRequest extends DeviceSignupRequest{
	
	private String email;
	private String carpioAuthToken;

	public String getCarpioAuthToken() {
		return carpioAuthToken;
	}

	public void setCarpioAuthToken(String carpioAuthToken) {
		this.carpioAuthToken = carpioAuthToken;
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
