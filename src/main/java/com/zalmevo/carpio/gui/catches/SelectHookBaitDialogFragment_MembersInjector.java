/*
 * Sets the five injected fields of SelectHookBaitDialogFragment, the four DAOs and the event bus,
 * from Providers held since construction. Each field gets whatever its Provider returns at the
 * moment injectMembers runs.
 */
package com.zalmevo.carpio.gui.catches;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one Provider per injected field of the fragment.
 */
public final class SelectHookBaitDialogFragment_MembersInjector
    implements MembersInjector<SelectHookBaitDialogFragment> {
  private final Provider<BoiliesDao> boiliesDaoProvider;
  private final Provider<BoiliesTypeDao> boiliesTypeDaoProvider;
  private final Provider<HookBaitDao> hookBaitDaoProvider;
  private final Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;
  private final Provider<Bus> busProvider;

  /**
   * The asserts are checked only when Java assertions are enabled. Otherwise a null Provider is
   * stored and fails later, inside injectMembers, with a NullPointerException.
   */
  public SelectHookBaitDialogFragment_MembersInjector(
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<HookBaitDao> hookBaitDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<Bus> busProvider) {
    assert boiliesDaoProvider != null;
    this.boiliesDaoProvider = boiliesDaoProvider;
    assert boiliesTypeDaoProvider != null;
    this.boiliesTypeDaoProvider = boiliesTypeDaoProvider;
    assert hookBaitDaoProvider != null;
    this.hookBaitDaoProvider = hookBaitDaoProvider;
    assert rodHookBaitHistoryDaoProvider != null;
    this.rodHookBaitHistoryDaoProvider = rodHookBaitHistoryDaoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that wraps the constructor and returns the same injector built from the given
   * Providers.
   */
  public static MembersInjector<SelectHookBaitDialogFragment> create(
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<HookBaitDao> hookBaitDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<Bus> busProvider) {
    return new SelectHookBaitDialogFragment_MembersInjector(
        boiliesDaoProvider, boiliesTypeDaoProvider, hookBaitDaoProvider, rodHookBaitHistoryDaoProvider, busProvider);
  }

  /**
   * A null instance throws a NullPointerException before any Provider is asked for a value. get()
   * is called on each injection, so whether fragments share one DAO or bus instance depends on how
   * each Provider is scoped.
   */
  @Override
  public void injectMembers(SelectHookBaitDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.boiliesDao = boiliesDaoProvider.get();
    instance.boiliesTypeDao = boiliesTypeDaoProvider.get();
    instance.hookBaitDao = hookBaitDaoProvider.get();
    instance.rodHookBaitHistoryDao = rodHookBaitHistoryDaoProvider.get();
    instance.bus = busProvider.get();
  }
}
