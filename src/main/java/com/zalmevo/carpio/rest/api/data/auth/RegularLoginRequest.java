package com.zalmevo.carpio.rest.api.data.auth;

/**
 * Adds the login email and password to the inherited device fields.
 */
public class RegularLoginRequest extends DeviceSignupRequest{

	private String email;
	private String password;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
