/*
 * Supplies a FishingTripNoteDao with its FishingTripDao and multimedia DAO, taking one value from
 * each stored provider per injectMembers call and writing it into the package-private fields.
 */
package com.zalmevo.carpio.db.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripNoteDao_MembersInjector implements MembersInjector<FishingTripNoteDao> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;
  private final Provider<FishingTripNoteMultimediaDao> noteMultimediaDaoProvider;

  public FishingTripNoteDao_MembersInjector(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<FishingTripNoteMultimediaDao> noteMultimediaDaoProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider fails later inside
    // injectMembers.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert noteMultimediaDaoProvider != null;
    this.noteMultimediaDaoProvider = noteMultimediaDaoProvider;
  }

  @Override
  public void injectMembers(FishingTripNoteDao instance) {
    // A null target is rejected with an explicit message instead of a bare field-access failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.noteMultimediaDao = noteMultimediaDaoProvider.get();
  }

  public static MembersInjector<FishingTripNoteDao> create(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<FishingTripNoteMultimediaDao> noteMultimediaDaoProvider) {
    return new FishingTripNoteDao_MembersInjector(fishingTripDaoProvider, noteMultimediaDaoProvider);
  }
}
