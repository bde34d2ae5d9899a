/*
 * Fills a CatchesTabFragment's injected fields from Dagger Providers, calling get() once per field
 * each time injectMembers runs. The GeneralSettingDao provider is used twice: through
 * BaseFragment_MembersInjector for the superclass's field, and again for generalSettingDao2. Both
 * fields therefore come from one provider. Each static inject method sets one field from a
 * provider and can be called on its own.
 */
package com.zalmevo.carpio.gui.catches.allrods;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchesTabFragment_MembersInjector implements MembersInjector<CatchesTabFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<CatchDao> catchDaoProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  public CatchesTabFragment_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails with a NullPointerException when get() is called on it.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<CatchesTabFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {
    return new CatchesTabFragment_MembersInjector(
        generalSettingDaoProvider, fishingTripDaoProvider, catchDaoProvider, userProfileDaoProvider);
  }

  @Override
  public void injectMembers(CatchesTabFragment instance) {
    // A null fragment is refused with an explicit NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then this class's four fields.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.catchDao = catchDaoProvider.get();
    instance.generalSettingDao2 = generalSettingDaoProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }

  public static void injectFishingTripDao(
      CatchesTabFragment instance, Provider<FishingTripDao> fishingTripDaoProvider) {
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }

  public static void injectCatchDao(
      CatchesTabFragment instance, Provider<CatchDao> catchDaoProvider) {
    instance.catchDao = catchDaoProvider.get();
  }

  public static void injectGeneralSettingDao(
      CatchesTabFragment instance, Provider<GeneralSettingDao> generalSettingDao2Provider) {
    // Despite its name, this sets generalSettingDao2, the field declared in CatchesTabFragment.
    instance.generalSettingDao2 = generalSettingDao2Provider.get();
  }

  public static void injectUserProfileDao(
      CatchesTabFragment instance, Provider<UserProfileDao> userProfileDaoProvider) {
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
