package com.zalmevo.carpio.rest.api.data.auth;

/**
 * Server answer to a login or signup call. A result without token is not valid.
 */
public class AuthResult {

	private String token;

	public String getToken() {
		return token;
	}

	public boolean isValid() {
		return token != null;
	}
}
