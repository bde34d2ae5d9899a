/*
 * Fills the fragment's injected fields from six providers kept since construction. injectMembers
 * rejects a null fragment and first hands the general-settings provider to
 * BaseFragment_MembersInjector for the superclass field. It then sets the trip, multimedia, note
 * and profile DAOs and Picasso from their own providers. Every field is assigned from a fresh get
 * call, so whether instances are shared follows each provider's scope.
 */
package com.zalmevo.carpio.gui.tripnotes.dialogs;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripNoteCreateUpdateFragment_MembersInjector implements MembersInjector<TripNoteCreateUpdateFragment> {
  private final Provider<GeneralSettingDao> generalSettingProvider;

  private final Provider<FishingTripDao> tripProvider;

  private final Provider<FishingTripNoteMultimediaDao> noteMultimediaProvider;

  private final Provider<FishingTripNoteDao> noteProvider;

  private final Provider<UserProfileDao> profileProvider;

  private final Provider<Picasso> picassoProvider;

  public TripNoteCreateUpdateFragment_MembersInjector(Provider<GeneralSettingDao> generalSettingProvider, Provider<FishingTripDao> tripProvider, Provider<FishingTripNoteMultimediaDao> noteMultimediaProvider, Provider<FishingTripNoteDao> noteProvider, Provider<UserProfileDao> profileProvider, Provider<Picasso> picassoProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and surfaces only when injectMembers calls get on it.
    assert generalSettingProvider != null;
    this.generalSettingProvider = generalSettingProvider;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert noteMultimediaProvider != null;
    this.noteMultimediaProvider = noteMultimediaProvider;
    assert noteProvider != null;
    this.noteProvider = noteProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory that takes the same parameters, in the same order, as the constructor and
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<TripNoteCreateUpdateFragment> create(Provider<GeneralSettingDao> generalSettingProvider, Provider<FishingTripDao> tripProvider, Provider<FishingTripNoteMultimediaDao> noteMultimediaProvider, Provider<FishingTripNoteDao> noteProvider, Provider<UserProfileDao> profileProvider, Provider<Picasso> picassoProvider) {  
      return new TripNoteCreateUpdateFragment_MembersInjector(generalSettingProvider, tripProvider, noteMultimediaProvider, noteProvider, profileProvider, picassoProvider);
  }

  @Override
  public void injectMembers(TripNoteCreateUpdateFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The superclass field is set first, before the subclass's own fields.
    BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingProvider);
    instance.tripDao = tripProvider.get();
    instance.noteMultimediaDao = noteMultimediaProvider.get();
    instance.noteDao = noteProvider.get();
    instance.profileDao = profileProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
