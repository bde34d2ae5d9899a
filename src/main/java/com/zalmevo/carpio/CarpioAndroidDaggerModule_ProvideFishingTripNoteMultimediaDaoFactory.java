/*
 * Supplies a FishingTripNoteMultimediaDao: get takes the DatabaseHelper from its provider, passes
 * it to provideFishingTripNoteMultimediaDao, and returns the wrapper around the helper's
 * note-multimedia DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideFishingTripNoteMultimediaDaoFactory
    implements Factory<FishingTripNoteMultimediaDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideFishingTripNoteMultimediaDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public FishingTripNoteMultimediaDao get() {
    // No result is stored here, so each call builds a new wrapper around the helper's inner DAO; a
    // null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFishingTripNoteMultimediaDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FishingTripNoteMultimediaDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // The static create gives the same result as calling the constructor with these two arguments.
    return new CarpioAndroidDaggerModule_ProvideFishingTripNoteMultimediaDaoFactory(
            module, databaseHelperProvider);
  }
}
