/*
 * Copies the fragment's three @State fields into a Bundle and reads them back, using the same key
 * for each field in save and restore. The helper is built from this class's name and the BUNDLERS
 * map.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class EnterBoiliesTypeFragment$$StateSaver<T extends com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeFragment> extends Injector.Object<T> {
  /**
   * Nothing here adds an entry to this map, so the helper works with it empty.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(final T target, Bundle state) {
    HELPER.putBoolean(state, "isNew", target.isNew);
    HELPER.putBoolean(state, "isPopUp", target.isPopUp);
    HELPER.putInt(state, "boiliesTypeId", target.boiliesTypeId);
  }

  @Override
  public void restore(final T target, Bundle state) {
    // Each key must match the one written in save: renaming "isNew" in only one method would leave
    // the field at its default value after a restore.
    target.isNew = HELPER.getBoolean(state, "isNew");
    target.isPopUp = HELPER.getBoolean(state, "isPopUp");
    target.boiliesTypeId = HELPER.getInt(state, "boiliesTypeId");
  }
}
