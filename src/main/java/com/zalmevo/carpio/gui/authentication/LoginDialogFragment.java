/*
 * Shows a login dialog with email and password fields and sends the credentials to the
 * authentication service. onAttach finds the listener that results go to, onCreate injects the
 * service, and onCreateDialog builds the dialog and binds its fields. attemptLogin validates the
 * input, shows progress and starts an asynchronous login. Its callback hides the progress and then
 * either reports success or shows an error.
 */
package com.zalmevo.carpio.gui.authentication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.util.FragmentUtils;
import com.zalmevo.carpio.rest.api.AuthenticationService;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * A Fragment that hosts a login dialog, taking care of communicating with
 * the server and handing the authentication result to the listener.
 */
public class LoginDialogFragment extends DialogFragment {

    @Inject
    AuthenticationService authenticationService;

    IAuthenticationListener authListener;

    /**
     * Created lazily on first use and then reused, so showing and hiding always act on the same
     * dialog.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.editEmail)
    EditText editEmail;

    @BindView(R.id.editPassword)
    EditText editPassword;

    // Lets the callback classes reach the private helpers below.
    static void showErrorOf(LoginDialogFragment fragment, RetrofitError retrofitError) {
        fragment.showError(retrofitError);
    }

    static void showProgressOf(LoginDialogFragment fragment, boolean showIt) {
        fragment.showProgress(showIt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateDialog, so authenticationService is set before
        // any view can call attemptLogin.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    final void attemptLogin() {
        String email = editEmail.getText().toString();
        String password = editPassword.getText().toString();
        // Both checks run even if the first fails, so both fields can show errors at once.
        // Example: email "abc" (3 chars) and password "ab" (2 chars) flag both fields and send
        // nothing.
        boolean error = false;
        if (email.length() < 4) {
            editEmail.setError(getString(R.string.emailInvalid));
            error = true;
        }
        if (password.length() < 3) {
            editPassword.setError(getString(R.string.passwordTooShort));
            error = true;
        }
        if (!error) {
            showProgress(true);
            // Sent along with the credentials: the device type, chosen from the isTablet boolean
            // resource, and the platform's ANDROID_ID.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            String deviceType = isTablet ? "android-tablet" : "android";
            String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            authenticationService.login(email, password, deviceId, deviceType,
                    new LoginDialogFragment$LoginCallback(this));
        }
    }

    /**
     * Picks the message by error kind: a network error gives networkError, a server or client
     * error gives connectionFailed, and anything else keeps loginError. Nothing is shown when the
     * fragment has no activity.
     */
    private void showError(final RetrofitError retrofitError) {
        RetrofitErrorParser errorParser = new RetrofitErrorParser(retrofitError);
        FragmentActivity activity = getActivity();
        int messageId = R.string.loginError;
        if (activity != null) {
            if (!errorParser.isNetworkError()) {
                if (errorParser.isServerError()
                        || errorParser.isClientError()) {
                    messageId = R.string.connectionFailed;
                } else if (errorParser.isConflict()
                        && errorParser.parseErrors()
                        .contains("loginInvalidPwd")) {
                    messageId = R.string.loginError;
                }
            } else {
                messageId = R.string.networkError;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.connectionFailed)
                    .setMessage(messageId)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    /**
     * Creates the progress dialog on the first call using the current activity, then shows or
     * dismisses that same instance. Example: showProgress(true) in attemptLogin, then
     * showProgress(false) from the callback, dismisses it.
     */
    private void showProgress(boolean showIt) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.loggingIn));
        }
        if (showIt) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The found listener is cast here; a non-null result that is not an
        // IAuthenticationListener fails with a ClassCastException.
        authListener = (IAuthenticationListener) FragmentUtils.findListener(this, IAuthenticationListener.class);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button has no listener of its own.
        // LoginDialogFragment$ShowListener$LoginClickListener, reached through the show listener
        // set below, is what calls attemptLogin.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.DialogTheme)
                .setTitle(getString(R.string.menuLogin))
                .setNegativeButton(getString(R.string.cancel), new LoginDialogFragment$CancelClickListener(this))
                .setPositiveButton(getString(R.string.menuLogin), null);
        View layout = getActivity().getLayoutInflater().inflate(R.layout.dia_login, null);
        // Binding must come before the password listener is set, since editPassword stays null
        // until this call fills it from the inflated layout.
        ButterKnife.bind(this, layout);

        editPassword.setOnEditorActionListener(new LoginDialogFragment$DoneKeyListener(this));

        builder.setView(layout);
        Dialog dia = builder.create();
        dia.setOnShowListener(new LoginDialogFragment$ShowListener(this, dia));
        // Touching outside cancels the dialog without going through
        // LoginDialogFragment$CancelClickListener.
        dia.setCanceledOnTouchOutside(true);

        return dia;
    }

}
