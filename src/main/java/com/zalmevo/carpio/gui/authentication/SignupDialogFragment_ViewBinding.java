/*
 * Looks up the three text fields of the signup layout and assigns them to the fragment, and clears
 * them again on unbind.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class SignupDialogFragment_ViewBinding implements Unbinder {
  private SignupDialogFragment target;

  public SignupDialogFragment_ViewBinding(SignupDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not an EditText;
    // the quoted text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.dialog_signup_name_txt, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.dialog_signup_email_txt, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.dialog_signup_password_text, "field 'mPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    SignupDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mEmail = null;
    target.mPassword = null;
  }
}
