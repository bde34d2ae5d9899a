/*
 * Dagger member injector for ListCatchesOnRodFragment. It holds four DAO providers and fills the
 * fields declared in BaseFragment and CatchesTabFragment through their own injectors. It then
 * fills this class's catchDao2 and fishingTripDao2. The general-setting provider is passed to two
 * helpers, and the catch and trip providers are each read twice.
 */
package com.zalmevo.carpio.gui.catches.perrod;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListCatchesOnRodFragment_MembersInjector implements MembersInjector<ListCatchesOnRodFragment> {
  private final Provider<GeneralSettingDao> generalSettingDao;
  private final Provider<FishingTripDao> fishingTripDao;
  private final Provider<CatchDao> catchDao;
  private final Provider<UserProfileDao> userProfileDao;

  public ListCatchesOnRodFragment_MembersInjector(Provider<GeneralSettingDao> generalSettingDao,
      Provider<FishingTripDao> fishingTripDao,
      Provider<CatchDao> catchDao,
      Provider<UserProfileDao> userProfileDao) {  
    // Each assert runs only when Java assertions are enabled. Otherwise a null provider is stored
    // without a check.
    assert generalSettingDao != null;
    this.generalSettingDao = generalSettingDao;
    assert fishingTripDao != null;
    this.fishingTripDao = fishingTripDao;
    assert catchDao != null;
    this.catchDao = catchDao;
    assert userProfileDao != null;
    this.userProfileDao = userProfileDao;
  }

  public static MembersInjector<ListCatchesOnRodFragment> create(Provider<GeneralSettingDao> generalSettingDao,
      Provider<FishingTripDao> fishingTripDao,
      Provider<CatchDao> catchDao,
      Provider<UserProfileDao> userProfileDao) {  
    return new ListCatchesOnRodFragment_MembersInjector(generalSettingDao, fishingTripDao, catchDao, userProfileDao);
  }

  @Override
  public void injectMembers(ListCatchesOnRodFragment instance) {  
    // The MembersInjector entry point delegates so both methods share one path.
    injectFragment(instance);
  }

  public void injectFragment(ListCatchesOnRodFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, then the subclass's own fields.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDao);
    CatchesTabFragment_MembersInjector.injectFishingTripDao(instance, fishingTripDao);
    CatchesTabFragment_MembersInjector.injectCatchDao(instance, catchDao);
    // The same provider fills a settings field in each of the two parent classes.
    CatchesTabFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDao);
    CatchesTabFragment_MembersInjector.injectUserProfileDao(instance, userProfileDao);
    // Each get() is a separate call, so catchDao2 and the parent's catch DAO are the same object
    // only if the provider returns the same instance.
    instance.catchDao2 = catchDao.get();
    instance.fishingTripDao2 = fishingTripDao.get();
  }
}
