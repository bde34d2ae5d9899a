/*
 * Collects a name, email and password, checks them locally, then sends a signup request to the
 * remote authentication service and reports the outcome to a listener. onCreate injects the
 * service and profile store, onAttach finds the listener, and onCreateDialog builds the alert,
 * fills in a default name or email from the first device account, and takes over the positive
 * button. attemptSignup validates the fields and starts the request; its callback saves the
 * password, platform and device id to the local profile, then either passes the result to the
 * listener or calls showSignupError. That method turns the error into an alert or per-field
 * errors. A single progress dialog is created lazily and shared by all of these steps.
 */
package com.zalmevo.carpio.gui.authentication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.gui.util.FragmentUtils;
import com.zalmevo.carpio.rest.api.AuthenticationService;
import com.zalmevo.carpio.rest.api.data.auth.AuthResult;
import com.zalmevo.carpio.util.StringUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Dialog to prompt for a carpio account.
 */
public class SignupDialogFragment extends DialogFragment {

    /**
     * Bound by ButterKnife in onCreateDialog, so these three fields are null until the dialog has
     * been built.
     */
    @BindView(R.id.dialog_signup_name_txt)
    EditText mName;

    @BindView(R.id.dialog_signup_email_txt)
    EditText mEmail;

    @BindView(R.id.dialog_signup_password_text)
    EditText mPassword;

    /**
     * Set in onAttach and used for cancel, success and retry notifications; it must be set before
     * any of those callbacks run.
     */
    IAuthenticationListener listener;

    /**
     * Filled by the injection call in onCreate, which must happen before attemptSignup uses the
     * service or the profile store.
     */
    @Inject
    AuthenticationService authenticationService;

    @Inject
    UserProfileDao userProfileDao;

    /**
     * Created on the first showProgress call and reused after that, so showing and hiding always
     * act on the same dialog.
     */
    private ProgressDialog progressDialog;

    // Override onCreate to do injection
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Displays a progress dialog to indicate action in progress
     *
     * @param show True to show the dialog, otherwise hide it.
     */
    private void showProgress(boolean show) {
        // Built lazily so that getActivity is called only once the fragment is attached.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_signup));
        }

        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the object found does not implement
        // IAuthenticationListener.
        this.listener = (IAuthenticationListener) FragmentUtils.findListener(this, IAuthenticationListener.class);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs on back press or on a touch outside the dialog (enabled below); the Cancel button
        // notifies the listener itself.
        listener.onCancel();
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button gets a null listener here; its real handler is attached in onShow so
        // that a click does not close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog)
                .setTitle(getString(R.string.dialog_signup_title))
                .setNegativeButton(getString(R.string.cancel_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.dialog_signup_title), null);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_signup, null);
        // Must run before mName, mEmail and mPassword are touched below.
        ButterKnife.bind(this, dialogView);

        // Defaults are filled in only on first creation, not when the dialog is re-created from
        // saved state.
        if (savedInstanceState == null) {
            String defaultName = getDeviceAccountName();
            // Null means no usable account was found; it becomes an empty string so the pattern
            // matcher and setText get a non-null value.
            if (defaultName == null) {
                defaultName = "";
            }
            // An account name that matches the email pattern goes into the email field, and any
            // other name goes into the name field.
            if (StringUtils.getEmailPattern().matcher(defaultName).matches()) {
                mEmail.setText(defaultName);
            } else {
                mName.setText(defaultName);
            }
            // Focus goes to the name field when it is still empty, otherwise to the email field;
            // posting the request delays it until the view is attached.
            final EditText focusOn = StringUtils.isEmpty(mName.getText()) ? mName : mEmail;
            focusOn.post(new Runnable() {
                public void run() {
                    focusOn.requestFocus();
                }
            });
        }


        builder.setView(dialogView);

        // get the alertdialog and hijack the click
        final Dialog dialog = builder.create();
        // getButton returns the button only after the dialog is shown. Replacing its click
        // listener removes AlertDialog's automatic dismiss, so a failed validation leaves the
        // dialog open.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface newDialog) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        attemptSignup();
                    }
                });
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Checks every field instead of stopping at the first failure, so all invalid fields are
     * marked at once. The rules are: name at least 3 characters (for example, "Al" fails),
     * password at least 4, and email matching the email pattern. The request is sent only if every
     * check passes.
     */
    public void attemptSignup() {
        boolean errorOccured = false;

        String name = mName.getText().toString();
        if (name.length() < 3) {
            mName.setError(getString(R.string.error_create_bad_name));
            errorOccured = true;
        }

        final String password = mPassword.getText().toString();
        if (password.length() < 4) {
            mPassword.setError(getString(R.string.error_create_bad_password));
            errorOccured = true;
        }

        final String email = mEmail.getText().toString();
        if (!StringUtils.getEmailPattern().matcher(email).matches()) {
            mEmail.setError(getString(R.string.error_create_bad_email));
            errorOccured = true;
        }

        if (!errorOccured) {
            showProgress(true);

            listener.onAuthenticationError(email);

            final String platformSource;
            // The platform string depends on the isTablet boolean resource, so the value follows
            // the device's resource configuration.
            if (getResources().getBoolean(R.bool.isTablet)) {
                platformSource = "android-tablet";
            } else {
                platformSource = "android";
            }

            // ANDROID_ID is read from the secure settings and sent with the request as the device
            // identifier.
            final String deviceUuid = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

            authenticationService.signup(name, email, password,
                    deviceUuid,
                    platformSource, new Callback() {
                        @Override
                        public void success(Object userData, Response response) {
                            // The raw Callback delivers an Object; the cast throws
                            // ClassCastException if the body is not an AuthResult.
                            handleAuthResult((AuthResult) userData, response);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            showProgress(false);
                            showSignupError(error);
                        }

                        // The profile is updated and saved before the result is checked, so the
                        // password, platform and device id are stored even when the result turns
                        // out invalid.
                        public void handleAuthResult(AuthResult userData, Response response) {
                            // save it on the device
                            UserProfile userProfile = userProfileDao.getProfile();
                            userProfile.setPassword(password);
                            userProfile.setPlatformSource(platformSource);
                            userProfile.setDeviceUUID(deviceUuid);
                            userProfileDao.saveProfile(userProfile);

                            showProgress(false);
                            // A null or invalid result takes the error path with a null error,
                            // since no RetrofitError exists in that case.
                            if (userData != null && userData.isValid()) {
                                listener.onAuthenticated(userData);
                            } else {
                                showSignupError(null);
                            }
                        }
                    });
        }
    }

    /**
     * Searches Google accounts first and falls back to Amazon accounts only when no Google account
     * has a non-empty name; returns null when neither type yields one.
     */
    private String getDeviceAccountName() {
        AccountManager accountManager = AccountManager.get(getActivity());
        String accountName;

        // first try Google account
        Account[] googleAccounts = accountManager.getAccountsByType("com.google");
        accountName = findFirstAccountName(googleAccounts);
        // if no google account found, try Amazon account
        if (accountName == null) {
            Account[] amazonAccounts = accountManager.getAccountsByType("com.amazon.account");
            accountName = findFirstAccountName(amazonAccounts);
        }

        return accountName;
    }

    /**
     * Returns the first non-empty name in array order, or null for an empty array or one with only
     * empty names.
     */
    private String findFirstAccountName(Account[] accounts) {
        String accountName = null;
        for (Account account : accounts) {
            if (!StringUtils.isEmpty(account.name)) {
                accountName = account.name;
                break;
            }
        }
        return accountName;
    }

    private void showSignupError(RetrofitError error) {
        // The error may be null when the server replied but the result was invalid.
        Timber.e(error, "Could not signup to Carpio");
        FragmentActivity activity = getActivity();

        // The activity can be null if the fragment was detached before the request finished; in
        // that case no alert or field error is shown.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            // Set up the buttons
            builder.setPositiveButton(R.string.ok, null);

            RetrofitErrorParser parser = new RetrofitErrorParser(error);
            // Network and server errors show a connection message, and client errors show a
            // failure alert. In any other case the server's error codes are parsed and mapped to
            // field errors. A duplicate or unconfirmed email also shows an alert offering a retry;
            // other codes only mark fields and show no alert.
            if (parser.isNetworkError() || parser.isServerError()) {
                builder.setMessage(R.string.error_internet).show();
            } else if (parser.isClientError()) {
                builder.setTitle(R.string.login_dialog_failed_title).setMessage(R.string.login_dialog_failed_title).show();
            } else {
                List<String> errorCodes = parser.parseErrors();
                if (errorCodes.contains("createBadPassword")) {
                    mPassword.setError(getString(R.string.error_create_bad_password));
                }
                if (errorCodes.contains("createBadFullName")) {
                    mName.setError(getString(R.string.error_create_bad_name));
                }
                if (errorCodes.contains("createBadEmail")) {
                    mEmail.setError(getString(R.string.error_create_bad_email));
                }
                if (errorCodes.contains("createDupEmail") || errorCodes.contains("createConfirmEmail")) {
                    builder.setTitle(R.string.login_dialog_failed_title)
                            .setNegativeButton(R.string.verify_show_log, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.onRetry();
                                    // This dismiss closes the signup dialog fragment, while the
                                    // alert closes itself when its button is clicked.
                                    dismiss();
                                }
                            })
                            .setMessage(R.string.error_create_dup_email)
                            .show();
                }
            }

        }
    }
}
