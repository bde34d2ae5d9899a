/*
 * Dagger MembersInjector for FishingTripNoteGalleryAdapter with two providers. The Picasso
 * provider fills both the inherited picasso field and picasso2, and the trip provider fills
 * tripDao.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.FishingTripDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripNoteGalleryAdapter_MembersInjector
    implements MembersInjector<FishingTripNoteGalleryAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<FishingTripDao> tripDaoProvider;

  public FishingTripNoteGalleryAdapter_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<FishingTripDao> tripDaoProvider) {
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert tripDaoProvider != null;
    this.tripDaoProvider = tripDaoProvider;
  }

  public static MembersInjector<FishingTripNoteGalleryAdapter> create(
      Provider<Picasso> picassoProvider, Provider<FishingTripDao> tripDaoProvider) {
    return new FishingTripNoteGalleryAdapter_MembersInjector(picassoProvider, tripDaoProvider);
  }

  @Override
  public void injectMembers(FishingTripNoteGalleryAdapter instance) {
    // A null target fails with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    // A second get() call on the same provider; whether it returns the same instance as the line
    // above depends on the provider's scope.
    instance.picasso2 = picassoProvider.get();
    instance.tripDao = tripDaoProvider.get();
  }
}
