/*
 * Fills the four @Inject fields of a CatchGalleryActivity from Dagger providers. The providers are
 * stored once at construction, and each injectMembers or injectActivity call asks every provider
 * again. Whether a call gets a new or a shared instance therefore depends on how each provider is
 * scoped. Both inject methods reject a null activity with a NullPointerException and assign the
 * fields in the same order.
 */
package com.zalmevo.carpio.gui.gallery;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchGalleryActivity_MembersInjector implements MembersInjector<CatchGalleryActivity> {
  private final Provider<FishingTripDao> fishingTripDaoProvider;
  private final Provider<CatchDao> catchDaoProvider;
  private final Provider<CatchMultimediaDao> catchMultimediaDaoProvider;
  private final Provider<CatchTypes> catchTypesProvider;

  public CatchGalleryActivity_MembersInjector(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<CatchMultimediaDao> catchMultimediaDaoProvider,
      Provider<CatchTypes> catchTypesProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later, when get() is called on it.
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
    assert catchDaoProvider != null;
    this.catchDaoProvider = catchDaoProvider;
    assert catchMultimediaDaoProvider != null;
    this.catchMultimediaDaoProvider = catchMultimediaDaoProvider;
    assert catchTypesProvider != null;
    this.catchTypesProvider = catchTypesProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<CatchGalleryActivity> create(
      Provider<FishingTripDao> fishingTripDaoProvider,
      Provider<CatchDao> catchDaoProvider,
      Provider<CatchMultimediaDao> catchMultimediaDaoProvider,
      Provider<CatchTypes> catchTypesProvider) {  
    return new CatchGalleryActivity_MembersInjector(fishingTripDaoProvider, catchDaoProvider, catchMultimediaDaoProvider, catchTypesProvider);
  }

  @Override
  public void injectMembers(CatchGalleryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields have no access modifier, so only a class in the same package can assign
    // them like this.
    instance.fishingTripDao = fishingTripDaoProvider.get();
    instance.catchDao = catchDaoProvider.get();
    instance.catchMultimediaDao = catchMultimediaDaoProvider.get();
    instance.catchTypes = catchTypesProvider.get();
  }

/**
 * Performs the same null check and the same four assignments as injectMembers, but outside the
 * MembersInjector interface.
 */
public void injectActivity(CatchGalleryActivity activity) {  
  if (activity == null) { throw new java.lang.NullPointerException("Cannot inject members into a null reference"); } else { activity.fishingTripDao = fishingTripDaoProvider.get(); activity.catchDao = catchDaoProvider.get(); activity.catchMultimediaDao = catchMultimediaDaoProvider.get(); activity.catchTypes = catchTypesProvider.get(); }}
}
