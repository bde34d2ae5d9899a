/*
 * Fetches a Google user-info JSON document from a given URL on a background thread and maps it to
 * GoogleTokenInfo. Back on the main thread it stores the name and picture on the activity and
 * resumes authentication.
 */
package com.zalmevo.carpio.gui.authentication;

import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.zalmevo.carpio.rest.serialization.DeserializerBuilder;

import java.io.BufferedInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

class AuthLoginActivity$GoogleUserInfoTask extends AsyncTask<Void, Void, AuthLoginActivity$GoogleTokenInfo> {
    final AuthLoginActivity activity;
    final String url;

    AuthLoginActivity$GoogleUserInfoTask(AuthLoginActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected AuthLoginActivity$GoogleTokenInfo doInBackground(Void... params) {
        AuthLoginActivity$GoogleTokenInfo googleTokenInfo;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(this.url).openConnection();
            try {
                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                googleTokenInfo = DeserializerBuilder.buildGson()
                        .fromJson(new InputStreamReader(in), AuthLoginActivity$GoogleTokenInfo.class);
            } finally {
                // Runs whether parsing succeeded or threw, so the connection is released before
                // any error reaches the outer catch.
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e, "Error retrieving user info from google");
            googleTokenInfo = null;
        }
        return googleTokenInfo;
    }

    @Override
    protected void onPostExecute(AuthLoginActivity$GoogleTokenInfo tokenInfo) {
        if (tokenInfo != null) {
            Timber.e("Google token info received %s %s ", tokenInfo.name, tokenInfo.picture);
            this.activity.selectedAccountFullName = tokenInfo.name;
            this.activity.profilePictureUrl = tokenInfo.picture;
            // Name and picture must be set before this call, since the next authentication step
            // runs right after.
            this.activity.continueAuthentication();
        } else if (this.activity.isCurrentFlowSignup) {
            this.activity.onAuthFailure();
        }
    }
}
