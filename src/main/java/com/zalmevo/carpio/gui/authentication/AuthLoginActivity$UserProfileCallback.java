/*
 * Retrofit callback for the user profile request. On failure it calls onAuthFailure. On success it
 * saves the profile through userProfileDao, then either finishes login at once or first downloads
 * the avatar. Both routes hide the progress dialog, flag a refresh, finish the activity and open
 * BaseActivity on the my-chats tab.
 */
package com.zalmevo.carpio.gui.authentication;

import android.content.Intent;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.service.CarpioImageWriter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

class AuthLoginActivity$UserProfileCallback implements Callback<UserProfile> {
    final AuthLoginActivity activity;

    AuthLoginActivity$UserProfileCallback(AuthLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(UserProfile userProfile, Response response) {
        onProfileReceived(userProfile, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        this.activity.onAuthFailure();
    }

    public void onProfileReceived(UserProfile userProfile, Response response) {
        Timber.e("getProfile - ok %s %s %s ", userProfile.getEmail(), userProfile.getAvatarHash(), userProfile.getCountryCode());
        // The profile is stored before either route is taken, so it is saved whether or not an
        // avatar is downloaded.
        this.activity.userProfileDao.updateProfile(userProfile);
        String newAvatarHash = userProfile.getAvatarHash();
        Timber.i("Update profile picture. New avatar hash: %s", newAvatarHash);
        // The download is skipped when the profile has no avatar hash, when there is no picture
        // file location, or when the file already exists. For example, a hash with no file on disk
        // starts AvatarDownloadTask below; an existing file is kept even if the hash is new.
        if (userProfile.getAvatarHash() == null || CarpioImageWriter.getProfilePictureFile() == null || CarpioImageWriter.getProfilePictureFile().exists()) {
            this.activity.hideProgressDialog();
            GlobalSettings.getInstance().setRefreshNeeded(true);
            this.activity.finish();
            Intent intent = new Intent(this.activity, BaseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("carpio.select.tab", this.activity.getResources().getString(R.string.tab_menu_my_chats));
            this.activity.startActivity(intent);
            // Returning here keeps the avatar download from starting after the activity has been
            // finished.
            return;
        }
        Timber.i("Updating profile picture to file: " + CarpioImageWriter.getProfilePictureFile().getAbsolutePath());
        // The task repeats the finishing steps in its onPostExecute, so nothing follows it here.
        new AuthLoginActivity$UserProfileCallback$AvatarDownloadTask(this, newAvatarHash).execute();
    }
}
