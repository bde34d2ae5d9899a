/*
 * Sets the two injected fields of a SendEmail instance from the providers it was built with. Every
 * injectMembers call asks each provider again for its value.
 */
package com.zalmevo.carpio.gui.util;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendEmail_MembersInjector implements MembersInjector<SendEmail> {

  private final Provider<FishingTripDao> tripDaoProvider;
  private final Provider<CatchTypes> catchTypesProvider;

  @Override
  public void injectMembers(SendEmail instance) {
    // A null target is rejected with a NullPointerException before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tripDao = tripDaoProvider.get();
    instance.catchTypes = catchTypesProvider.get();
  }

  public SendEmail_MembersInjector(
      Provider<FishingTripDao> tripDaoProvider,
      Provider<CatchTypes> catchTypesProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert tripDaoProvider != null;
    this.tripDaoProvider = tripDaoProvider;
    assert catchTypesProvider != null;
    this.catchTypesProvider = catchTypesProvider;
  }

  public static MembersInjector<SendEmail> create(
      Provider<FishingTripDao> tripDaoProvider,
      Provider<CatchTypes> catchTypesProvider) {
    return new SendEmail_MembersInjector(tripDaoProvider, catchTypesProvider);
  }

}
