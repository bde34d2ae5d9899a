/*
 * Supplies a FishingTripSettingsDao with its FishingTripDao, taking a value from the stored
 * provider on each injectMembers call.
 */
package com.zalmevo.carpio.db.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripSettingsDao_MembersInjector implements MembersInjector<FishingTripSettingsDao> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public FishingTripSettingsDao_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider) {
    // As a Java assert this check runs only with assertions enabled, and a null target below is
    // rejected with an explicit NullPointerException.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  @Override
  public void injectMembers(FishingTripSettingsDao instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }

  public static MembersInjector<FishingTripSettingsDao> create(
      Provider<FishingTripDao> fishingTripDaoProvider) {
    return new FishingTripSettingsDao_MembersInjector(fishingTripDaoProvider);
  }
}
