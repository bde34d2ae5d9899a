/*
 * Gives Dagger UserProfileDao objects. get() pulls a DatabaseHelper from the stored provider and
 * passes it to the module's provideUserProfileDao method, and create just wraps the constructor.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideUserProfileDaoFactory
    implements Factory<UserProfileDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideUserProfileDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // Null arguments are refused here only when Java assertions are enabled; otherwise the failure
    // is deferred to get().
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public UserProfileDao get() {
    // Every call goes back to the provider and the module. Returning null from
    // provideUserProfileDao is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserProfileDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideUserProfileDaoFactory(module, databaseHelperProvider);
  }
}
