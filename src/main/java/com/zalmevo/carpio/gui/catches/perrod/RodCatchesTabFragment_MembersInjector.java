/*
 * Dagger member injector for RodCatchesTabFragment. It fills the BaseFragment settings field
 * through that class's injector, then sets fishingTripDao from its own provider. Both providers
 * are held from construction and read on each injection.
 */
package com.zalmevo.carpio.gui.catches.perrod;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RodCatchesTabFragment_MembersInjector implements MembersInjector<RodCatchesTabFragment> {
  private final Provider<GeneralSettingDao> generalSettingDao;
  private final Provider<FishingTripDao> fishingTripDao;

  public RodCatchesTabFragment_MembersInjector(Provider<GeneralSettingDao> generalSettingDao,
      Provider<FishingTripDao> fishingTripDao) {  
    // These null checks run only when Java assertions are enabled.
    assert generalSettingDao != null;
    this.generalSettingDao = generalSettingDao;
    assert fishingTripDao != null;
    this.fishingTripDao = fishingTripDao;
  }

  public static MembersInjector<RodCatchesTabFragment> create(Provider<GeneralSettingDao> generalSettingDao,
      Provider<FishingTripDao> fishingTripDao) {  
    return new RodCatchesTabFragment_MembersInjector(generalSettingDao, fishingTripDao);
  }

  @Override
  public void injectMembers(RodCatchesTabFragment instance) {  
    injectFragment(instance);
  }

  public void injectFragment(RodCatchesTabFragment instance) {  
    // A null fragment fails here with a message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDao);
    // get() is called on every injection, so scoping in the provider decides whether fragments
    // share one DAO.
    instance.fishingTripDao = fishingTripDao.get();
  }
}
