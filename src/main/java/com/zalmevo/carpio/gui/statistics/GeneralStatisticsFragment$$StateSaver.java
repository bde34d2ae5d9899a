/*
 * Carries a statistics fragment's location id, statistics index and year across recreation in its
 * state Bundle, using the StateSaver library's InjectionHelper. save and restore use the same
 * three keys through the fragment's getters and setters. A value written by one side but not read
 * by the other is lost.
 */
package com.zalmevo.carpio.gui.statistics;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class GeneralStatisticsFragment$$StateSaver<T extends GeneralStatisticsFragment> extends Injector.Object<T> {
  /**
   * No custom Bundlers are registered, so only the helper's built-in int and String puts are used.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
  private static final InjectionHelper HELPER;

  static {
    HELPER = new InjectionHelper("com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragment$$StateSaver", BUNDLERS);
  }

  @Override
  public void save(T target, Bundle state) {
    HELPER.putInt(state, "locationId", target.getLocationId());
    HELPER.putInt(state, "statisticsIndex", target.getStatisticsIndex());
    HELPER.putString(state, "year", target.getYear());
  }

  @Override
  public void restore(T target, Bundle state) {
    // Each value is read under the key save wrote it with and passed to the matching setter.
    target.setLocationId(HELPER.getInt(state, "locationId"));
    target.setStatisticsIndex(HELPER.getInt(state, "statisticsIndex"));
    target.setYear(HELPER.getString(state, "year"));
  }
}
