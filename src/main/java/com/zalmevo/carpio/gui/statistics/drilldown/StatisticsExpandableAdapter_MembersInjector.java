/*
 * Sets the single settings DAO field on a StatisticsExpandableAdapter from one provider captured
 * at construction, reading it on every injectMembers call.
 */
package com.zalmevo.carpio.gui.statistics.drilldown;

import com.zalmevo.carpio.db.dao.GeneralSettingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsExpandableAdapter_MembersInjector implements MembersInjector<StatisticsExpandableAdapter> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  public StatisticsExpandableAdapter_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider) {  
    // This check runs only with assertions enabled.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
  }

  public static MembersInjector<StatisticsExpandableAdapter> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider) {  
    return new StatisticsExpandableAdapter_MembersInjector(generalSettingDaoProvider);
  }

  @Override
  public void injectMembers(StatisticsExpandableAdapter instance) {  
    // A null adapter throws before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() result and overwrites the field.
    instance.generalSettingDao = generalSettingDaoProvider.get();
  }
}
