/*
 * Fills a CatchesAdapter's three injected fields (the settings DAO, the catch types and the
 * Picasso image loader) from providers held since construction. create only wraps the constructor.
 * injectMembers rejects a null target and then assigns each field from its provider's get().
 */
package com.zalmevo.carpio.gui.catches.allrods.adapters;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchesAdapter_MembersInjector implements MembersInjector<CatchesAdapter> {
  private final Provider<GeneralSettingDao> generalSettingDaoProvider;
  private final Provider<CatchTypes> catchTypesProvider;
  private final Provider<Picasso> picassoProvider;

  public CatchesAdapter_MembersInjector(Provider<GeneralSettingDao> generalSettingDaoProvider, Provider<CatchTypes> catchTypesProvider, Provider<Picasso> picassoProvider) {  
    // These asserts run only when assertions are enabled at JVM start, so by default a null
    // provider is stored without complaint.
    assert generalSettingDaoProvider != null;
    this.generalSettingDaoProvider = generalSettingDaoProvider;
    assert catchTypesProvider != null;
    this.catchTypesProvider = catchTypesProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CatchesAdapter> create(Provider<GeneralSettingDao> generalSettingDaoProvider, Provider<CatchTypes> catchTypesProvider, Provider<Picasso> picassoProvider) {  
    return new CatchesAdapter_MembersInjector(generalSettingDaoProvider, catchTypesProvider, picassoProvider);
  }

  @Override
  public void injectMembers(CatchesAdapter instance) {  
    // The explicit check gives a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each provider is asked again on every injection, so whether two adapters share one object
    // depends on the provider's binding.
    instance.generalSettingDao = generalSettingDaoProvider.get();
    instance.catchTypes = catchTypesProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
