package com.zalmevo.carpio.gui.authentication;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

class AuthLoginActivity$4$1 implements Callback<Void> {
    final AuthLoginActivity$4 task;

    AuthLoginActivity$4$1(AuthLoginActivity$4 task) {
        this.task = task;
    }

    @Override
    public void success(Void aVoid, Response response) {
        onAvatarUploaded(aVoid, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        Timber.e(retrofitError, "Could not set user avatar");
        this.task.activity.fetchUserProfile();
    }

    public void onAvatarUploaded(Void aVoid, Response response) {
        Timber.i("Profile image sent successfully ...");
        this.task.activity.fetchUserProfile();
    }
}
