/*
 * Gives a StatisticsViewBuilder a settings DAO and a CatchTypes value, each from its own provider
 * captured at construction. The fields are assigned directly, settings first, on every
 * injectMembers call.
 */
package com.zalmevo.carpio.gui.statistics.drilldown;

import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsViewBuilder_MembersInjector implements MembersInjector<StatisticsViewBuilder> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<CatchTypes> catchTypesProvider;

  public StatisticsViewBuilder_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<CatchTypes> catchTypesProvider) {  
    // With assertions off, null providers pass here and fail only at injection.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert catchTypesProvider != null;
    this.catchTypesProvider = catchTypesProvider;
  }

  public static MembersInjector<StatisticsViewBuilder> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<CatchTypes> catchTypesProvider) {  
    // Same argument order as the constructor: settings DAO, then CatchTypes.
    return new StatisticsViewBuilder_MembersInjector(generalSettingDaoProvider, catchTypesProvider);
  }

  @Override
  public void injectMembers(StatisticsViewBuilder instance) {  
    if (instance == null) {
      // A null builder is rejected before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.generalSettingDao = generalSettingDaoProvider.get();
    // The builder's catchTypes field must be visible to this package. Whether builders share one
    // CatchTypes depends on the provider.
    instance.catchTypes = catchTypesProvider.get();
  }
}
