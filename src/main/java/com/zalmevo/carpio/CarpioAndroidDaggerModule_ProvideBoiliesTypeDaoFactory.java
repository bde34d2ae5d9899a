/*
 * Supplies a BoiliesTypeDao: each get asks the provider for the DatabaseHelper and passes it to
 * provideBoiliesTypeDao, which wraps the helper's inner boilies-type DAO.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideBoiliesTypeDaoFactory
    implements Factory<BoiliesTypeDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Both arguments are stored as given; the null checks are assert statements, active only when
   * Java assertions are enabled.
   */
  public CarpioAndroidDaggerModule_ProvideBoiliesTypeDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public BoiliesTypeDao get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
            module.provideBoiliesTypeDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoiliesTypeDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideBoiliesTypeDaoFactory(module, databaseHelperProvider);
  }
}
