/*
 * Keeps a statistics tab's selected location and year as Strings in the state Bundle across
 * recreation. It reads and writes the tab's fields directly, so both fields must stay visible
 * inside the package. The two keys in save and restore must match.
 */
package com.zalmevo.carpio.gui.statistics;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class GeneralStatisticsFragmentTab$$StateSaver<T extends GeneralStatisticsFragmentTab> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
  private static final InjectionHelper HELPER;

  static {
    HELPER = new InjectionHelper("com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragmentTab$$StateSaver", BUNDLERS);
  }

  @Override
  public void save(T target, Bundle state) {
    // A null selection is put as it is and comes back under the same key.
    HELPER.putString(state, "selectedLocation", target.selectedLocation);
    HELPER.putString(state, "selectedYear", target.selectedYear);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.selectedLocation = HELPER.getString(state, "selectedLocation");
    target.selectedYear = HELPER.getString(state, "selectedYear");
  }
}
