/*
 * Fills the two DAO fields of a ManageFishingTripFragment plus the one inherited from
 * BaseFragment. A single GeneralSettingDao provider serves both the base-class field, set through
 * BaseFragment_MembersInjector, and generalSettingDao5. The FishingTripDao provider fills
 * fishingTripDao.
 */
package com.zalmevo.carpio.gui.myfishingtrips.dialogs;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageFishingTripFragment_MembersInjector implements MembersInjector<ManageFishingTripFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public ManageFishingTripFragment_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {
    // The asserts only run with JVM assertions enabled; a null provider otherwise fails at get()
    // during injection.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<ManageFishingTripFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {
    return new ManageFishingTripFragment_MembersInjector(
        generalSettingDaoProvider,
        fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(ManageFishingTripFragment instance) {
    // A null fragment is rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    instance.fishingTripDao = fishingTripDaoProvider.get();
    // This is a second get() on the same provider, so whether it returns the same object as the
    // base-class field depends on that provider's scoping.
    instance.generalSettingDao5 = generalSettingDaoProvider.get();
  }
}
