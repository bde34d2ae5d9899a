/*
 * Runs attemptLogin on each done action the base editor listener passes on; onCreateDialog
 * attaches this listener to the password field.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalmevo.carpio.gui.util.OnDoneEditorActionListener;

class LoginDialogFragment$DoneKeyListener extends OnDoneEditorActionListener {
  final LoginDialogFragment fragment;

  LoginDialogFragment$DoneKeyListener(LoginDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onDoneAction(TextView v, int actionId, KeyEvent event) {
    fragment.attemptLogin();
    return true;
  }
}
