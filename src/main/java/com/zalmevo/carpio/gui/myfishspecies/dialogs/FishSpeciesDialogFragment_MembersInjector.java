/*
 * Fills the two injected fields of FishSpeciesDialogFragment, the settings DAO and the event bus,
 * from Dagger providers held since construction. Each injectMembers call asks both providers
 * again.
 */
package com.zalmevo.carpio.gui.myfishspecies.dialogs;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.LocalSettingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishSpeciesDialogFragment_MembersInjector implements MembersInjector<FishSpeciesDialogFragment> {
  private final Provider<LocalSettingDao> localSettingDaoProvider;

  private final Provider<Bus> busProvider;

  public FishSpeciesDialogFragment_MembersInjector(Provider<LocalSettingDao> localSettingDaoProvider, Provider<Bus> busProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider fails later, on
    // injection.
    assert localSettingDaoProvider != null;
    this.localSettingDaoProvider = localSettingDaoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FishSpeciesDialogFragment> create(Provider<LocalSettingDao> localSettingDaoProvider, Provider<Bus> busProvider) {  
      return new FishSpeciesDialogFragment_MembersInjector(localSettingDaoProvider, busProvider);
  }

  @Override
  public void injectMembers(FishSpeciesDialogFragment fragment) {  
    // A null fragment fails at once with this message instead of at the first field write.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.localSettingDao = localSettingDaoProvider.get();
    fragment.bus = busProvider.get();
  }

}
