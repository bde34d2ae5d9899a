/*
 * Supplies a TripNotesAdapter with its Picasso image loader: the one provider is kept from
 * construction, and each injectMembers call rejects a null adapter, then pulls a value from the
 * provider and writes it into the adapter's picasso field.
 */
package com.zalmevo.carpio.gui.tripnotes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripNotesAdapter_MembersInjector implements MembersInjector<TripNotesAdapter> {
  private final Provider<Picasso> picassoProvider;

  public TripNotesAdapter_MembersInjector(Provider<Picasso> picassoProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TripNotesAdapter> create(Provider<Picasso> picassoProvider) {  
      return new TripNotesAdapter_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(TripNotesAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // get runs once per injection, so whether adapters share one Picasso depends on the provider's
    // scope.
    instance.picasso = picassoProvider.get();
  }
}
