/*
 * Fills the four DAO fields of a RodCatchesAdapter from providers supplied at construction. Each
 * injectFields call asks every provider for a value again, so whether adapters share DAO instances
 * depends on those providers. create is a static factory taking the same arguments as the
 * constructor, and injectMembers only delegates to injectFields.
 */
package com.zalmevo.carpio.gui.catches.perrod.adapters;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RodCatchesAdapter_MembersInjector
  implements MembersInjector<RodCatchesAdapter>
{
  private final Provider<FishingTripDao> fishingTripDaoProvider;
  private final Provider<CatchDao> catchDaoProvider;
  private final Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;
  
  public RodCatchesAdapter_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider, Provider<CatchDao> catchDaoProvider, Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider, Provider<GeneralSettingDao> generalSettingDaoProvider)
  {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at its get() call during injection.
    assert (fishingTripDaoProvider != null);
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert (catchDaoProvider != null);
    this.catchDaoProvider = catchDaoProvider;
    assert (rodHookBaitHistoryDaoProvider != null);
    this.rodHookBaitHistoryDaoProvider = rodHookBaitHistoryDaoProvider;
    assert (generalSettingDaoProvider != null);
    this.generalSettingDaoProvider = generalSettingDaoProvider;
  }
  
  public static MembersInjector<RodCatchesAdapter> create(Provider<FishingTripDao> fishingTripDaoProvider, Provider<CatchDao> catchDaoProvider, Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider, Provider<GeneralSettingDao> generalSettingDaoProvider)
  {
    return new RodCatchesAdapter_MembersInjector(fishingTripDaoProvider, catchDaoProvider, rodHookBaitHistoryDaoProvider, generalSettingDaoProvider);
  }
  
  @Override
  public void injectMembers(RodCatchesAdapter adapter)
  {
    injectFields(adapter);
  }
  
  public void injectFields(RodCatchesAdapter adapter)
  {
    // A null adapter is rejected with a clear message before any provider is asked for a value.
    if (adapter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    adapter.fishingTripDao = fishingTripDaoProvider.get();
    adapter.catchDao = catchDaoProvider.get();
    adapter.rodHookBaitHistoryDao = rodHookBaitHistoryDaoProvider.get();
    adapter.generalSettingDao = generalSettingDaoProvider.get();
  }
}
