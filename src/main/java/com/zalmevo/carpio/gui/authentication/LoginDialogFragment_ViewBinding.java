/*
 * Fills the fragment's email and password fields with the required EditText views under the given
 * root, throwing if either is missing or is not an EditText. unbind nulls both fields and refuses
 * a second call.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  private LoginDialogFragment target;

  public LoginDialogFragment_ViewBinding(LoginDialogFragment target, View source) {
    this.target = target;

    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.editEmail = null;
    target.editPassword = null;
  }
}
