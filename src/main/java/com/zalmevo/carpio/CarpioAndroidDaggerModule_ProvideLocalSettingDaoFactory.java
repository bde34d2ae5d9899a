/*
 * Produces LocalSettingDao objects for Dagger. get() fetches a DatabaseHelper from the stored
 * provider and gives it to the module's provideLocalSettingDao method. create is only a static
 * shortcut for the constructor.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideLocalSettingDaoFactory
    implements Factory<LocalSettingDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideLocalSettingDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // Null checks here depend on Java assertions being enabled; without them a null slips through
    // until the first get().
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public LocalSettingDao get() {
    // The helper is resolved on each call rather than cached here. Checking for null makes a
    // module that returns null fail at once instead of later in the caller.
    return Preconditions.checkNotNull(
        module.provideLocalSettingDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalSettingDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideLocalSettingDaoFactory(module, databaseHelperProvider);
  }
}
