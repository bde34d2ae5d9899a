/*
 * Supplies the adapter's historyDao field from a provider. create wraps a provider in a new
 * injector, and injectMembers asks the provider for a DAO on each call and assigns it.
 */
package com.zalmevo.carpio.gui.counters;

import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RodsCounterStaticAdapter_MembersInjector implements MembersInjector<RodsCounterStaticAdapter> {
  private final Provider<RodHookBaitHistoryDao> historyDaoProvider;

  public RodsCounterStaticAdapter_MembersInjector(Provider<RodHookBaitHistoryDao> historyDaoProvider) {
    // Checked only when assertions are enabled.
    assert historyDaoProvider != null;
    this.historyDaoProvider = historyDaoProvider;
  }

  public static MembersInjector<RodsCounterStaticAdapter> create(Provider<RodHookBaitHistoryDao> historyDaoProvider) {
    return new RodsCounterStaticAdapter_MembersInjector(historyDaoProvider);
  }

  @Override
  public void injectMembers(RodsCounterStaticAdapter instance) {
    // A null adapter is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyDao = historyDaoProvider.get();
  }
}
