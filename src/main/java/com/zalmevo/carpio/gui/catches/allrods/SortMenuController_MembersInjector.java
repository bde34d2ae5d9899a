/*
 * Sets the fishingTripDao field of a SortMenuController from a Provider held since construction.
 * create only wraps the constructor, and injectMembers fetches a value from the provider on every
 * call.
 */
package com.zalmevo.carpio.gui.catches.allrods;

import com.zalmevo.carpio.db.dao.FishingTripDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortMenuController_MembersInjector implements MembersInjector<SortMenuController> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public SortMenuController_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider is accepted here.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<SortMenuController> create(Provider<FishingTripDao> fishingTripDaoProvider) {  
    return new SortMenuController_MembersInjector(fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(SortMenuController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // A fresh get() on each injection; whether controllers share one DAO depends on how the
    // provider is bound.
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
