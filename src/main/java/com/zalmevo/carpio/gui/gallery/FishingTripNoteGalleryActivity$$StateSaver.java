/*
 * Writes the selected note id of a FishingTripNoteGalleryActivity to a Bundle and reads it back,
 * under the key "selectedItemId".
 */
package com.zalmevo.carpio.gui.gallery;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class FishingTripNoteGalleryActivity$$StateSaver<T extends FishingTripNoteGalleryActivity> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
  private static final InjectionHelper HELPER;
  
  static {
    HELPER = new InjectionHelper("com.zalmevo.carpio.gui.gallery.FishingTripNoteGalleryActivity$$StateSaver", BUNDLERS);
  }
  
  @Override
  public void save(T target, Bundle state) {
    HELPER.putInt(state, "selectedItemId", target.selectedItemId);
  }
  
  @Override
  public void restore(T target, Bundle state) {
    // The key must match the one in save, because the restored id is what onCreate looks up to
    // pick the current note.
    target.selectedItemId = HELPER.getInt(state, "selectedItemId");
  }
}
