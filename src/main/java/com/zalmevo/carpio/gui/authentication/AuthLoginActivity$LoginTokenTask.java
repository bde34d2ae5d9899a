/*
 * Handles the result of a Google token request made for login. onPostExecute passes the token to
 * onGoogleTokenReceived, which reports failure, stops quietly, or moves the activity on to its
 * sign-up or login step.
 */
package com.zalmevo.carpio.gui.authentication;

import timber.log.Timber;

class AuthLoginActivity$LoginTokenTask extends AuthLoginActivity$GetGoogleTokenTask {
    final AuthLoginActivity activity;

    AuthLoginActivity$LoginTokenTask(AuthLoginActivity activity, String accountName, String authScope) {
        super(activity, accountName, authScope);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(String accessToken) {
        onGoogleTokenReceived(accessToken);
    }

    protected void onGoogleTokenReceived(String accessToken) {
        // The parent task's error flag is checked before the token, so an error goes to
        // onAuthFailure even if a token came back. A null token with no error only hides the
        // progress dialog.
        if (this.tokenError) {
            this.activity.onAuthFailure();
        } else if (accessToken == null) {
            this.activity.hideProgressDialog();
        } else {
            Timber.e("User authenticated, valid token received");
            // In the sign-up flow the next step is fetchUserProfileToken; otherwise it is
            // continueAuthentication.
            if (this.activity.isCurrentFlowSignup) {
                this.activity.fetchUserProfileToken();
            } else {
                this.activity.continueAuthentication();
            }
        }
    }
}
