/*
 * Sets the FishingTripDao field of a LeftMenuController from a provider stored at creation. It
 * asks the provider anew on each injectMembers call and rejects a null target with a
 * NullPointerException.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import com.zalmevo.carpio.db.dao.FishingTripDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftMenuController_MembersInjector implements MembersInjector<LeftMenuController> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public LeftMenuController_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider) {  
    // The assert checks the provider only when the JVM runs with assertions enabled.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<LeftMenuController> create(
      Provider<FishingTripDao> fishingTripDaoProvider) {  
    return new LeftMenuController_MembersInjector(fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(LeftMenuController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
