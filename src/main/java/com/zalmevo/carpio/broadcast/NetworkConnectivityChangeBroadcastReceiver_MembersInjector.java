/*
 * Fills the two DAO fields of a NetworkConnectivityChangeBroadcastReceiver by assigning its
 * package-visible fields directly from the providers it holds.
 */
package com.zalmevo.carpio.broadcast;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkConnectivityChangeBroadcastReceiver_MembersInjector implements MembersInjector<NetworkConnectivityChangeBroadcastReceiver> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;
  private final Provider<UserProfileDao> userProfileDaoProvider;

  /**
   * The asserts check the providers only when assertions are enabled.
   */
  public NetworkConnectivityChangeBroadcastReceiver_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider, Provider<UserProfileDao> userProfileDaoProvider) {  
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  @Override public void injectMembers(NetworkConnectivityChangeBroadcastReceiver instance) {  
    // A null receiver is rejected before either provider is asked for a DAO, so no partial
    // injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on every call, so each injection gets whatever instances the
    // providers return at that moment.
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }

  public static MembersInjector<NetworkConnectivityChangeBroadcastReceiver> create(Provider<FishingTripDao> fishingTripDaoProvider, Provider<UserProfileDao> userProfileDaoProvider) {  
    return new NetworkConnectivityChangeBroadcastReceiver_MembersInjector(fishingTripDaoProvider, userProfileDaoProvider);
  }
}
