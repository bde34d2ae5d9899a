/*
 * Supplies the boiliesDao field of a HookBait from a Dagger provider, calling the provider's get
 * on every injectMembers or injectBoiliesDao call.
 */
package com.zalmevo.carpio.db.model;

import com.zalmevo.carpio.db.dao.BoiliesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HookBait_MembersInjector implements MembersInjector<HookBait> {
  private final Provider<BoiliesDao> boiliesDaoProvider;

  public HookBait_MembersInjector(Provider<BoiliesDao> boiliesDaoProvider) {
    // This check runs only when Java assertions are enabled.
    assert boiliesDaoProvider != null;
    this.boiliesDaoProvider = boiliesDaoProvider;
  }

  public static MembersInjector<HookBait> create(Provider<BoiliesDao> boiliesDaoProvider) {
    return new HookBait_MembersInjector(boiliesDaoProvider);
  }

  @Override
  public void injectMembers(HookBait instance) {
    // A null target fails at once with an explicit NullPointerException, before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.boiliesDao = boiliesDaoProvider.get();
  }

  public static void injectBoiliesDao(HookBait instance, Provider<BoiliesDao> boiliesDaoProvider) {
    instance.boiliesDao = boiliesDaoProvider.get();
  }
}
