/*
 * Supplies a FishingTripNoteDao by asking the provider for the DatabaseHelper and passing it to
 * the module's fishingTripNoteDao, which wraps the helper's inner note DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideFishingTripNoteDaoFactory
    implements Factory<FishingTripNoteDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * The module and provider are kept for the factory's lifetime; the asserts reject null only when
   * assertions are enabled.
   */
  public CarpioAndroidDaggerModule_ProvideFishingTripNoteDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public FishingTripNoteDao get() {
    // This factory keeps no result, so each get calls the module again and builds a new wrapper.
    return Preconditions.checkNotNull(
        module.fishingTripNoteDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FishingTripNoteDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideFishingTripNoteDaoFactory(module, databaseHelperProvider);
  }
}
