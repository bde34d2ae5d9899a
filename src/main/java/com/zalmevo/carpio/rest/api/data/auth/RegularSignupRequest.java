package com.zalmevo.carpio.rest.api.data.auth;

/**
 * Adds the username to the regular login fields.
 */
public class RegularSignupRequest extends RegularLoginRequest{

	private String username;

	public void setUsername(String username) {
		this.username = username;
	}
}
