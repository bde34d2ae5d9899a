/*
 * Fills a LeftMenuBuilder's three DAO fields from providers handed in at creation. create and the
 * constructor only store the providers. injectMembers asks each provider for a value on every call
 * and assigns it, so whether instances are shared depends on the providers.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftMenuBuilder_MembersInjector implements MembersInjector<LeftMenuBuilder> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;
  private final Provider<CatchDao> catchDaoProvider;
  private final Provider<UserProfileDao> userProfileDaoProvider;

  public LeftMenuBuilder_MembersInjector(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {  
    // These asserts check for null providers only when the JVM runs with assertions enabled.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<LeftMenuBuilder> create(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {  
    return new LeftMenuBuilder_MembersInjector(
        fishingTripDaoProvider, catchDaoProvider, userProfileDaoProvider);
  }

  @Override
  public void injectMembers(LeftMenuBuilder instance) {  
    // A null target fails here with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.catchDao = catchDaoProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
