/*
 * Handles the server's reply to a Carpio authentication request made for AuthLoginActivity. A
 * valid result hands the token to the activity, and other outcomes go to its failure or error
 * handling.
 */
package com.zalmevo.carpio.gui.authentication;

import com.zalmevo.carpio.rest.api.data.auth.AuthResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

class AuthLoginActivity$CarpioAuthCallback implements Callback<AuthResult> {
    final AuthLoginActivity activity;

    AuthLoginActivity$CarpioAuthCallback(AuthLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(AuthResult authResult, Response response) {
        onAuthSuccess(authResult, response);
    }

    public void onAuthSuccess(AuthResult authResult, Response response) {
        // A null body and a result that is not valid take the same failure path.
        if (authResult != null && authResult.isValid()) {
            Timber.e("Authenticate with Carpio success");
            AuthLoginActivity.deliverCarpioToken(this.activity, authResult.getToken(), false);
            return;
        }
        this.activity.onAuthFailure();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // Only a 409 during signup gets this special check. Every other error, and a 409 while
        // logging in, goes straight to deliverAuthError.
        if (this.activity.isCurrentFlowSignup && retrofitError != null && retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 409) {
            try {
                // If reading the body throws, or yields null so contains fails, the catch logs it
                // and the code falls through to deliverAuthError.
                String bodyAsString = (String) retrofitError.getBodyAs(String.class);
                // account already exists: continue as a login
                if (bodyAsString.contains("createDupEmail")) {
                    AuthLoginActivity.restartAuthentication(this.activity, false);
                    return;
                }
            } catch (Exception e) {
                Timber.e(e, "Could not deserialize 409 error code.");
            }
        }
        // Reached for every failure that did not restart authentication.
        AuthLoginActivity.deliverAuthError(this.activity, retrofitError);
    }
}
