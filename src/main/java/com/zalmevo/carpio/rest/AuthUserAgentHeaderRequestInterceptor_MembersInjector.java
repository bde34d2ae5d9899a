/*
 * A Dagger members injector that fills the userProfileDao field of an
 * AuthUserAgentHeaderRequestInterceptor from a provider. The field has package access, so the
 * direct assignment below works only from this package.
 */
package com.zalmevo.carpio.rest;

import com.zalmevo.carpio.db.dao.UserProfileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthUserAgentHeaderRequestInterceptor_MembersInjector implements MembersInjector<AuthUserAgentHeaderRequestInterceptor> {
  private final Provider<UserProfileDao> userProfileDaoProvider;

  public AuthUserAgentHeaderRequestInterceptor_MembersInjector(Provider<UserProfileDao> userProfileDaoProvider) {  
    // This check runs only when assertions are enabled.
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<AuthUserAgentHeaderRequestInterceptor> create(Provider<UserProfileDao> userProfileDaoProvider) {  
    return new AuthUserAgentHeaderRequestInterceptor_MembersInjector(userProfileDaoProvider);
  }

  @Override
  public void injectMembers(AuthUserAgentHeaderRequestInterceptor instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection; whether each instance shares one DAO depends on the provider's
    // scope.
    instance.userProfileDao = userProfileDaoProvider.get();
  }

}
