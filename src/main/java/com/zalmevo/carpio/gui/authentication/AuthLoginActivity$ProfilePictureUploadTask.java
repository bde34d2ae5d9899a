/*
 * On a background thread, downloads the picture at the activity's profilePictureUrl, saves it
 * through CarpioImageWriter and flags global settings for a refresh. It then uploads the saved
 * file with userProfileService.updateAvatar. A failure in either step calls fetchUserProfile
 * directly; once an upload has started, AvatarCallback makes that call instead.
 */
package com.zalmevo.carpio.gui.authentication;

import android.os.AsyncTask;

import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.service.CarpioImageWriter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit.mime.TypedFile;

import timber.log.Timber;

class AuthLoginActivity$ProfilePictureUploadTask extends AsyncTask<Void, Void, Void> {
    final AuthLoginActivity activity;

    AuthLoginActivity$ProfilePictureUploadTask(AuthLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Declared outside the try so the upload step can reuse the content type reported by the
        // download connection. It stays null when getContentType has none.
        String contentType = null;
        try {
            Timber.i("Get profile picture from google %s", this.activity.profilePictureUrl);
            URL url = new URL(this.activity.profilePictureUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            contentType = urlConnection.getContentType();
            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                CarpioImageWriter.saveProfilePicture(in);
            } finally {
                urlConnection.disconnect();
            }
            GlobalSettings.getInstance().setRefreshNeeded(true);
            Timber.i("Profile image saved locally");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            this.activity.fetchUserProfile();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            this.activity.fetchUserProfile();
            return null;
        }
        // Catching Throwable keeps any upload error, including runtime ones, inside
        // doInBackground, so the profile fetch below still runs.
        try {
            File profileFile = CarpioImageWriter.getProfilePictureFile();
            TypedFile outputFile = new TypedFile(contentType, profileFile);
            Timber.i("Sending profile image to carpio ...");
            this.activity.userProfileService.updateAvatar(outputFile, new AuthLoginActivity$ProfilePictureUploadTask$AvatarCallback(this));
        } catch (Throwable throwable) {
            Timber.e(throwable, "Picture could not be uploaded. No need to stop all");
            this.activity.fetchUserProfile();
        }
        return null;
    }
}
