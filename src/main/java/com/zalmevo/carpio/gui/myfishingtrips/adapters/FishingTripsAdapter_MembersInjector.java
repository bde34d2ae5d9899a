/*
 * Fills the fishing-trip, general-setting and user-profile DAO fields of a FishingTripsAdapter
 * from Dagger providers. The providers are captured once, and each injectMembers call resolves
 * them with get() and assigns the results to the adapter's package-visible fields.
 */
package com.zalmevo.carpio.gui.myfishingtrips.adapters;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripsAdapter_MembersInjector implements MembersInjector<FishingTripsAdapter> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  public FishingTripsAdapter_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {
    // The asserts only run with JVM assertions enabled; otherwise a null provider surfaces later
    // as a NullPointerException at get().
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<FishingTripsAdapter> create(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {
    return new FishingTripsAdapter_MembersInjector(
        fishingTripDaoProvider,
        generalSettingDaoProvider,
        userProfileDaoProvider);
  }

  @Override
  public void injectMembers(FishingTripsAdapter instance) {
    // A null adapter is rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No base injector is called, so these three fields are the only ones this injector sets.
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.generalSettingDao = generalSettingDaoProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
