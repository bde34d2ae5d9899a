/*
 * Fetches a Google OAuth token in the background for one account name and scope, using
 * GoogleAuthUtil with the owning activity as context. doInBackground just delegates to fetchToken.
 * A user-recoverable failure is handed to a runnable on the UI thread, and any other failure sets
 * tokenError; both cases return null.
 */
package com.zalmevo.carpio.gui.authentication;

import android.os.AsyncTask;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;

import timber.log.Timber;

class AuthLoginActivity$GetGoogleTokenTask extends AsyncTask<Void, Void, String> {
    String accountName;
    final AuthLoginActivity activity;
    String authScope;
    boolean tokenError;

    AuthLoginActivity$GetGoogleTokenTask(AuthLoginActivity activity, String accountName, String authScope) {
        this.activity = activity;
        this.accountName = accountName;
        this.authScope = authScope;
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchToken(params);
    }

    protected String fetchToken(Void... params) {
        try {
            return GoogleAuthUtil.getToken(this.activity, this.accountName, this.authScope);
        } catch (UserRecoverableAuthException userAuthEx) {
            // The recovery runnable must run on the UI thread, since this method runs on the
            // background thread. It gets the task and the exception so it can act on them there.
            this.activity.runOnUiThread(new AuthLoginActivity$GetGoogleTokenTask$RecoverAccessRunnable(this, userAuthEx));
            return null;
        } catch (Exception e) {
            Timber.e(e, "Error getting token");
            // This flag separates a real failure from the recoverable case, because both return
            // null.
            this.tokenError = true;
            return null;
        }
    }
}
