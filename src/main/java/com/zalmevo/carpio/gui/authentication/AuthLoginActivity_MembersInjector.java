/*
 * Fills the four injected fields of an AuthLoginActivity: the HTTP client, the authentication
 * service, the user profile service and the user profile DAO. Each value comes from its own
 * provider, and that provider is asked again on every injectMembers call. Whether two activities
 * share an instance is therefore up to the provider.
 */
package com.zalmevo.carpio.gui.authentication;

import com.squareup.okhttp.OkHttpClient;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.rest.api.AuthenticationService;
import com.zalmevo.carpio.rest.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthLoginActivity_MembersInjector
    implements MembersInjector<AuthLoginActivity> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  public AuthLoginActivity_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as it is.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
    assert userProfileServiceProvider != null;
    this.userProfileServiceProvider = userProfileServiceProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<AuthLoginActivity> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {
    return new AuthLoginActivity_MembersInjector(
        okHttpClientProvider,
        authenticationServiceProvider,
        userProfileServiceProvider,
        userProfileDaoProvider);
  }

  @Override
  public void injectMembers(AuthLoginActivity instance) {
    // A null instance is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one in this order; if a provider throws, the fields after it keep
    // their previous values.
    instance.okHttpClient = okHttpClientProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
    instance.userProfileService = userProfileServiceProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
