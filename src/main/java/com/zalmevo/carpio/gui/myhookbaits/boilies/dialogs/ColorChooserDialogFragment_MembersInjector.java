/*
 * Fills the bus field of a ColorChooserDialogFragment from the provider given at creation. The
 * fragment's onCreate requests this through the application component, so bus is set before
 * onStart registers it.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorChooserDialogFragment_MembersInjector
    implements MembersInjector<ColorChooserDialogFragment> {
  private final Provider<Bus> busProvider;

  public ColorChooserDialogFragment_MembersInjector(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ColorChooserDialogFragment> create(Provider<Bus> busProvider) {
    return new ColorChooserDialogFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(ColorChooserDialogFragment instance) {
    // A null instance is refused with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }
}
