/*
 * Cancel button handler: it calls onCancel on the listener the fragment found in onAttach, then
 * dismisses the dialog.
 */
package com.zalmevo.carpio.gui.authentication;

import android.content.DialogInterface;

class LoginDialogFragment$CancelClickListener implements DialogInterface.OnClickListener {
  final LoginDialogFragment fragment;

  LoginDialogFragment$CancelClickListener(LoginDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.authListener.onCancel();
    dialog.dismiss();
  }
}
