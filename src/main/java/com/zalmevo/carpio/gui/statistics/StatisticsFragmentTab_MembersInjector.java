/*
 * Supplies a StatisticsFragmentTab with its settings and trip DAOs. The settings DAO goes through
 * the shared base-fragment injector and the trip DAO is set on the tab itself. Both providers are
 * fixed when the injector is built and are read on every injectMembers call.
 */
package com.zalmevo.carpio.gui.statistics;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragmentTab_MembersInjector implements MembersInjector<StatisticsFragmentTab> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public StatisticsFragmentTab_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {  
    // Checked only under enabled assertions. Without them a null provider is stored silently.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<StatisticsFragmentTab> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {  
    return new StatisticsFragmentTab_MembersInjector(generalSettingDaoProvider, fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(StatisticsFragmentTab instance) {  
    // Fails fast on a null tab rather than reaching into its fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, through the helper that owns it, with the provider
    // passed unchanged.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // Each call takes a new value from get(), so repeated injection replaces the previous DAO
    // reference.
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
