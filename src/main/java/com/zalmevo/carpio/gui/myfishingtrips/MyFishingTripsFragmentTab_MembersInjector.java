/*
 * Fills the DAO fields of a MyFishingTripsFragmentTab from six Dagger providers captured at
 * construction. injectMembers first hands the general-setting provider to
 * BaseFragment_MembersInjector for the inherited field. It then calls get() on each remaining
 * provider and assigns the result straight into the fragment's package-visible fields. The
 * injector keeps no other state, so one instance can fill any number of fragments.
 */
package com.zalmevo.carpio.gui.myfishingtrips;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFishingTripsFragmentTab_MembersInjector implements MembersInjector<MyFishingTripsFragmentTab> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;

  private final Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider;

  private final Provider<FishingTripNoteDao> fishingTripNoteDaoProvider;

  private final Provider<CatchDao> catchDaoProvider;

  public MyFishingTripsFragmentTab_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider,
      Provider<FishingTripNoteDao> fishingTripNoteDaoProvider,
      Provider<CatchDao> catchDaoProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later with a NullPointerException when injectMembers calls get() on
    // it.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert rodHookBaitHistoryDaoProvider != null;
    this.rodHookBaitHistoryDaoProvider = rodHookBaitHistoryDaoProvider;
    assert fishingTripSettingsDaoProvider != null;
    this.fishingTripSettingsDaoProvider = fishingTripSettingsDaoProvider;
    assert fishingTripNoteDaoProvider != null;
    this.fishingTripNoteDaoProvider = fishingTripNoteDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returning the injector under
   * the MembersInjector interface type.
   */
  public static MembersInjector<MyFishingTripsFragmentTab> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider,
      Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider,
      Provider<FishingTripNoteDao> fishingTripNoteDaoProvider,
      Provider<CatchDao> catchDaoProvider) {
    return new MyFishingTripsFragmentTab_MembersInjector(
        generalSettingDaoProvider,
        fishingTripDaoProvider,
        rodHookBaitHistoryDaoProvider,
        fishingTripSettingsDaoProvider,
        fishingTripNoteDaoProvider,
        catchDaoProvider);
  }

  @Override
  public void injectMembers(MyFishingTripsFragmentTab instance) {
    // A null fragment is rejected before any provider is touched, so a failed call resolves no
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through the base class's own injector, which receives the
    // provider itself rather than a resolved DAO.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // get() runs on every injection, so whether fragments share one DAO object depends on how each
    // provider is scoped.
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.rodHookBaitHistoryDao = rodHookBaitHistoryDaoProvider.get();
    instance.fishingTripSettingsDao = fishingTripSettingsDaoProvider.get();
    instance.fishingTripNoteDao = fishingTripNoteDaoProvider.get();
    instance.catchDao = catchDaoProvider.get();
  }
}
