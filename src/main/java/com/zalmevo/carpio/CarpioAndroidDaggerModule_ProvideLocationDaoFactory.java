/*
 * Supplies LocationDao instances. get() passes a DatabaseHelper taken from its provider to the
 * module's locationDao method, and the constructor and create merely keep the two collaborators.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideLocationDaoFactory
    implements Factory<LocationDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideLocationDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // These asserts only act when Java assertions are enabled; otherwise nulls are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public LocationDao get() {
    // The method on the module here is locationDao, not a provide-prefixed name. A null return
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.locationDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideLocationDaoFactory(module, databaseHelperProvider);
  }
}
