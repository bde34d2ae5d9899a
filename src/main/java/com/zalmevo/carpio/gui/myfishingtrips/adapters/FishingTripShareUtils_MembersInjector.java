/*
 * Fills the five @Inject fields of FishingTripShareUtils from Dagger providers. The constructor or
 * the static create factory captures one provider per field. injectMembers resolves each provider
 * with get() and writes the result directly into the package-visible field. FishingTripShareUtils
 * has no base-class injector, so every dependency it needs is set here.
 */
package com.zalmevo.carpio.gui.myfishingtrips.adapters;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripShareUtils_MembersInjector implements MembersInjector<FishingTripShareUtils> {
  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  public FishingTripShareUtils_MembersInjector(Provider<LocationDao> locationDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<SyncService> syncServiceProvider, Provider<UserProfileDao> userProfileDaoProvider) {
    // The asserts only run with JVM assertions enabled; without them a null provider is stored and
    // fails at get() during injection.
    assert locationDaoProvider != null;
    this.locationDaoProvider = locationDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert syncServiceProvider != null;
    this.syncServiceProvider = syncServiceProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<FishingTripShareUtils> create(
      Provider<LocationDao> locationDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<SyncService> syncServiceProvider, Provider<UserProfileDao> userProfileDaoProvider) {
    return new FishingTripShareUtils_MembersInjector(
        locationDaoProvider,
        fishingTripDaoProvider,
        generalSettingDaoProvider,
        syncServiceProvider,
        userProfileDaoProvider);
  }

  @Override
  public void injectMembers(FishingTripShareUtils instance) {
    // A null target is rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is independent and runs once per injection; whether objects are shared between
    // instances depends on the providers' scoping.
    instance.locationDao = locationDaoProvider.get();
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.generalSettingDao = generalSettingDaoProvider.get();
    instance.syncService = syncServiceProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
