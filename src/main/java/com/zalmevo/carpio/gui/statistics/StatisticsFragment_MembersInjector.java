/*
 * Gives a StatisticsFragment its settings DAO through the base-fragment injector and its trip DAO
 * by direct field assignment. It has the same shape as the tab injector, and the two providers are
 * captured once and read on each injection.
 */
package com.zalmevo.carpio.gui.statistics;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public StatisticsFragment_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {  
    // With assertions disabled, a null provider passes these checks and only surfaces when
    // injectMembers runs.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  /**
   * Factory equivalent to the constructor, exposed as the MembersInjector interface.
   */
  public static MembersInjector<StatisticsFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {  
    return new StatisticsFragment_MembersInjector(generalSettingDaoProvider, fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {  
    // A null fragment triggers an immediate NullPointerException with a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // Requires the fragment's fishingTripDao field to be visible to this package.
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
