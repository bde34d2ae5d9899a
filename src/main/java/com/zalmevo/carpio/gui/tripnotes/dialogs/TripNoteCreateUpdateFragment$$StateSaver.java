/*
 * Saves and restores the fragment's noteId in an Android Bundle under the key "noteId", through an
 * InjectionHelper built on a static bundler map that stays empty because only a primitive int is
 * kept.
 */
package com.zalmevo.carpio.gui.tripnotes.dialogs;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class TripNoteCreateUpdateFragment$$StateSaver<T extends TripNoteCreateUpdateFragment>  extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.zalmevo.carpio.gui.tripnotes.dialogs.TripNoteCreateUpdateFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putInt(state, "noteId", target.noteId);
  }

  @Override
  public void restore(T target, Bundle state) {
    // noteId decides between create and edit mode in onCreateView, so it has to be restored before
    // the view is built.
    target.noteId = HELPER.getInt(state, "noteId");
  }
}
