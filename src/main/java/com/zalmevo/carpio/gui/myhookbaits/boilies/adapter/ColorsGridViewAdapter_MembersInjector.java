/*
 * Fills the bus field of a ColorsGridViewAdapter from the provider given at creation. The
 * adapter's constructor asks for this through the application component, and each injection asks
 * the provider again.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.adapter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorsGridViewAdapter_MembersInjector
    implements MembersInjector<ColorsGridViewAdapter> {
  private final Provider<Bus> busProvider;

  public ColorsGridViewAdapter_MembersInjector(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ColorsGridViewAdapter> create(Provider<Bus> busProvider) {
    return new ColorsGridViewAdapter_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(ColorsGridViewAdapter instance) {
    // A null instance is refused with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }
}
