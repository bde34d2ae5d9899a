/*
 * Fills the @Inject fields of BoiliesTypesFragment from three Providers: first the base-class
 * settings DAO through BaseFragment_MembersInjector, then boiliesTypeDao and bus. create and the
 * constructor only store the providers. Each injection calls get() anew, so the objects each
 * fragment receives depend on the providers.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoiliesTypesFragment_MembersInjector
    implements MembersInjector<BoiliesTypesFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<BoiliesTypeDao> boiliesTypeDaoProvider;

  private final Provider<Bus> busProvider;

  public BoiliesTypesFragment_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<Bus> busProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up only once injection uses it.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert boiliesTypeDaoProvider != null;
    this.boiliesTypeDaoProvider = boiliesTypeDaoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BoiliesTypesFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<Bus> busProvider) {
    return new BoiliesTypesFragment_MembersInjector(
        generalSettingDaoProvider, boiliesTypeDaoProvider, busProvider);
  }

  @Override
  public void injectMembers(BoiliesTypesFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(BoiliesTypesFragment fragment) {
    // A null fragment is rejected before any provider is touched.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectGeneralSettingDao(fragment, generalSettingDaoProvider);
    fragment.boiliesTypeDao = boiliesTypeDaoProvider.get();
    fragment.bus = busProvider.get();
  }
}
