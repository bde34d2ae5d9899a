/*
 * Supplies WeatherDao instances made by the module's provideWeatherDao method from a
 * DatabaseHelper that the stored provider gives on each request.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideWeatherDaoFactory
    implements Factory<WeatherDao> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public CarpioAndroidDaggerModule_ProvideWeatherDaoFactory(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    // These checks depend on Java assertions being switched on. When they are off, nulls pass and
    // break get() later.
    assert module != null;
    this.module = module;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WeatherDao get() {
    // No instance is kept here, so sharing depends on the module or scoping. A null DAO is
    // rejected with this message.
    return Preconditions.checkNotNull(
        module.provideWeatherDao(databaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherDao> create(
      CarpioAndroidDaggerModule module,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new CarpioAndroidDaggerModule_ProvideWeatherDaoFactory(module, databaseHelperProvider);
  }
}
