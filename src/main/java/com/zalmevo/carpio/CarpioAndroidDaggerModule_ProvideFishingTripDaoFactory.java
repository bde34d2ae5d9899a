/*
 * Supplies a FishingTripDao: on each get the DatabaseHelper comes from its provider, and the
 * module's fishingTripDao wraps the helper's inner trip DAO. ApplicationStatus also depends on
 * this DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideFishingTripDaoFactory
    implements Factory<FishingTripDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideFishingTripDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public FishingTripDao get() {
    // Calls fishingTripDao, the module's method name without a provide prefix; a null result
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.fishingTripDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FishingTripDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideFishingTripDaoFactory(module, databaseHelperProvider);
  }
}
