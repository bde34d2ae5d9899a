/*
 * Supplies SyncSettingsAlertDialog's userProfileDao from a Provider. The constructor and create
 * only store the provider, and their assert runs only with assertions enabled. injectMembers
 * throws NullPointerException for a null dialog and otherwise sets the field from
 * userProfileDaoProvider.get() on each call.
 */
package com.zalmevo.carpio.gui.settings;

import com.zalmevo.carpio.db.dao.UserProfileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncSettingsAlertDialog_MembersInjector implements MembersInjector<SyncSettingsAlertDialog> {
  @SuppressWarnings("NullableProblems")
  private final Provider<UserProfileDao> userProfileDaoProvider;

  public SyncSettingsAlertDialog_MembersInjector(@SuppressWarnings("NullableProblems") Provider<UserProfileDao> userProfileDaoProvider) {  
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<SyncSettingsAlertDialog> create(Provider<UserProfileDao> userProfileDaoProvider) {    return new SyncSettingsAlertDialog_MembersInjector(userProfileDaoProvider);
  }

  @Override
  public void injectMembers(SyncSettingsAlertDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
