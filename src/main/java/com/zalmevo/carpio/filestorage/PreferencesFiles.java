/*
 * Gives access to the SpinnerPrefs preferences file for a context, which is a separate file from
 * the default preferences used by SettingsStorage.
 */
package com.zalmevo.carpio.filestorage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesFiles {

    private Context context;

    public PreferencesFiles(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences(int mode) {
        final SharedPreferences prefs = context.getSharedPreferences("SpinnerPrefs", mode);

        return prefs;
    }

}
