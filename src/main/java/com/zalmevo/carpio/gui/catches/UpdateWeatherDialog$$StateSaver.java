/*
 * Saves the dialog's catchId into a Bundle under the key "catchId" and reads it back, so the
 * dialog can recover which catch it edits after being recreated.
 */
package com.zalmevo.carpio.gui.catches;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class UpdateWeatherDialog$$StateSaver<T extends UpdateWeatherDialog> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.zalmevo.carpio.gui.catches.UpdateWeatherDialog$$StateSaver",
                                                                    BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putInt(state, "catchId", target.catchId);
  }

  @Override
  public void restore(T target, Bundle state) {
    // Reads the same key that save writes, so renaming one key without the other loses the id.
    target.catchId = HELPER.getInt(state, "catchId");
  }

}
