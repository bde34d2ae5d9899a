/*
 * Writes the fragment's actionExecuted flag and rodIndex into a Bundle, keyed by field name, and
 * reads them back so both values survive recreation of the fragment.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ConfigureRodAlarmFragment$$StateSaver<T extends ConfigureRodAlarmFragment> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
    /**
     * The helper is keyed by the full class name; no bundlers are registered in the map here.
     */
    private static final InjectionHelper HELPER = new InjectionHelper("com.zalmevo.carpio.gui.counters.alarms.ConfigureRodAlarmFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "actionExecuted", target.actionExecuted);
        HELPER.putInt(state, "rodIndex", target.rodIndex);
    }

    @Override
    public void restore(T target, Bundle state) {
        // restore must read the same keys that save wrote, so renaming a key means changing both
        // methods.
        target.actionExecuted = HELPER.getBoolean(state, "actionExecuted");
        target.rodIndex = HELPER.getInt(state, "rodIndex");
    }
}
