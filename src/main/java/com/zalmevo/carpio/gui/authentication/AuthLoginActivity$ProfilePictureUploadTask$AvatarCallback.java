/*
 * Retrofit callback for the avatar upload started by ProfilePictureUploadTask. Success and failure
 * both end in the activity's fetchUserProfile, so a failed upload is only logged and the login
 * flow still goes on.
 */
package com.zalmevo.carpio.gui.authentication;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

class AuthLoginActivity$ProfilePictureUploadTask$AvatarCallback implements Callback<Void> {
    final AuthLoginActivity$ProfilePictureUploadTask task;

    AuthLoginActivity$ProfilePictureUploadTask$AvatarCallback(AuthLoginActivity$ProfilePictureUploadTask task) {
        this.task = task;
    }

    @Override
    public void success(Void aVoid, Response response) {
        onAvatarUploaded(aVoid, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // The error is not shown to the user; after logging, the profile fetch runs just as it
        // does on success.
        Timber.e(retrofitError, "Could not set user avatar");
        this.task.activity.fetchUserProfile();
    }

    public void onAvatarUploaded(Void aVoid, Response response) {
        Timber.i("Profile image sent successfully ...");
        this.task.activity.fetchUserProfile();
    }
}
