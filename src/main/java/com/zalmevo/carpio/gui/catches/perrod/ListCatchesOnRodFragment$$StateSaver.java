/*
 * Writes the fragment's rodIndex into an Android Bundle and reads it back, so the @State value
 * survives the fragment being recreated. Both directions use the key "rodIndex", so restore
 * returns whatever save last wrote.
 */
package com.zalmevo.carpio.gui.catches.perrod;

import android.os.Bundle;

import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ListCatchesOnRodFragment$$StateSaver<T extends ListCatchesOnRodFragment>
        extends Injector.Object<T>
{
    /**
     * No entries are added, so the helper has no custom bundlers and only the int calls below are
     * used.
     */
    private static final HashMap<String, com.evernote.android.state.Bundler<?>> BUNDLERS = new HashMap<String, com.evernote.android.state.Bundler<?>>();

    private static final InjectionHelper HELPER;

    static
    {
        HELPER = new InjectionHelper("com.zalmevo.carpio.gui.catches.perrod.ListCatchesOnRodFragment$$StateSaver", BUNDLERS);
    }

    @Override
    public void save( T target, Bundle state )
    {
        // The field is read directly, which needs it to be visible from this package and not
        // private.
        HELPER.putInt( state, "rodIndex", target.rodIndex );
    }

    @Override
    public void restore( T target, Bundle state )
    {
        // Restore overwrites rodIndex with the saved value, replacing the default of 0.
        target.rodIndex = HELPER.getInt( state, "rodIndex" );
    }
}
