/*
 * Shows a sync dialog over a given activity, with one checkbox for syncing only on Wi-Fi, a button
 * that requests a sync and one that calls BaseActivity.syncAccount. The constructor injects
 * userProfileDao, which show needs, so an instance is ready as soon as it is built. Toggling the
 * checkbox saves the profile at once. Both buttons read the profile again from the DAO and, when
 * finishOnConfirm is set, press back on the host activity.
 */
package com.zalmevo.carpio.gui.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.Toaster;

import javax.inject.Inject;

public class SyncSettingsAlertDialog {
    final Activity activity;
    @Inject UserProfileDao userProfileDao;
    /**
     * When true, either button also calls onBackPressed on the host activity;
     * GeneralSettingsActivity passes false.
     */
    boolean finishOnConfirm;

    public SyncSettingsAlertDialog(Activity activity, boolean finishOnConfirm) {
        this.activity = activity;
        this.finishOnConfirm = finishOnConfirm;
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CarpIO_AlertDialog);

        builder.setTitle(getString(R.string.sync_on_off));

        // This one profile object supplies the checkbox's starting state and is changed and saved
        // on each toggle.
        final UserProfile profile = userProfileDao.getProfile();

        builder.setMultiChoiceItems(new String[] {
                getString(R.string.sync_on_off_wifi_only)
        }, new boolean[] {
                profile.isSyncOnlyOnWiFi(),
        }, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Only index 0, the Wi-Fi item, exists; the profile is saved after any click, even
                // one the switch ignores.
                switch (which) {
                    case 0:
                        profile.setSyncOnlyOnWiFi(isChecked);
                        break;
                }
                userProfileDao.saveProfile(profile);
            }
        });

        builder.setPositiveButton(getString(R.string.carpio_signup_dialog_button_sync), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toaster.getInstance().showToast(R.string.sync_on_off_requested);
                // Reads the profile again so the sync uses what the checkbox saved.
                BaseActivity.triggerSync(activity, userProfileDao.getProfile());
                if (finishOnConfirm) {
                    activity.onBackPressed();
                }
            }
        });

        builder.setNegativeButton(getString(R.string.dialog_reset_sync), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseActivity.syncAccount(activity, userProfileDao.getProfile());
                if (finishOnConfirm) {
                    activity.onBackPressed();
                }
            }
        });

        builder.show();
    }

    private String getString(int resId) {
        return activity.getResources().getString(resId);
    }
}
