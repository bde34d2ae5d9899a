/*
 * Fills the boiliesTypeDao, boiliesDao and bus fields of an EnterBoiliesTypeDialogFragment from
 * three providers given at creation. The fragment's onCreate requests this through the application
 * component before it reads its arguments, so all three are set before any view or lifecycle
 * method uses them.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import com.squareup.otto.Bus;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterBoiliesTypeDialogFragment_MembersInjector
    implements MembersInjector<EnterBoiliesTypeDialogFragment> {
  private final Provider<BoiliesTypeDao> boiliesTypeDaoProvider;

  private final Provider<BoiliesDao> boiliesDaoProvider;

  private final Provider<Bus> busProvider;

  public EnterBoiliesTypeDialogFragment_MembersInjector(
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<Bus> busProvider) {
    // These null checks run only when Java assertions are enabled.
    assert boiliesTypeDaoProvider != null;
    this.boiliesTypeDaoProvider = boiliesTypeDaoProvider;
    assert boiliesDaoProvider != null;
    this.boiliesDaoProvider = boiliesDaoProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<EnterBoiliesTypeDialogFragment> create(
      Provider<BoiliesTypeDao> boiliesTypeDaoProvider,
      Provider<BoiliesDao> boiliesDaoProvider,
      Provider<Bus> busProvider) {
    return new EnterBoiliesTypeDialogFragment_MembersInjector(
        boiliesTypeDaoProvider, boiliesDaoProvider, busProvider);
  }

  @Override
  public void injectMembers(EnterBoiliesTypeDialogFragment instance) {
    // A null instance is refused with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order, and each one comes from its own provider, which is asked
    // again on every injection.
    instance.boiliesTypeDao = boiliesTypeDaoProvider.get();
    instance.boiliesDao = boiliesDaoProvider.get();
    instance.bus = busProvider.get();
  }
}
