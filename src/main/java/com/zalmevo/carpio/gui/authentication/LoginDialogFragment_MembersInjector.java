/*
 * Writes the authentication service into a LoginDialogFragment's injected field. The provider is
 * asked again on each injectMembers call, and create is a static factory for the same object.
 */
package com.zalmevo.carpio.gui.authentication;

import com.zalmevo.carpio.rest.api.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDialogFragment_MembersInjector
    implements MembersInjector<LoginDialogFragment> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  public LoginDialogFragment_MembersInjector(
      Provider<AuthenticationService> authenticationServiceProvider) {
    // Checked only when Java assertions are enabled.
    assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<LoginDialogFragment> create(
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new LoginDialogFragment_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(LoginDialogFragment instance) {
    // Null targets are rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
