/*
 * Fills the two injectable fields of a FishingTrip through Dagger's MembersInjector contract. The
 * constructor keeps both providers. injectMembers rejects a null target, then sets catchDaoLazy to
 * a DoubleCheck.lazy wrapper, which calls the CatchDao provider only on first use and reuses that
 * result afterwards. fishingTripSettingsDao, by contrast, is fetched from its provider right away.
 * The two static inject methods each perform one of these assignments alone.
 */
package com.zalmevo.carpio.db.model;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FishingTrip_MembersInjector implements MembersInjector<FishingTrip> {
  private final Provider<CatchDao> catchDaoLazyProvider;
  private final Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider;

  public FishingTrip_MembersInjector(
      Provider<CatchDao> catchDaoLazyProvider, 
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider) {
    // These null checks run only when Java assertions are enabled.
    assert catchDaoLazyProvider != null;
    this.catchDaoLazyProvider = catchDaoLazyProvider;
    assert fishingTripSettingsDaoProvider != null;
    this.fishingTripSettingsDaoProvider = fishingTripSettingsDaoProvider;
  }

  public static MembersInjector<FishingTrip> create(
      Provider<CatchDao> catchDaoLazyProvider, 
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider) {
    return new FishingTrip_MembersInjector(catchDaoLazyProvider, fishingTripSettingsDaoProvider);
  }

  @Override
  public void injectMembers(FishingTrip instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // catchDaoLazy gets the result of DoubleCheck.lazy on the provider. fishingTripSettingsDao gets
    // an instance resolved now.
    instance.catchDaoLazy = DoubleCheck.lazy(catchDaoLazyProvider);
    instance.fishingTripSettingsDao = fishingTripSettingsDaoProvider.get();
  }

  /**
   * Each call builds a new lazy wrapper, so calling it a second time discards any CatchDao already
   * cached by the first wrapper.
   */
  public static void injectCatchDaoLazy(FishingTrip instance, Provider<CatchDao> catchDaoLazyProvider) {
    instance.catchDaoLazy = DoubleCheck.lazy(catchDaoLazyProvider);
  }

  public static void injectFishingTripSettingsDao(FishingTrip instance, Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider) {
    instance.fishingTripSettingsDao = fishingTripSettingsDaoProvider.get();
  }
}
