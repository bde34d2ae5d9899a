/*
 * Gives a StatisticsAdapter its trip, catch and settings DAOs, each assigned directly from a
 * provider captured at construction. Each injectMembers call reads all three providers, in that
 * order, and overwrites any earlier values. It mirrors the general-statistics adapter injector
 * field for field.
 */
package com.zalmevo.carpio.gui.statistics.adapter;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsAdapter_MembersInjector implements MembersInjector<StatisticsAdapter> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<CatchDao> catchDaoProvider;

  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  public StatisticsAdapter_MembersInjector(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider) {  
    // The null checks here depend on assertions being enabled. With them off, a null provider is
    // stored.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<StatisticsAdapter> create(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider) {  
    return new StatisticsAdapter_MembersInjector(fishingTripDaoProvider, catchDaoProvider, generalSettingDaoProvider);
  }

  @Override
  public void injectMembers(StatisticsAdapter instance) {  
    // A null adapter is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called per injection, so sharing one DAO across adapters depends on the provider's
    // scope.
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.catchDao = catchDaoProvider.get();
    instance.generalSettingDao = generalSettingDaoProvider.get();
  }
}
