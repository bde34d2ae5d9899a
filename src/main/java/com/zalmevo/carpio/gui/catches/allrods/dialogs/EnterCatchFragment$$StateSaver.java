/*
 * Saves and restores the twelve state-annotated fields of EnterCatchFragment to and from an
 * Android Bundle, for the Evernote android-state library. save copies each field into the Bundle
 * under a key equal to its field name, and restore reads the same keys back into the target. The
 * two methods must keep matching keys and types, or a restored field comes back with a different
 * value.
 */
package com.zalmevo.carpio.gui.catches.allrods.dialogs;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class EnterCatchFragment$$StateSaver<T extends EnterCatchFragment> extends Injector.Object<T> {
    /**
     * Shared by every instance and handed to the helper; nothing in this class adds an entry to
     * the map.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.zalmevo.carpio.gui.catches.allrods.dialogs.EnterCatchFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        // Each put call uses the type-specific helper method for its field: booleans and ints as
        // primitives, the weight text and image URIs as strings.
        HELPER.putBoolean(state, "missedCatch", target.missedCatch);
        HELPER.putBoolean(state, "newCatch", target.newCatch);
        HELPER.putBoolean(state, "showRods", target.showRods);
        HELPER.putBoolean(state, "navigateToCatches", target.navigateToCatches);
        HELPER.putInt(state, "catchId", target.catchId);
        HELPER.putInt(state, "selectedPreview", target.selectedPreview);
        HELPER.putInt(state, "catchTypeDefaultValue", target.catchTypeDefaultValue);
        HELPER.putInt(state, "rodIndex", target.rodIndex);
        HELPER.putString(state, "weightDefaultValue", target.weightDefaultValue);
        HELPER.putString(state, "catchImage3URI", target.catchImage3URI);
        HELPER.putString(state, "catchImage1URI", target.catchImage1URI);
        HELPER.putString(state, "catchImage2URI", target.catchImage2URI);
    }

    @Override
    public void restore(T target, Bundle state) {
        // Each get uses the same key and type as the matching put in save, so a round trip returns
        // each field unchanged.
        target.missedCatch = HELPER.getBoolean(state, "missedCatch");
        target.newCatch = HELPER.getBoolean(state, "newCatch");
        target.showRods = HELPER.getBoolean(state, "showRods");
        target.navigateToCatches = HELPER.getBoolean(state, "navigateToCatches");
        target.catchId = HELPER.getInt(state, "catchId");
        target.selectedPreview = HELPER.getInt(state, "selectedPreview");
        target.catchTypeDefaultValue = HELPER.getInt(state, "catchTypeDefaultValue");
        target.rodIndex = HELPER.getInt(state, "rodIndex");
        target.weightDefaultValue = HELPER.getString(state, "weightDefaultValue");
        target.catchImage3URI = HELPER.getString(state, "catchImage3URI");
        target.catchImage1URI = HELPER.getString(state, "catchImage1URI");
        target.catchImage2URI = HELPER.getString(state, "catchImage2URI");
    }
}
