/*
 * Sets the hookBaitDao field of a RodHookBaitHistory from a Dagger provider, calling the
 * provider's get each time injectMembers or the static injectHookBaitDao runs.
 */
package com.zalmevo.carpio.db.model;

import com.zalmevo.carpio.db.dao.HookBaitDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RodHookBaitHistory_MembersInjector implements MembersInjector<RodHookBaitHistory> {
  private final Provider<HookBaitDao> hookBaitDaoProvider;

  public RodHookBaitHistory_MembersInjector(Provider<HookBaitDao> hookBaitDaoProvider) {
    // This check is enforced only when Java assertions are enabled; create passes the provider
    // through unchanged.
    assert hookBaitDaoProvider != null;
    this.hookBaitDaoProvider = hookBaitDaoProvider;
  }

  public static MembersInjector<RodHookBaitHistory> create(Provider<HookBaitDao> hookBaitDaoProvider) {
    return new RodHookBaitHistory_MembersInjector(hookBaitDaoProvider);
  }

  @Override
  public void injectMembers(RodHookBaitHistory instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.hookBaitDao = hookBaitDaoProvider.get();
  }

  public static void injectHookBaitDao(RodHookBaitHistory instance, Provider<HookBaitDao> hookBaitDaoProvider) {
    instance.hookBaitDao = hookBaitDaoProvider.get();
  }
}
