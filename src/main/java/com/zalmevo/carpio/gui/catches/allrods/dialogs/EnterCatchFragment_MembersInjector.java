/*
 * Supplies every injected dependency of an EnterCatchFragment. These are data access objects for
 * trips, catches, media, hook baits, bait history, weather, settings and the user profile, plus
 * the Picasso loader, the Otto event bus and the catch types. The twelve providers are fixed at
 * construction, and create only forwards them. injectMembers first hands the settings provider to
 * the base-fragment helper, then assigns the fragment's own fields, calling get() on each provider
 * once per injection.
 */
package com.zalmevo.carpio.gui.catches.allrods.dialogs;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterCatchFragment_MembersInjector implements MembersInjector<EnterCatchFragment> {
  /**
   * This provider is used twice during injection: once passed whole to the base-class helper, and
   * once read for generalSettingDao3.
   */
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;
  private final Provider<FishingTripDao> fishingTripDaoProvider;
  private final Provider<CatchDao> catchDaoProvider;
  private final Provider<CatchMultimediaDao> catchMultimediaDaoProvider;
  private final Provider<HookBaitDao> hookBaitDaoProvider;
  private final Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider;
  private final Provider<WeatherDao> weatherDaoProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Bus> busProvider;
  private final Provider<LocalSettingDao> localSettingDaoProvider;
  private final Provider<CatchTypes> catchTypesProvider;
  private final Provider<UserProfileDao> userProfileDaoProvider;

  /**
   * Providers are kept as they are, not resolved, so no dependency is fetched until injectMembers
   * runs; the parameter order matches create.
   */
  public EnterCatchFragment_MembersInjector(Provider<GeneralSettingDao> generalSettingDaoProvider, Provider<FishingTripDao> fishingTripDaoProvider, Provider<CatchDao> catchDaoProvider, Provider<CatchMultimediaDao> catchMultimediaDaoProvider, Provider<HookBaitDao> hookBaitDaoProvider, Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider, Provider<WeatherDao> weatherDaoProvider, Provider<Picasso> picassoProvider, Provider<Bus> busProvider, Provider<LocalSettingDao> localSettingDaoProvider, Provider<CatchTypes> catchTypesProvider, Provider<UserProfileDao> userProfileDaoProvider) {  
    // Assertions run only when enabled at JVM start, so by default a null provider is stored here
    // without complaint.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
    assert catchMultimediaDaoProvider != null;
    this.catchMultimediaDaoProvider = catchMultimediaDaoProvider;
    assert hookBaitDaoProvider != null;
    this.hookBaitDaoProvider = hookBaitDaoProvider;
    assert rodHookBaitHistoryDaoProvider != null;
    this.rodHookBaitHistoryDaoProvider = rodHookBaitHistoryDaoProvider;
    assert weatherDaoProvider != null;
    this.weatherDaoProvider = weatherDaoProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert localSettingDaoProvider != null;
    this.localSettingDaoProvider = localSettingDaoProvider;
    assert catchTypesProvider != null;
    this.catchTypesProvider = catchTypesProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  /**
   * Static factory taking the same twelve providers in the same order; it does nothing beyond
   * calling the constructor.
   */
  public static MembersInjector<EnterCatchFragment> create(Provider<GeneralSettingDao> generalSettingDaoProvider, Provider<FishingTripDao> fishingTripDaoProvider, Provider<CatchDao> catchDaoProvider, Provider<CatchMultimediaDao> catchMultimediaDaoProvider, Provider<HookBaitDao> hookBaitDaoProvider, Provider<RodHookBaitHistoryDao> rodHookBaitHistoryDaoProvider, Provider<WeatherDao> weatherDaoProvider, Provider<Picasso> picassoProvider, Provider<Bus> busProvider, Provider<LocalSettingDao> localSettingDaoProvider, Provider<CatchTypes> catchTypesProvider, Provider<UserProfileDao> userProfileDaoProvider) {  
    return new EnterCatchFragment_MembersInjector(generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider, catchMultimediaDaoProvider, hookBaitDaoProvider, rodHookBaitHistoryDaoProvider, weatherDaoProvider, picassoProvider, busProvider, localSettingDaoProvider, catchTypesProvider, userProfileDaoProvider);
  }

  @Override
  public void injectMembers(EnterCatchFragment instance) {  
    // A null target is rejected before any provider is asked, so no dependency is fetched for a
    // null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Base-class fields come first, through the helper, which receives the provider itself rather
    // than a resolved value.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // Each of the following lines writes a separate field, and each get() is called once for each
    // fragment injected.
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.catchDao = catchDaoProvider.get();
    instance.catchMultimediaDao = catchMultimediaDaoProvider.get();
    instance.hookBaitDao = hookBaitDaoProvider.get();
    instance.rodHookBaitHistoryDao = rodHookBaitHistoryDaoProvider.get();
    instance.weatherDao = weatherDaoProvider.get();
    instance.picasso = picassoProvider.get();
    instance.bus = busProvider.get();
    // A second get() on generalSettingDaoProvider; whether this is the same object the base class
    // received depends on how the provider is bound.
    instance.generalSettingDao3 = generalSettingDaoProvider.get();
    instance.localSettingDao = localSettingDaoProvider.get();
    instance.catchTypes = catchTypesProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
