/*
 * Fills the dependency fields of a CarpioSyncAdapter from seventeen providers: three REST services
 * and fourteen DAOs. The providers are captured once, through create or the constructor. Each
 * injectMembers call asks every provider for a value and writes it straight into the matching
 * field of the adapter. Those adapter fields must therefore be reachable from this package and
 * must not be final. Nothing is cached here, so whether two injected adapters share a DAO or
 * service depends only on what each provider returns.
 */
package com.zalmevo.carpio.syncadapter;

import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.rest.api.AuthenticationService;
import com.zalmevo.carpio.rest.api.UserProfileService;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpioSyncAdapter_MembersInjector implements MembersInjector<CarpioSyncAdapter> {
  /**
   * Each field holds a factory, not the dependency itself. The value is pulled only when
   * injectMembers runs, so one injector can fill several adapters.
   */
  private final Provider<SyncService> syncServiceProvider;
  private final Provider<UserProfileService> userProfileServiceProvider;
  private final Provider<AuthenticationService> authenticationServiceProvider;
  private final Provider<UserProfileDao> userProfileDaoProvider;
  private final Provider<LocationDao> locationDaoProvider;
  private final Provider<ManufacturerDao> manufacturerDaoProvider;
  private final Provider<BoiliesTypeDao> boiliesTypeDaoProvider;
  private final Provider<BoiliesDao> boiliesDaoProvider;
  private final Provider<FishingTripDao> fishingTripDaoProvider;
  private final Provider<CatchDao> catchDaoProvider;
  private final Provider<WeatherDao> weatherDaoProvider;
  private final Provider<FishingTripNoteDao> fishingTripNoteDaoProvider;
  private final Provider<HookBaitDao> hookBaitDaoProvider;
  private final Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider;
  private final Provider<CatchMultimediaDao> catchMultimediaDaoProvider;
  private final Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider;
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  /**
   * The argument order matches the field order: services first, then DAOs.
   */
  public CarpioSyncAdapter_MembersInjector(
      Provider<SyncService> syncServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<LocationDao> locationDaoProvider,
      Provider<ManufacturerDao> manufacturerDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<WeatherDao> weatherDaoProvider,
      Provider<FishingTripNoteDao> fishingTripNoteDaoProvider,
      Provider<HookBaitDao> hookBaitDaoProvider,
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider,
      Provider<CatchMultimediaDao> catchMultimediaDaoProvider,
      Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider) {
    // These asserts are evaluated only when Java assertions are enabled. With assertions off, a
    // null provider is stored unchecked and fails with a NullPointerException only when
    // injectMembers calls get on it.
    assert syncServiceProvider != null;
    this.syncServiceProvider = syncServiceProvider;
    assert userProfileServiceProvider != null;
    this.userProfileServiceProvider = userProfileServiceProvider;
    assert authenticationServiceProvider != null;
    this.authenticationServiceProvider = authenticationServiceProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
    assert locationDaoProvider != null;
    this.locationDaoProvider = locationDaoProvider;
    assert manufacturerDaoProvider != null;
    this.manufacturerDaoProvider = manufacturerDaoProvider;
    assert boiliesTypeDaoProvider != null;
    this.boiliesTypeDaoProvider = boiliesTypeDaoProvider;
    assert boiliesDaoProvider != null;
    this.boiliesDaoProvider = boiliesDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
    assert weatherDaoProvider != null;
    this.weatherDaoProvider = weatherDaoProvider;
    assert fishingTripNoteDaoProvider != null;
    this.fishingTripNoteDaoProvider = fishingTripNoteDaoProvider;
    assert hookBaitDaoProvider != null;
    this.hookBaitDaoProvider = hookBaitDaoProvider;
    assert fishingTripSettingsDaoProvider != null;
    this.fishingTripSettingsDaoProvider = fishingTripSettingsDaoProvider;
    assert catchMultimediaDaoProvider != null;
    this.catchMultimediaDaoProvider = catchMultimediaDaoProvider;
    assert fishingTripNoteMultimediaDaoProvider != null;
    this.fishingTripNoteMultimediaDaoProvider = fishingTripNoteMultimediaDaoProvider;
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector, so callers depend only on
   * that interface. It adds no behaviour beyond the constructor.
   */
  public static MembersInjector<CarpioSyncAdapter> create(
      Provider<SyncService> syncServiceProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<LocationDao> locationDaoProvider,
      Provider<ManufacturerDao> manufacturerDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<WeatherDao> weatherDaoProvider,
      Provider<FishingTripNoteDao> fishingTripNoteDaoProvider,
      Provider<HookBaitDao> hookBaitDaoProvider,
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider,
      Provider<CatchMultimediaDao> catchMultimediaDaoProvider,
      Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider) {
    // Arguments are passed through unchanged and in the same order, so create and the constructor
    // take their providers in identical positions.
    return new CarpioSyncAdapter_MembersInjector(syncServiceProvider, userProfileServiceProvider, authenticationServiceProvider, userProfileDaoProvider, locationDaoProvider, manufacturerDaoProvider, boiliesTypeDaoProvider, boiliesDaoProvider, fishingTripDaoProvider, catchDaoProvider, weatherDaoProvider, fishingTripNoteDaoProvider, hookBaitDaoProvider, fishingTripSettingsDaoProvider, catchMultimediaDaoProvider, fishingTripNoteMultimediaDaoProvider, generalSettingDaoProvider);
  }

  /**
   * The null check runs before any provider is touched. A null adapter therefore fails at once
   * with a clear message, and no provider's get is ever called.
   */
  @Override
  public void injectMembers(CarpioSyncAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, with one get per provider per call. If a get throws,
    // the fields before it are already assigned and the later ones keep their previous values.
    instance.syncService = syncServiceProvider.get();
    instance.userProfileService = userProfileServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
    instance.locationDao = locationDaoProvider.get();
    instance.manufacturerDao = manufacturerDaoProvider.get();
    instance.boiliesTypeDao = boiliesTypeDaoProvider.get();
    instance.boiliesDao = boiliesDaoProvider.get();
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.catchDao = catchDaoProvider.get();
    instance.weatherDao = weatherDaoProvider.get();
    instance.fishingTripNoteDao = fishingTripNoteDaoProvider.get();
    instance.hookBaitDao = hookBaitDaoProvider.get();
    instance.fishingTripSettingsDao = fishingTripSettingsDaoProvider.get();
    instance.catchMultimediaDao = catchMultimediaDaoProvider.get();
    instance.fishingTripNoteMultimediaDao = fishingTripNoteMultimediaDaoProvider.get();
    // After this last assignment, each listed field of the adapter refers to what its provider
    // returned, and the adapter can use the services and DAOs.
    instance.generalSettingDao = generalSettingDaoProvider.get();
  }
}
