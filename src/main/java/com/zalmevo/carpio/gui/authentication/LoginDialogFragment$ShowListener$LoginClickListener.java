/*
 * Click handler that runs attemptLogin on the fragment reached through its show listener, the same
 * entry point that the password field's done action uses.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.View;

class LoginDialogFragment$ShowListener$LoginClickListener implements View.OnClickListener {
  final LoginDialogFragment$ShowListener showListener;

  LoginDialogFragment$ShowListener$LoginClickListener(LoginDialogFragment$ShowListener showListener) {
    this.showListener = showListener;
  }

  @Override
  public void onClick(View v) {
    showListener.fragment.attemptLogin();
  }
}
