/*
 * Fills the injected field of CarpIOApplication: each injectMembers call asks the provider for a
 * GeneralSettingDao and writes it into generalSettingDao.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.GeneralSettingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpIOApplication_MembersInjector
    implements MembersInjector<CarpIOApplication> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  public CarpIOApplication_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider) {
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
  }

  public static MembersInjector<CarpIOApplication> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider) {
    return new CarpIOApplication_MembersInjector(generalSettingDaoProvider);
  }

  @Override
  public void injectMembers(CarpIOApplication instance) {
    // A null target fails fast with a clear NullPointerException instead of failing at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.generalSettingDao = generalSettingDaoProvider.get();
  }
}
