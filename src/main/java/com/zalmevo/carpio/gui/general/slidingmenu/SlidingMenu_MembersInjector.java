/*
 * Fills a SlidingMenu's CatchDao, Picasso and UserProfileDao fields from providers kept since
 * creation. Each injectMembers call fetches a value from every provider, so all three fields are
 * set in one call. A null target is refused with a NullPointerException before any provider is
 * used.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlidingMenu_MembersInjector implements MembersInjector<SlidingMenu> {
  private final Provider<CatchDao> catchDaoProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<UserProfileDao> userProfileDaoProvider;

  public SlidingMenu_MembersInjector(
      Provider<CatchDao> catchDaoProvider,
      Provider<Picasso> picassoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {  
    // The null checks on the providers take effect only when the JVM runs with assertions enabled.
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert userProfileDaoProvider != null;
    this.userProfileDaoProvider = userProfileDaoProvider;
  }

  public static MembersInjector<SlidingMenu> create(
      Provider<CatchDao> catchDaoProvider,
      Provider<Picasso> picassoProvider,
      Provider<UserProfileDao> userProfileDaoProvider) {  
    return new SlidingMenu_MembersInjector(
        catchDaoProvider, picassoProvider, userProfileDaoProvider);
  }

  @Override
  public void injectMembers(SlidingMenu instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.catchDao = catchDaoProvider.get();
    instance.picasso = picassoProvider.get();
    instance.userProfileDao = userProfileDaoProvider.get();
  }
}
