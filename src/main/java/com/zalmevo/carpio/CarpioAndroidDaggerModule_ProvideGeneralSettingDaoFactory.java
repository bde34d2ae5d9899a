/*
 * Supplies GeneralSettingDao instances to Dagger by passing the current DatabaseHelper from its
 * provider to the module's provideGeneralSettingDao method. The constructor and create only store
 * the module and the helper provider, and all work happens in get().
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideGeneralSettingDaoFactory
    implements Factory<GeneralSettingDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideGeneralSettingDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public GeneralSettingDao get() {
    // Asks the helper provider again on every call. A null DAO from the module is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGeneralSettingDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralSettingDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideGeneralSettingDaoFactory(module, databaseHelperProvider);
  }
}
