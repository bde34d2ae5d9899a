/*
 * Keeps only a StatisticsFragment's statistics index across recreation. It is saved through the
 * getter and restored through the setter under one key.
 */
package com.zalmevo.carpio.gui.statistics;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class StatisticsFragment$$StateSaver<T extends StatisticsFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
  private static final InjectionHelper HELPER;

  static {
    HELPER = new InjectionHelper("com.zalmevo.carpio.gui.statistics.StatisticsFragment$$StateSaver", BUNDLERS);
  }

  @Override
  public void save(T target, Bundle state) {
    // The key must match the one read in restore.
    HELPER.putInt(state, "statisticsIndex", target.getStatisticsIndex());
  }

  @Override
  public void restore(T target, Bundle state) {
    target.setStatisticsIndex(HELPER.getInt(state, "statisticsIndex"));
  }
}
