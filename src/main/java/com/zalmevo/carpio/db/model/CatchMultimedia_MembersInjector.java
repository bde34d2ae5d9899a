/*
 * Dagger members injector that assigns the catchDao field of a CatchMultimedia from a provider.
 * injectMembers rejects a null instance with a NullPointerException, while the static
 * injectCatchDao sets the same field without that check.
 */
package com.zalmevo.carpio.db.model;

import com.zalmevo.carpio.db.dao.CatchDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchMultimedia_MembersInjector implements
    MembersInjector<CatchMultimedia> {
  private final Provider<CatchDao> catchDaoProvider;

  /**
   * The assert runs only with Java assertions enabled; otherwise a null provider is stored and
   * fails with NullPointerException at the first injection.
   */
  public CatchMultimedia_MembersInjector(Provider<CatchDao> catchDaoProvider) {  
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
  }

  public static MembersInjector<CatchMultimedia> create(Provider<CatchDao> catchDaoProvider) {  
      return new CatchMultimedia_MembersInjector(catchDaoProvider);
  }

  @Override
  public void injectMembers(CatchMultimedia instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.catchDao = catchDaoProvider.get();
  }

  public static void injectCatchDao(CatchMultimedia instance, Provider<CatchDao> catchDaoProvider) {
    instance.catchDao = catchDaoProvider.get();
  }
}
