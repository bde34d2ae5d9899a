/*
 * Fills GeneralSettingsActivity's generalSettingDao field from a Provider. create and the
 * constructor only store the provider; their assert runs only when assertions are enabled.
 * injectMembers throws NullPointerException for a null activity and otherwise assigns the field
 * from daoProvider.get().
 */
package com.zalmevo.carpio.gui.settings;

import com.zalmevo.carpio.db.dao.GeneralSettingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsActivity_MembersInjector implements MembersInjector<GeneralSettingsActivity> {
  @SuppressWarnings("NullableProblems")
  private final Provider<GeneralSettingDao> daoProvider;

  public GeneralSettingsActivity_MembersInjector(@SuppressWarnings("NullableProblems") Provider<GeneralSettingDao> daoProvider) {  
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<GeneralSettingsActivity> create(Provider<GeneralSettingDao> daoProvider) {    return new GeneralSettingsActivity_MembersInjector(daoProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.generalSettingDao = daoProvider.get();
  }
}
