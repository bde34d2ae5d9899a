/*
 * Handles a Google error the user can resolve by showing the consent screen that the exception
 * carries. It falls back to an explanatory dialog when no app can open that screen.
 */
package com.zalmevo.carpio.gui.authentication;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.zalmevo.carpio.R;

import timber.log.Timber;

class AuthLoginActivity$GetGoogleTokenTask$RecoverAccessRunnable implements Runnable {
    final AuthLoginActivity$GetGoogleTokenTask task;
    final UserRecoverableAuthException userAuthEx;

    AuthLoginActivity$GetGoogleTokenTask$RecoverAccessRunnable(AuthLoginActivity$GetGoogleTokenTask task, UserRecoverableAuthException userAuthEx) {
        this.task = task;
        this.userAuthEx = userAuthEx;
    }

    @Override
    public void run() {
        // Hides the progress dialog first, so it goes away even when no intent is available.
        this.task.activity.hideProgressDialog();
        Timber.e("UserRecoverableAuthException %s", this.userAuthEx.getMessage());
        Intent startGoogleAccessIntent = this.userAuthEx.getIntent();
        // A null intent leaves the user with no dialog and no further step.
        if (startGoogleAccessIntent != null) {
            // Checking resolveActivity first avoids the ActivityNotFoundException that starting an
            // unresolvable intent would throw.
            if (startGoogleAccessIntent.resolveActivity(this.task.activity.getApplication().getPackageManager()) != null) {
                // The outcome returns to the activity's result handling under request code 1001,
                // which that code must match.
                this.task.activity.startActivityForResult(startGoogleAccessIntent, 1001);
            } else {
                // The dialog's OK button has no listener, so pressing it only closes the dialog.
                new AlertDialog.Builder(this.task.activity).setTitle(R.string.carpio_signin_could_not_authenticate_user_reason_int).setMessage(R.string.carpio_signin_could_not_authenticate_user_reason_no_accrited_app).setPositiveButton(R.string.carpio_signup_dialog_button_ok, null).show();
            }
        }
    }
}
