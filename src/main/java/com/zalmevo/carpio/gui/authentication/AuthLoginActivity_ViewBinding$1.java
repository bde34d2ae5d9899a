/*
 * Sign-up button handler: each click that the debouncing base class passes to doClick calls signUp
 * on the activity this handler was built with.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthLoginActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final AuthLoginActivity_ViewBinding binding;

  final AuthLoginActivity target;

  AuthLoginActivity_ViewBinding$1(AuthLoginActivity_ViewBinding binding, AuthLoginActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.signUp();
  }
}
