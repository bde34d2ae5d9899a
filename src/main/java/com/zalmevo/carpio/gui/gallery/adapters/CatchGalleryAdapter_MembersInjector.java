/*
 * Dagger MembersInjector for CatchGalleryAdapter. It keeps one Provider per injected field, and
 * injectMembers assigns each field a value from its provider, including picasso, which is declared
 * in BaseGalleryAdapter.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchGalleryAdapter_MembersInjector
    implements MembersInjector<CatchGalleryAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<CatchTypes> catchTypesProvider;

  private final Provider<GeneralSettingDao> settingDaoProvider;

  private final Provider<FishingTripDao> tripDaoProvider;

  public CatchGalleryAdapter_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<CatchTypes> catchTypesProvider,
      Provider<GeneralSettingDao> settingDaoProvider,
      Provider<FishingTripDao> tripDaoProvider) {
    // These asserts take effect only when JVM assertions are enabled; otherwise a null provider is
    // stored as it is.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert catchTypesProvider != null;
    this.catchTypesProvider = catchTypesProvider;
    assert settingDaoProvider != null;
    this.settingDaoProvider = settingDaoProvider;
    assert tripDaoProvider != null;
    this.tripDaoProvider = tripDaoProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<CatchGalleryAdapter> create(
      Provider<Picasso> picassoProvider,
      Provider<CatchTypes> catchTypesProvider,
      Provider<GeneralSettingDao> settingDaoProvider,
      Provider<FishingTripDao> tripDaoProvider) {
    return new CatchGalleryAdapter_MembersInjector(
        picassoProvider, catchTypesProvider, settingDaoProvider, tripDaoProvider);
  }

  @Override
  public void injectMembers(CatchGalleryAdapter instance) {
    // A null target fails here with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field per injection; whether it returns a new or a shared instance
    // depends on how the provider is bound.
    instance.picasso = picassoProvider.get();
    instance.catchTypes = catchTypesProvider.get();
    instance.settingDao = settingDaoProvider.get();
    instance.tripDao = tripDaoProvider.get();
  }
}
