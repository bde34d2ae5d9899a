/*
 * Fills BaseActivity's four injected fields from Dagger providers. The providers are checked and
 * stored when the injector is built, and injectMembers asks each one for a value and writes it
 * straight into the activity's package-visible fields.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.ApplicationStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector
    implements MembersInjector<BaseActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<UserProfileDao> userProfileDaoProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  private final Provider<ApplicationStatus> applicationStatusProvider;

  public BaseActivity_MembersInjector(
      Provider<Bus> busProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<ApplicationStatus> applicationStatusProvider) {
    // These null checks take effect only when JVM assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert applicationStatusProvider != null;
    this.applicationStatusProvider = applicationStatusProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<Bus> busProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<ApplicationStatus> applicationStatusProvider) {
    return new BaseActivity_MembersInjector(
        busProvider, userProfileDaoProvider, fishingTripDaoProvider, applicationStatusProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once for each field on every injection, so whether the activity shares
    // instances depends on how each provider is scoped.
    instance.bus = busProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.applicationStatus = applicationStatusProvider.get();
  }
}
