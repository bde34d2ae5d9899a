/*
 * Fills the single @Inject field of a FishingTripNoteGalleryActivity, fishingTripDao, from a
 * stored Dagger provider. The provider is asked again on each injection, and a null activity
 * raises a NullPointerException.
 */
package com.zalmevo.carpio.gui.gallery;

import com.zalmevo.carpio.db.dao.FishingTripDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripNoteGalleryActivity_MembersInjector implements MembersInjector<FishingTripNoteGalleryActivity> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public FishingTripNoteGalleryActivity_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider) {  
    // This check runs only when assertions are enabled.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<FishingTripNoteGalleryActivity> create(Provider<FishingTripDao> fishingTripDaoProvider) {  
    return new FishingTripNoteGalleryActivity_MembersInjector(fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(FishingTripNoteGalleryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }

/**
 * Performs the same null check and assignment as injectMembers.
 */
public void injectActivity(FishingTripNoteGalleryActivity activity) {  
  if (activity == null) { throw new java.lang.NullPointerException("Cannot inject members into a null reference"); } else { activity.fishingTripDao = fishingTripDaoProvider.get(); }}
}
