/*
 * Fills the seven injected fields of a SyncService from Provider objects. The constructor, reached
 * through the static create factory, stores one provider per dependency. injectMembers then calls
 * get() on each provider and assigns the result to the matching package-visible field. The static
 * inject methods do the same for a single field at a time, so one dependency can be set without
 * touching the others.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  /**
   * Each provider is stored once and then queried on every injection, not just the first.
   */
  private final Provider<LocationDao> locationDaoProvider;
  private final Provider<ManufacturerDao> manufacturerDaoProvider;
  private final Provider<BoiliesTypeDao> boiliesTypeDaoProvider;
  private final Provider<BoiliesDao> boiliesDaoProvider;
  private final Provider<HookBaitDao> hookBaitDaoProvider;
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;
  private final Provider<Picasso> picassoProvider;

  public SyncService_MembersInjector(
      Provider<LocationDao> locationDaoProvider,
      Provider<ManufacturerDao> manufacturerDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<HookBaitDao> hookBaitDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Picasso> picassoProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert locationDaoProvider != null;
    this.locationDaoProvider = locationDaoProvider;
    assert manufacturerDaoProvider != null;
    this.manufacturerDaoProvider = manufacturerDaoProvider;
    assert boiliesTypeDaoProvider != null;
    this.boiliesTypeDaoProvider = boiliesTypeDaoProvider;
    assert boiliesDaoProvider != null;
    this.boiliesDaoProvider = boiliesDaoProvider;
    assert hookBaitDaoProvider != null;
    this.hookBaitDaoProvider = hookBaitDaoProvider;
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Only forwards to the constructor, so callers depend on the MembersInjector interface rather
   * than on this class.
   */
  public static MembersInjector<SyncService> create(
      Provider<LocationDao> locationDaoProvider,
      Provider<ManufacturerDao> manufacturerDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<HookBaitDao> hookBaitDaoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Picasso> picassoProvider) {  return new SyncService_MembersInjector(locationDaoProvider, manufacturerDaoProvider, boiliesTypeDaoProvider, boiliesDaoProvider, hookBaitDaoProvider, generalSettingDaoProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // A null instance fails fast with a clear message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one provider call each per injection.
    instance.locationDao = locationDaoProvider.get();
    instance.manufacturerDao = manufacturerDaoProvider.get();
    instance.boiliesTypeDao = boiliesTypeDaoProvider.get();
    instance.boiliesDao = boiliesDaoProvider.get();
    instance.hookBaitDao = hookBaitDaoProvider.get();
    instance.generalSettingDao = generalSettingDaoProvider.get();
    instance.picasso = picassoProvider.get();
  }

  /**
   * Each of these static helpers fetches from the given provider and sets one field, leaving the
   * rest of the instance unchanged.
   */
  public static void injectLocationDao(SyncService instance, Provider<LocationDao> locationDaoProvider) {
    instance.locationDao = locationDaoProvider.get();
  }

  public static void injectManufacturerDao(SyncService instance, Provider<ManufacturerDao> manufacturerDaoProvider) {
    instance.manufacturerDao = manufacturerDaoProvider.get();
  }

  public static void injectBoiliesTypeDao(SyncService instance, Provider<BoiliesTypeDao> boiliesTypeDaoProvider) {
    instance.boiliesTypeDao = boiliesTypeDaoProvider.get();
  }

  public static void injectBoiliesDao(SyncService instance, Provider<BoiliesDao> boiliesDaoProvider) {
    instance.boiliesDao = boiliesDaoProvider.get();
  }

  public static void injectHookBaitDao(SyncService instance, Provider<HookBaitDao> hookBaitDaoProvider) {
    instance.hookBaitDao = hookBaitDaoProvider.get();
  }

  public static void injectGeneralSettingDao(SyncService instance, Provider<GeneralSettingDao> generalSettingDaoProvider) {
    instance.generalSettingDao = generalSettingDaoProvider.get();
  }

  public static void injectPicasso(SyncService instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}
