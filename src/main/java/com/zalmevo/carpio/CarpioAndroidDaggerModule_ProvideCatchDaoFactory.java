/*
 * Supplies a CatchDao by passing the provider's DatabaseHelper to the module's catchDao method,
 * which wraps the helper's inner catch DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideCatchDaoFactory
    implements Factory<CatchDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideCatchDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CatchDao get() {
    // Unlike most factories here, the module method called is catchDao, not provideCatchDao, and a
    // rename of either must keep the two matched. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.catchDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatchDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideCatchDaoFactory(module, databaseHelperProvider);
  }
}
