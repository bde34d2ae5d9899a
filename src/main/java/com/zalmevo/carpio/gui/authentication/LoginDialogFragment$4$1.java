package com.zalmevo.carpio.gui.authentication;

import android.view.View;

/**
 * Replaces the positive button's default handler, so a failed check leaves the dialog open.
 */
class LoginDialogFragment$4$1 implements View.OnClickListener {
  final LoginDialogFragment$4 showListener;

  LoginDialogFragment$4$1(LoginDialogFragment$4 showListener) {
    this.showListener = showListener;
  }

  @Override
  public void onClick(View v) {
    showListener.fragment.attemptLogin();
  }
}
