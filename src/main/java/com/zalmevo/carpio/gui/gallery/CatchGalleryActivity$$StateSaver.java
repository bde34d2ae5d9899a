/*
 * Copies the three @State fields of a CatchGalleryActivity into a Bundle and back, using the field
 * names as keys.
 */
package com.zalmevo.carpio.gui.gallery;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class CatchGalleryActivity$$StateSaver<T extends CatchGalleryActivity> extends Injector.Object<T> {
  /**
   * The map stays empty because none of these fields needs a custom Bundler, so HELPER's built-in
   * boolean and int methods do all the work.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
  private static final InjectionHelper HELPER;
  
  static {
    HELPER = new InjectionHelper("com.zalmevo.carpio.gui.gallery.CatchGalleryActivity$$StateSaver", BUNDLERS);
  }
  
  @Override
  public void save(T target, Bundle state) {
    HELPER.putBoolean(state, "allItems", target.allItems);
    HELPER.putInt(state, "sortType", target.sortType);
    HELPER.putInt(state, "selectedCatchMultimediaId", target.selectedCatchMultimediaId);
  }
  
  @Override
  public void restore(T target, Bundle state) {
    // These keys must stay identical to the ones in save, or restore reads from a key that nothing
    // wrote.
    target.allItems = HELPER.getBoolean(state, "allItems");
    target.sortType = HELPER.getInt(state, "sortType");
    target.selectedCatchMultimediaId = HELPER.getInt(state, "selectedCatchMultimediaId");
  }
}
