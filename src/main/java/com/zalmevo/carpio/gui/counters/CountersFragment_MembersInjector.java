/*
 * Fills the injected fields of a CountersFragment from three providers. The generalSettingDao
 * field comes from BaseFragment and is set through BaseFragment_MembersInjector. eventBus and
 * fishingTripDao are assigned directly, so those fields must stay visible within this package. The
 * providers are checked with assert, which fails only when assertions are enabled.
 */
package com.zalmevo.carpio.gui.counters;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountersFragment_MembersInjector implements MembersInjector<CountersFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public CountersFragment_MembersInjector(Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Bus> eventBusProvider, Provider<FishingTripDao> fishingTripDaoProvider) {
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  public static MembersInjector<CountersFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Bus> eventBusProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {
    return new CountersFragment_MembersInjector(
        generalSettingDaoProvider, eventBusProvider, fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(CountersFragment instance) {
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // get() is called once per field on each injection, so whether instances are shared depends on
    // each provider's scope.
    instance.eventBus = eventBusProvider.get();
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
