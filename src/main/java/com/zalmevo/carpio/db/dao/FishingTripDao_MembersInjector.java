/*
 * Fills the two injected fields of a FishingTripDao, its rod hook bait history DAO and its active
 * trip cache, from providers kept since construction. Each injectMembers call asks each provider
 * for a value and writes it straight into the package-private fields.
 */
package com.zalmevo.carpio.db.dao;

import com.zalmevo.carpio.db.model.ActiveFishingTripCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripDao_MembersInjector implements MembersInjector<FishingTripDao> {
  private final Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;
  private final Provider<ActiveFishingTripCache> activeTripCacheProvider;

  public FishingTripDao_MembersInjector(
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<ActiveFishingTripCache> activeTripCacheProvider) {
    // These checks are Java asserts, so they run only when assertions are enabled; otherwise a
    // null provider shows up later as a NullPointerException inside injectMembers.
    assert rodHookBaitHistoryDaoProvider != null;
    this.rodHookBaitHistoryDaoProvider = rodHookBaitHistoryDaoProvider;
    assert activeTripCacheProvider != null;
    this.activeTripCacheProvider = activeTripCacheProvider;
  }

  @Override
  public void injectMembers(FishingTripDao instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rodHookBaitHistoryDao = rodHookBaitHistoryDaoProvider.get();
    instance.activeTripCache = activeTripCacheProvider.get();
  }

  public static MembersInjector<FishingTripDao> create(
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<ActiveFishingTripCache> activeTripCacheProvider) {
    return new FishingTripDao_MembersInjector(rodHookBaitHistoryDaoProvider, activeTripCacheProvider);
  }
}
