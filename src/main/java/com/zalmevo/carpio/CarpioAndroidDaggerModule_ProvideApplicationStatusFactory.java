/*
 * Builds ApplicationStatus on request. Get pulls one UserProfileDao and one FishingTripDao from
 * their providers, hands them to the module, then rejects a null result. The providers are set
 * once at construction and reused for every get.
 */
package com.zalmevo.carpio;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.ApplicationStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarpioAndroidDaggerModule_ProvideApplicationStatusFactory
    implements Factory<ApplicationStatus> {
  private final CarpioAndroidDaggerModule module;
  private final Provider<UserProfileDao> userProfileDaoProvider;
  private final Provider<FishingTripDao> fishingTripDaoProvider;

  /**
   * The asserts fire only when the VM runs with assertions enabled, so a null argument may
   * otherwise pass here and fail later in get.
   */
  public CarpioAndroidDaggerModule_ProvideApplicationStatusFactory(
      CarpioAndroidDaggerModule module,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {
    assert module != null;
    this.module = module;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  @Override
  public ApplicationStatus get() {
    // The providers are called in argument order, the profile DAO before the trip DAO; the module
    // then swaps them when it calls the ApplicationStatus constructor.
    return Preconditions.checkNotNull(
        module.provideApplicationStatus(userProfileDaoProvider.get(), fishingTripDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationStatus> create(
      CarpioAndroidDaggerModule module,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {
    return new CarpioAndroidDaggerModule_ProvideApplicationStatusFactory(
        module, userProfileDaoProvider, fishingTripDaoProvider);
  }
}
