/*
 * Fills the dialog's weatherDao and bus fields from the providers given at creation, asking each
 * provider once per injectMembers call.
 */
package com.zalmevo.carpio.gui.catches;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.WeatherDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateWeatherDialog_MembersInjector implements MembersInjector<UpdateWeatherDialog> {
  private final Provider<WeatherDao> weatherDaoProvider;
  private final Provider<Bus> busProvider;

  public UpdateWeatherDialog_MembersInjector(
      Provider<WeatherDao> weatherDaoProvider,
      Provider<Bus> busProvider) {
    // The providers must be non-null; these asserts only check that when Java assertions are
    // enabled.
    assert weatherDaoProvider != null;
    this.weatherDaoProvider = weatherDaoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<UpdateWeatherDialog> create(
      Provider<WeatherDao> weatherDaoProvider,
      Provider<Bus> busProvider) {
    return new UpdateWeatherDialog_MembersInjector(weatherDaoProvider, busProvider);
  }

  @Override
  public void injectMembers(UpdateWeatherDialog instance) {
    // A null dialog is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.weatherDao = weatherDaoProvider.get();
    instance.bus = busProvider.get();
  }
}
