/*
 * Fills the four injected DAO fields of a CatchDao, one Provider for each. CatchDao's constructor
 * asks the application component for injection before it assigns its own dao. newCatch,
 * deleteCatch, purge, restore and updateTrip all depend on these fields being set.
 */
package com.zalmevo.carpio.db.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchDao_MembersInjector
    implements MembersInjector<CatchDao> {
  private final Provider<CatchMultimediaDao> multimediaDaoProvider;
  private final Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;
  private final Provider<WeatherDao> weatherDaoProvider;
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public CatchDao_MembersInjector(Provider<CatchMultimediaDao> multimediaDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<FishingTripDao> fishingTripDaoProvider) {  
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled.
    assert multimediaDaoProvider != null;
    this.multimediaDaoProvider = multimediaDaoProvider;
    assert rodHookBaitHistoryDaoProvider != null;
    this.rodHookBaitHistoryDaoProvider = rodHookBaitHistoryDaoProvider;
    assert weatherDaoProvider != null;
    this.weatherDaoProvider = weatherDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<CatchDao> create(Provider<CatchMultimediaDao> multimediaDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<WeatherDao> weatherDaoProvider, Provider<FishingTripDao> fishingTripDaoProvider) {  
    return new CatchDao_MembersInjector(multimediaDaoProvider, rodHookBaitHistoryDaoProvider, weatherDaoProvider, fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(CatchDao instance) {
    // A null target is rejected before any provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get runs once per injection, in this order. The fields stay null until this
    // method runs.
    instance.multimediaDao = multimediaDaoProvider.get();
    instance.rodHookBaitHistoryDao = rodHookBaitHistoryDaoProvider.get();
    instance.weatherDao = weatherDaoProvider.get();
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
