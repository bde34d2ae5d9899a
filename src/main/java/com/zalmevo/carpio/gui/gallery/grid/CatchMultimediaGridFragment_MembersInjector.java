/*
 * Fills a CatchMultimediaGridFragment's dependencies from two Providers. The base fragment's
 * GeneralSettingDao goes through BaseFragment_MembersInjector, then the fragment's own catchDao
 * field. The values are fetched when injectMembers runs, not when this injector is built.
 */
package com.zalmevo.carpio.gui.gallery.grid;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchMultimediaGridFragment_MembersInjector
    implements MembersInjector<CatchMultimediaGridFragment> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<CatchDao> catchDaoProvider;

  public CatchMultimediaGridFragment_MembersInjector(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<CatchDao> catchDaoProvider) {
    // These are plain asserts, so they check only when assertions are enabled. Otherwise a null
    // provider fails later, in injectMembers.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
  }

  public static MembersInjector<CatchMultimediaGridFragment> create(
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<CatchDao> catchDaoProvider) {
    return new CatchMultimediaGridFragment_MembersInjector(generalSettingDaoProvider, catchDaoProvider);
  }

  @Override
  public void injectMembers(CatchMultimediaGridFragment instance) {
    // Fails at once on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then this class's own field.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
    // get() is called on each injection, so whether the same DAO comes back depends on the
    // provider.
    instance.catchDao = catchDaoProvider.get();
  }

  /**
   * Sets only catchDao and leaves the base fragment's field as it is.
   */
  public static void injectCatchDao(
      CatchMultimediaGridFragment instance, Provider<CatchDao> catchDaoProvider) {
    instance.catchDao = catchDaoProvider.get();
  }
}
