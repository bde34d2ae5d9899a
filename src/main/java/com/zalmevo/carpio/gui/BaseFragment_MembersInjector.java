/*
 * Sets BaseFragment's generalSettingDao from a Dagger Provider, once per injectMembers call.
 */
package com.zalmevo.carpio.gui;

import com.zalmevo.carpio.db.dao.GeneralSettingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  public BaseFragment_MembersInjector(Provider<GeneralSettingDao> generalSettingDaoProvider) {  
    // Checked only when assertions are enabled.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<GeneralSettingDao> generalSettingDaoProvider) {  
      return new BaseFragment_MembersInjector(generalSettingDaoProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment is rejected with NullPointerException; the static injectGeneralSettingDao
    // below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every injection, so any scoping is up to the provider.
    instance.generalSettingDao = generalSettingDaoProvider.get();
  }

  public static void injectGeneralSettingDao(BaseFragment instance, Provider<GeneralSettingDao> generalSettingDaoProvider) {
    instance.generalSettingDao = generalSettingDaoProvider.get();
  }
}
