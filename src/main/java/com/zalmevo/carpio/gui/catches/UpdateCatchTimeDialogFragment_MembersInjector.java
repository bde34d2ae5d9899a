/*
 * Dagger members injector that sets UpdateCatchTimeDialogFragment's fishingTripDao field from a
 * provider passed in at creation.
 */
package com.zalmevo.carpio.gui.catches;

import com.zalmevo.carpio.db.dao.FishingTripDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCatchTimeDialogFragment_MembersInjector
    implements MembersInjector<UpdateCatchTimeDialogFragment> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public UpdateCatchTimeDialogFragment_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<UpdateCatchTimeDialogFragment> create(
      Provider<FishingTripDao> fishingTripDaoProvider) {
    return new UpdateCatchTimeDialogFragment_MembersInjector(fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(UpdateCatchTimeDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it can't be private in the fragment. get is called on
    // every injection, and whether it returns a new instance depends on the provider.
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
