/*
 * Fills the fragment's injected fields from four providers. The general setting DAO is handed to
 * BaseFragment's injector, then the type DAO, the boilies DAO and the bus are each taken with a
 * single get() call per injection. The constructor's null checks are Java asserts, so they only
 * run when assertions are enabled.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterBoiliesTypeFragment_MembersInjector implements MembersInjector<EnterBoiliesTypeFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<BoiliesTypeDao> boiliesTypeDaoProvider;

  private final Provider<BoiliesDao> boiliesDaoProvider;

  private final Provider<Bus> busProvider;

  public EnterBoiliesTypeFragment_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider, Provider<Bus> busProvider) {
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert boiliesTypeDaoProvider != null;
    this.boiliesTypeDaoProvider = boiliesTypeDaoProvider;
    assert boiliesDaoProvider != null;
    this.boiliesDaoProvider = boiliesDaoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * The static factory only forwards the four providers to the constructor, in the same order.
   */
  public static MembersInjector<EnterBoiliesTypeFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider, Provider<Bus> busProvider) {
    return new EnterBoiliesTypeFragment_MembersInjector(
        generalSettingDaoProvider, boiliesTypeDaoProvider, boiliesDaoProvider, busProvider);
  }

  @Override
  public void injectMembers(EnterBoiliesTypeFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(EnterBoiliesTypeFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set first; the order matters only if a provider depends on an
    // earlier one.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    instance.boiliesTypeDao = boiliesTypeDaoProvider.get();
    instance.boiliesDao = boiliesDaoProvider.get();
    instance.bus = busProvider.get();
  }
}
