/*
 * Injects the authentication service and the profile store into a SignupDialogFragment by pulling
 * one value from each provider and writing it into the fragment's package-visible fields.
 */
package com.zalmevo.carpio.gui.authentication;

import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.rest.api.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupDialogFragment_MembersInjector implements MembersInjector<SignupDialogFragment> {
  private final Provider<AuthenticationService> authenticationServiceProvider;
  private final Provider<UserProfileDao> userProfileDaoProvider;

  public SignupDialogFragment_MembersInjector(Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileDao> userProfileDaoProvider) {  
      // These asserts run only when assertions are enabled; otherwise a null provider fails later,
      // inside injectFields.
      assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
      assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<SignupDialogFragment> create(Provider<AuthenticationService> authenticationServiceProvider, Provider<UserProfileDao> userProfileDaoProvider) {  
      return new SignupDialogFragment_MembersInjector(authenticationServiceProvider, userProfileDaoProvider);
  }

  @Override
  public void injectMembers(SignupDialogFragment instance) {  
      injectFields(instance);
  }

  /**
   * Each call asks each provider for a value, so the provider decides whether the fragment gets a
   * shared or a fresh instance.
   */
  public void injectFields(SignupDialogFragment instance) {  
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
      instance.authenticationService = authenticationServiceProvider.get();
    
      instance.userProfileDao = userProfileDaoProvider.get();
  }
}
