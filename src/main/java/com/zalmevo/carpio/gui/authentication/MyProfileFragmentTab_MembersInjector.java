/*
 * Sets the injected fields of MyProfileFragmentTab from five providers. create builds an injector
 * holding the providers. injectMembers first lets the BaseFragment injector set the general
 * setting DAO. It then reads the remaining four providers once each and assigns them to the
 * fragment's package-visible fields.
 */
package com.zalmevo.carpio.gui.authentication;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;
import com.zalmevo.carpio.rest.api.UserProfileService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragmentTab_MembersInjector implements MembersInjector<MyProfileFragmentTab> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<UserProfileDao> userProfileDaoProvider;
  private final Provider<UserProfileService> userProfileServiceProvider;
  private final Provider<LocationDao> locationDaoProvider;

  public MyProfileFragmentTab_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Picasso> picassoProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<LocationDao> locationDaoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
    assert userProfileServiceProvider != null;
    this.userProfileServiceProvider = userProfileServiceProvider;
    assert locationDaoProvider != null;
    this.locationDaoProvider = locationDaoProvider;
  }

  /**
   * Static factory that just forwards to the constructor, keeping the same provider order.
   */
  public static MembersInjector<MyProfileFragmentTab> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<Picasso> picassoProvider,
      Provider<UserProfileDao> userProfileDaoProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<LocationDao> locationDaoProvider) {
    return new MyProfileFragmentTab_MembersInjector(generalSettingDaoProvider, picassoProvider, userProfileDaoProvider, userProfileServiceProvider, locationDaoProvider);
  }

  @Override
  public void injectMembers(MyProfileFragmentTab instance) {
    // Rejects null explicitly so the failure names the cause instead of surfacing inside a
    // provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass's field is filled through its own injector before this class's fields.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // Each call to a provider's get fetches the instance at injection time; whether it is shared
    // depends on the provider's scope.
    instance.picasso = picassoProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
    instance.userProfileService = userProfileServiceProvider.get();
    instance.locationDao = locationDaoProvider.get();
  }
}
