/*
 * Supplies a FishingTripSettingsDao: each get reads the DatabaseHelper from its provider and
 * passes it to the module's fishingTripSettingsDao, which wraps the helper's trip-settings DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideFishingTripSettingsDaoFactory
    implements Factory<FishingTripSettingsDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideFishingTripSettingsDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public FishingTripSettingsDao get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(
        module.fishingTripSettingsDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience entry point; equivalent to the constructor and subject to the same assert-only
   * null checks.
   */
  public static Factory<FishingTripSettingsDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideFishingTripSettingsDaoFactory(
            module, databaseHelperProvider);
  }
}
