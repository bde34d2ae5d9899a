/*
 * Connects an AuthLoginActivity to views under a root. The Google sign-up button is stored in a
 * field and wired to signUp, and the login button is wired to login without a field. Both views
 * are kept here so that unbind can detach their click handlers and null the field.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class AuthLoginActivity_ViewBinding implements Unbinder {
  private AuthLoginActivity target;

  private View viewSignUp;

  private View viewLogin;

  public AuthLoginActivity_ViewBinding(final AuthLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSignUpWithGoogle, "field 'btnSignUpWithGoogle' and method 'signUp'");
    target.btnSignUpWithGoogle = Utils.castView(view, R.id.btnSignUpWithGoogle, "field 'btnSignUpWithGoogle'", Button.class);
    viewSignUp = view;
    view.setOnClickListener(new AuthLoginActivity_ViewBinding$1(this, target));
    // The login button is required, but only its click is bound and no field receives it.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'login'");
    viewLogin = view;
    view.setOnClickListener(new AuthLoginActivity_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    AuthLoginActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignUpWithGoogle = null;

    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
