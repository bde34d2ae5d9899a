/*
 * Gives the dialog's positive button the login click handler once the dialog is shown, since
 * AlertDialog buttons can't be fetched with getButton before then. Setting a listener on the
 * button directly replaces the default handler, which would otherwise dismiss the dialog.
 */
package com.zalmevo.carpio.gui.authentication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class LoginDialogFragment$ShowListener implements DialogInterface.OnShowListener {
  final LoginDialogFragment fragment;

  /**
   * The dialog whose button is replaced; onShow uses this field rather than its own argument.
   */
  final Dialog dia;

  LoginDialogFragment$ShowListener(LoginDialogFragment fragment, Dialog dia) {
    this.fragment = fragment;
    this.dia = dia;
  }

  @Override
  public void onShow(DialogInterface dialog) {
    // The cast holds because onCreateDialog builds this dialog with an AlertDialog.Builder.
    AlertDialog ad = (AlertDialog) dia;
    ad.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new LoginDialogFragment$ShowListener$LoginClickListener(this));
  }
}
