/*
 * Supplies a BoiliesDao. On each get it takes the DatabaseHelper from its provider and passes it
 * to the module's provideBoiliesDao, which wraps the helper's boilies DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideBoiliesDaoFactory implements Factory<BoiliesDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideBoiliesDaoFactory(CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public BoiliesDao get() {
    // A null from the module is turned into a NullPointerException with this message rather than
    // being handed to the injection site.
    return Preconditions.checkNotNull(module.provideBoiliesDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoiliesDao> create(CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideBoiliesDaoFactory(module, databaseHelperProvider);
  }
}
