/*
 * Dagger members injector that fills SecondRefreshTask's package-visible bus field from a
 * Provider.
 */
package com.zalmevo.carpio.service;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondRefreshTask_MembersInjector implements MembersInjector<SecondRefreshTask> {
  private final Provider<Bus> busProvider;

  public SecondRefreshTask_MembersInjector(Provider<Bus> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SecondRefreshTask> create(Provider<Bus> busProvider) {  
      return new SecondRefreshTask_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SecondRefreshTask instance) {  
    // A null target is rejected with an explicit message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a Bus on each injection, so the provider decides whether tasks share
    // one bus.
    instance.bus = busProvider.get();
  }
}
