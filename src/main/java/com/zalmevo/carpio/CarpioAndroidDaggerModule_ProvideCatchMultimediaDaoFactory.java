/*
 * Supplies a CatchMultimediaDao: get fetches the DatabaseHelper from its provider, hands it to
 * provideCatchMultimediaDao, and returns the wrapper built around the helper's catch-multimedia
 * DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideCatchMultimediaDaoFactory
    implements Factory<CatchMultimediaDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideCatchMultimediaDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public CatchMultimediaDao get() {
    // The helper is fetched on every get, so the result depends on what the DatabaseHelper
    // provider returns at that moment; a null DAO from the module ends in a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCatchMultimediaDao(databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatchMultimediaDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideCatchMultimediaDaoFactory(
            module, databaseHelperProvider);
  }
}
