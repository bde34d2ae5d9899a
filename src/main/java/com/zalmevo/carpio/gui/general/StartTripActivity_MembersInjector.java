/*
 * Built by create or the constructor with one Provider per DAO. Each injectMembers call asks every
 * provider anew and writes StartTripActivity's package-visible fields directly.
 * StartTripActivity.onCreate requests injection before it touches any DAO.
 */
package com.zalmevo.carpio.gui.general;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected DAO fields of StartTripActivity from their providers.
 */
public final class StartTripActivity_MembersInjector
    implements MembersInjector<StartTripActivity> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider;

  private final Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;

  public StartTripActivity_MembersInjector(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider fails later,
    // in injectMembers.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert fishingTripSettingsDaoProvider != null;
    this.fishingTripSettingsDaoProvider = fishingTripSettingsDaoProvider;
    assert rodHookBaitHistoryDaoProvider != null;
    this.rodHookBaitHistoryDaoProvider = rodHookBaitHistoryDaoProvider;
  }

  /**
   * A static factory, equal to calling the constructor.
   */
  public static MembersInjector<StartTripActivity> create(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider) {
    return new StartTripActivity_MembersInjector(
        fishingTripDaoProvider,
        fishingTripSettingsDaoProvider,
        rodHookBaitHistoryDaoProvider);
  }

  @Override
  public void injectMembers(StartTripActivity instance) {
    // Fails at once on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three fields are independent, so their order does not matter.
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.fishingTripSettingsDao = fishingTripSettingsDaoProvider.get();
    instance.rodHookBaitHistoryDao = rodHookBaitHistoryDaoProvider.get();
  }
}
