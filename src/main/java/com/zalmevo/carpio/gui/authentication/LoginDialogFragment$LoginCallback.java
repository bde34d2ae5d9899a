/*
 * Receives the login response and hides the progress dialog on both paths. A request failure
 * passes the RetrofitError to the error display. A reply that is null or fails isValid passes null
 * there instead. A valid result goes to the listener and closes the dialog.
 */
package com.zalmevo.carpio.gui.authentication;

import com.zalmevo.carpio.rest.api.data.auth.AuthResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginDialogFragment$LoginCallback implements Callback<AuthResult> {
  final LoginDialogFragment fragment;

  LoginDialogFragment$LoginCallback(LoginDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(AuthResult authResult, Response response) {
    handleResult(authResult, response);
  }

  @Override
  public void failure(RetrofitError retrofitError) {
    LoginDialogFragment.showProgressOf(fragment, false);
    LoginDialogFragment.showErrorOf(fragment, retrofitError);
  }

  public void handleResult(AuthResult result, Response response) {
    LoginDialogFragment.showProgressOf(fragment, false);
    if (result == null || !result.isValid()) {
      LoginDialogFragment.showErrorOf(fragment, null);
    } else {
      fragment.authListener.onAuthenticated(result);
      fragment.dismiss();
    }
  }
}
