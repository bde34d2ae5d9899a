/*
 * Dagger members injector that sets a FishingTripNote's multimedia DAO field from a provider,
 * asking the provider for a value on each injection. injectMembers throws NullPointerException for
 * a null instance, while the static injectFishingTripNoteMultimediaDao assigns the same field
 * without that check.
 */
package com.zalmevo.carpio.db.model;

import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishingTripNote_MembersInjector implements
    MembersInjector<FishingTripNote> {
  private final Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider;

  /**
   * The assert guards against a null provider only when Java assertions are enabled; otherwise the
   * null fails at the first injection.
   */
  public FishingTripNote_MembersInjector(Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider) {  
    assert fishingTripNoteMultimediaDaoProvider != null;
    this.fishingTripNoteMultimediaDaoProvider = fishingTripNoteMultimediaDaoProvider;
  }

  public static MembersInjector<FishingTripNote> create(Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider) {  
      return new FishingTripNote_MembersInjector(fishingTripNoteMultimediaDaoProvider);
  }

  @Override
  public void injectMembers(FishingTripNote instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fishingTripNoteMultimediaDao = fishingTripNoteMultimediaDaoProvider.get();
  }

  public static void injectFishingTripNoteMultimediaDao(FishingTripNote instance, Provider<FishingTripNoteMultimediaDao> fishingTripNoteMultimediaDaoProvider) {
    instance.fishingTripNoteMultimediaDao = fishingTripNoteMultimediaDaoProvider.get();
  }
}
