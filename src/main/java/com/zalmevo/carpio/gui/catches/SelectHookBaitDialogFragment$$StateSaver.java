/*
 * Copies the fragment's three @State int fields (baitType, hookBaitId, rodIndex) into a Bundle and
 * back, each under a key spelled like its field. The fragment's StateSaver calls use it both for
 * its creation arguments and for its saved instance state.
 */
package com.zalmevo.carpio.gui.catches;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class SelectHookBaitDialogFragment$$StateSaver<T extends com.zalmevo.carpio.gui.catches.SelectHookBaitDialogFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER =
      new InjectionHelper("com.zalmevo.carpio.gui.catches.SelectHookBaitDialogFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putInt(state, "baitType", target.baitType);
    HELPER.putInt(state, "hookBaitId", target.hookBaitId);
    HELPER.putInt(state, "rodIndex", target.rodIndex);
  }

  /**
   * Reads the same three keys that save writes. A key that is spelled differently here would not
   * find its value, and the field would not come back after recreation.
   */
  @Override
  public void restore(T target, Bundle state) {
    target.baitType = HELPER.getInt(state, "baitType");
    target.hookBaitId = HELPER.getInt(state, "hookBaitId");
    target.rodIndex = HELPER.getInt(state, "rodIndex");
  }
}
