/*
 * Gives Dagger ManufacturerDao objects built by the module's manufacturerDao method. The
 * DatabaseHelper that method needs comes from the stored provider each time get() is called.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideManufacturerDaoFactory
    implements Factory<ManufacturerDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideManufacturerDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // A null module or provider is caught here only when Java assertions are on. Otherwise it
    // fails later, at the first get().
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public ManufacturerDao get() {
    // Nothing is cached, so each call asks the provider for a helper and the module for a DAO. A
    // null result is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.manufacturerDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManufacturerDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideManufacturerDaoFactory(module, databaseHelperProvider);
  }
}
