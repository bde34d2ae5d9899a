/*
 * Hands Dagger HookBaitDao instances made by the module's provideHookBaitDao method from a
 * DatabaseHelper. The helper is looked up through its provider at the moment get() runs, not when
 * the factory is created.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideHookBaitDaoFactory
    implements Factory<HookBaitDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideHookBaitDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // With Java assertions disabled these checks are skipped, and a null module or provider only
    // fails once get() is called.
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public HookBaitDao get() {
    // Every get() calls the module again, so this factory does not decide whether callers share
    // one DAO; the module or the component's scoping does.
    return Preconditions.checkNotNull(
        module.provideHookBaitDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HookBaitDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideHookBaitDaoFactory(module, databaseHelperProvider);
  }
}
