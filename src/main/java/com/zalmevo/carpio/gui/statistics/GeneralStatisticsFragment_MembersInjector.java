/*
 * Populates a GeneralStatisticsFragment with three DAOs taken from providers fixed at
 * construction. The settings DAO goes through the base-fragment injector, which is shared with
 * other fragments. The trip and catch DAOs are written straight into the fragment's own fields.
 * Every injectMembers call fetches fresh values from all three providers in that order.
 */
package com.zalmevo.carpio.gui.statistics;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralStatisticsFragment_MembersInjector implements MembersInjector<GeneralStatisticsFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<CatchDao> catchDaoProvider;

  public GeneralStatisticsFragment_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider) {  
    // Null checks are asserts, so with assertions off a null provider is accepted here and breaks
    // at injection time instead.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
  }

  public static MembersInjector<GeneralStatisticsFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider) {  
    // Static factory returning the interface type, equivalent to calling the constructor with the
    // same three providers.
    return new GeneralStatisticsFragment_MembersInjector(generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider);
  }

  @Override
  public void injectMembers(GeneralStatisticsFragment instance) {  
    // A null target fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    instance.fishingTripDao = fishingTripDaoProvider.get();
    // Assigned directly, so the fragment's catchDao field cannot be private. Assigning it twice
    // just overwrites it with a new get() result.
    instance.catchDao = catchDaoProvider.get();
  }
}
