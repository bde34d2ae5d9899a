/*
 * Receives the token for the user-profile scope. It clears the activity's
 * isGettingUserProfileScope flag and stores the token, then calls fetchGoogleAccountInfo only when
 * there was no error and the token is not empty.
 */
package com.zalmevo.carpio.gui.authentication;

import com.zalmevo.carpio.util.StringUtils;

import timber.log.Timber;

class AuthLoginActivity$ProfileTokenTask extends AuthLoginActivity$GetGoogleTokenTask {
    final AuthLoginActivity activity;

    AuthLoginActivity$ProfileTokenTask(AuthLoginActivity activity, String accountName, String authScope) {
        super(activity, accountName, authScope);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(String accessToken) {
        onUserProfileTokenReceived(accessToken);
    }

    protected void onUserProfileTokenReceived(String userProfileToken) {
        Timber.e("User profile token obtained");
        // The flag and token are set even on an error or an empty token, so the activity sees the
        // request as finished either way, but nothing further is started.
        this.activity.isGettingUserProfileScope = false;
        this.activity.userProfileToken = userProfileToken;
        if (!this.tokenError && !StringUtils.isEmpty(userProfileToken)) {
            this.activity.fetchGoogleAccountInfo();
        }
    }
}
