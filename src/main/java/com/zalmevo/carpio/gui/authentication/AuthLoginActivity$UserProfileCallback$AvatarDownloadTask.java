/*
 * Pulls the avatar named by avatarHash into the local profile picture file on a background thread.
 * Back on the main thread it hides the progress dialog, flags a refresh, closes the login activity
 * and opens BaseActivity on the my-chats tab. UserProfileCallback starts it when a profile has an
 * avatar hash but no local picture file.
 */
package com.zalmevo.carpio.gui.authentication;

import android.content.Intent;
import android.os.AsyncTask;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.rest.api.data.sync.MediaContentUtils;
import com.zalmevo.carpio.service.CarpioImageWriter;

class AuthLoginActivity$UserProfileCallback$AvatarDownloadTask extends AsyncTask<Void, Void, Void> {
    final AuthLoginActivity$UserProfileCallback callback;
    final String avatarHash;

    AuthLoginActivity$UserProfileCallback$AvatarDownloadTask(AuthLoginActivity$UserProfileCallback callback, String avatarHash) {
        this.callback = callback;
        this.avatarHash = avatarHash;
    }

    @Override
    protected Void doInBackground(Void... params) {
        MediaContentUtils.pullMediaContentIntoSpecificFile(this.avatarHash, CarpioImageWriter.getProfilePictureFile());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        this.callback.activity.hideProgressDialog();
        GlobalSettings.getInstance().setRefreshNeeded(true);
        this.callback.activity.finish();
        Intent intent = new Intent(this.callback.activity, BaseActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing BaseActivity forward and clears the
        // activities above it, instead of stacking another. The extra names the tab to select by
        // the string resource's text.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("carpio.select.tab", this.callback.activity.getResources().getString(R.string.tab_menu_my_chats));
        this.callback.activity.startActivity(intent);
    }
}
