/*
 * Supplies RodHookBaitHistoryDao instances by handing a DatabaseHelper, fetched from its provider,
 * to the module's provideRodHookBaitHistoryDao method. The constructor and create only store these
 * two collaborators.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideRodHookBaitHistoryDaoFactory
    implements Factory<RodHookBaitHistoryDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideRodHookBaitHistoryDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // Effective only with Java assertions enabled. Without them a null module or provider is kept
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public RodHookBaitHistoryDao get() {
    // The helper is requested on every call, not captured at construction. A null DAO from the
    // module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRodHookBaitHistoryDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RodHookBaitHistoryDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideRodHookBaitHistoryDaoFactory(module, databaseHelperProvider);
  }
}
