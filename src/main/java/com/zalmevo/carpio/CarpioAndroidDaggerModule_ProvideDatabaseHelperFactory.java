/*
 * Supplies the DatabaseHelper by calling the module's provideDatabaseHelper, which reads it from
 * the DBController singleton. It needs no other providers, only the module.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpioAndroidDaggerModule_ProvideDatabaseHelperFactory
    implements Factory<DatabaseHelper> {
  private final CarpioAndroidDaggerModule module;

  public CarpioAndroidDaggerModule_ProvideDatabaseHelperFactory(
      CarpioAndroidDaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseHelper get() {
    // If DBController yields null, get throws NullPointerException here instead of passing null on
    // to the DAO factories.
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(CarpioAndroidDaggerModule module) {
    return new CarpioAndroidDaggerModule_ProvideDatabaseHelperFactory(module);
  }
}
