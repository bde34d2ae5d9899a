/*
 * Fills the data-access fields of a GeneralStatisticsFragmentTab from two providers held since
 * construction. On each injectMembers call, the settings field is handed to the base-fragment
 * injector and the trip field is assigned directly.
 */
package com.zalmevo.carpio.gui.statistics;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralStatisticsFragmentTab_MembersInjector implements MembersInjector<GeneralStatisticsFragmentTab> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public GeneralStatisticsFragmentTab_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // only fails later, during injection.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<GeneralStatisticsFragmentTab> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {  
    return new GeneralStatisticsFragmentTab_MembersInjector(generalSettingDaoProvider, fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(GeneralStatisticsFragmentTab instance) {  
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a DAO, so the base-fragment helper decides when get() is
    // called.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // get() runs on every injection, so whether tabs share one DAO depends on the provider. The
    // field must stay visible to this package.
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
