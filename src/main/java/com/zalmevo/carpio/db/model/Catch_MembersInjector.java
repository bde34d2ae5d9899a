/*
 * Dagger members injector that fills the three DAO fields of a Catch, for multimedia, hook bait
 * and weather, each from its own provider. The providers are kept from construction and asked for
 * a value on every injection, so whether instances are shared between catches depends on how each
 * is bound.
 */
package com.zalmevo.carpio.db.model;

import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.WeatherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Catch_MembersInjector implements MembersInjector<Catch> {
  private final Provider<CatchMultimediaDao> catchMultimediaDaoProvider;
  private final Provider<HookBaitDao> hookBaitDaoProvider;
  private final Provider<WeatherDao> weatherDaoProvider;

  /**
   * Each assert checks its provider only when Java assertions are enabled.
   */
  public Catch_MembersInjector(Provider<CatchMultimediaDao> catchMultimediaDaoProvider, Provider<HookBaitDao> hookBaitDaoProvider, Provider<WeatherDao> weatherDaoProvider) {  
    assert catchMultimediaDaoProvider != null;
    this.catchMultimediaDaoProvider = catchMultimediaDaoProvider;
    assert hookBaitDaoProvider != null;
    this.hookBaitDaoProvider = hookBaitDaoProvider;
    assert weatherDaoProvider != null;
    this.weatherDaoProvider = weatherDaoProvider;
  }

  public static MembersInjector<Catch> create(Provider<CatchMultimediaDao> catchMultimediaDaoProvider, Provider<HookBaitDao> hookBaitDaoProvider, Provider<WeatherDao> weatherDaoProvider) {  
      return new Catch_MembersInjector(catchMultimediaDaoProvider, hookBaitDaoProvider, weatherDaoProvider);
  }

  @Override
  public void injectMembers(Catch instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.catchMultimediaDao = catchMultimediaDaoProvider.get();
    instance.hookBaitDao = hookBaitDaoProvider.get();
    instance.weatherDao = weatherDaoProvider.get();
  }

  /**
   * Each static setter assigns a single field with no null check, so a null Catch fails with a
   * plain NullPointerException on field access.
   */
  public static void injectCatchMultimediaDao(Catch instance, Provider<CatchMultimediaDao> catchMultimediaDaoProvider) {
    instance.catchMultimediaDao = catchMultimediaDaoProvider.get();
  }

  public static void injectHookBaitDao(Catch instance, Provider<HookBaitDao> hookBaitDaoProvider) {
    instance.hookBaitDao = hookBaitDaoProvider.get();
  }

  public static void injectWeatherDao(Catch instance, Provider<WeatherDao> weatherDaoProvider) {
    instance.weatherDao = weatherDaoProvider.get();
  }
}
