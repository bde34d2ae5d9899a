/*
 * Dagger members injector for CatchMultimediaGridAdapter. It keeps one provider for each of the
 * adapter's four injected fields and, on injectMembers, sets each field from its own provider.
 */
package com.zalmevo.carpio.gui.gallery.grid;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchMultimediaGridAdapter_MembersInjector
    implements MembersInjector<CatchMultimediaGridAdapter> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<GeneralSettingDao> generalSettingDaoProvider;

  private final Provider<CatchTypes> catchTypesProvider;

  private final Provider<FishingTripDao> fishingTripDaoProvider;

  public CatchMultimediaGridAdapter_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<CatchTypes> catchTypesProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and shows up later as a NullPointerException at get.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert catchTypesProvider != null;
    this.catchTypesProvider = catchTypesProvider;
    assert fishingTripDaoProvider != null;
    this.fishingTripDaoProvider = fishingTripDaoProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<CatchMultimediaGridAdapter> create(
      Provider<Picasso> picassoProvider,
      Provider<GeneralSettingDao> generalSettingDaoProvider,
      Provider<CatchTypes> catchTypesProvider,
      Provider<FishingTripDao> fishingTripDaoProvider) {
    return new CatchMultimediaGridAdapter_MembersInjector(
        picassoProvider, generalSettingDaoProvider, catchTypesProvider, fishingTripDaoProvider);
  }

  @Override
  public void injectMembers(CatchMultimediaGridAdapter instance) {
    // A null adapter is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they can't be private in CatchMultimediaGridAdapter.
    // Each get may or may not return a shared instance, depending on the provider.
    instance.picasso = picassoProvider.get();
    instance.generalSettingDao = generalSettingDaoProvider.get();
    instance.catchTypes = catchTypesProvider.get();
    instance.fishingTripDao = fishingTripDaoProvider.get();
  }
}
