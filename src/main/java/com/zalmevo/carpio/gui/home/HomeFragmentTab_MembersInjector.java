/*
 * Fills HomeFragmentTab's injected fields from five providers stored at construction, through
 * either the constructor or the static create. injectMembers delegates to injectFields, which
 * rejects a null target. It then lets BaseFragment_MembersInjector fill the base class's setting
 * field and assigns each field of this class from its provider's get().
 */
package com.zalmevo.carpio.gui.home;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentTab_MembersInjector implements MembersInjector<HomeFragmentTab> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<Bus> busProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<CatchDao> catchDaoProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  @Override
  public void injectMembers(HomeFragmentTab instance) {
    injectFields(instance);
  }
  
  public HomeFragmentTab_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Bus> busProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {  
      // These asserts run only when assertions are enabled. Otherwise a null provider is stored
      // and fails only when injection calls it.
      assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;  
      assert busProvider != null;
    this.busProvider = busProvider;  
      assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;  
      assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;  
      assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  /**
   * Builds an injector with exactly the same providers as the constructor.
   */
  public static MembersInjector<HomeFragmentTab> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Bus> busProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {
    return new HomeFragmentTab_MembersInjector(
        generalSettingDaoProvider,
        busProvider,
        fishingTripDaoProvider,
        catchDaoProvider,
        userProfileDaoProvider
    );
  }
  
  public void injectFields(HomeFragmentTab instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The GeneralSettingDao provider is used twice, once for the base class's field here and again
    // for generalSettingDao_ below.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    
      instance.bus = busProvider.get();
    
      instance.fishingTripDao = fishingTripDaoProvider.get();
    
      instance.catchDao = catchDaoProvider.get();
    
      // This is a second get() on the same provider, so both fields hold one object only if that
      // provider returns the same instance each time.
      instance.generalSettingDao_ = generalSettingDaoProvider.get();
    
      instance.userProfileDao = userProfileDaoProvider.get();
  }
}
