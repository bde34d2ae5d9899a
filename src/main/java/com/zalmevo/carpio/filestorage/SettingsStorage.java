/*
 * Moves app settings between the default shared preferences file and the GlobalSettings singleton.
 * loadSettings reads each trip-related key and pushes it through GlobalSettings setters, and
 * saveSettings reads them back and writes them in one commit. Those setters also save the current
 * trip's settings when a trip is active, so loading can change stored trip settings. Other values,
 * such as the audio theme, tab text and sync time, are not cached: each accessor goes straight to
 * the default preferences through the private typed helpers, which get the file from the
 * application instance.
 */
package com.zalmevo.carpio.filestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

public class SettingsStorage {

    /**
     * Refreshes GlobalSettings from preferences first. The result is the current trip's settings
     * with the stored values applied, or the in-memory default settings when no trip is active.
     */
    public static FishingTripSettings getTripSettings(Context context) {
        loadSettings(context);
        GlobalSettings gs = GlobalSettings.getInstance();
        return gs.getTripSettings();
    }

    public static void loadSettings(Context context) {
        // Uses the default preferences file for the context, not the SpinnerPrefs file that holds
        // counter state.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        readSettings(prefs);
    }

    private static void readSettings(SharedPreferences prefs) {
        GlobalSettings gs = GlobalSettings.getInstance();

        // REFRESH_NEEDED is kept in a plain GlobalSettings field, so unlike the keys below it
        // never reaches the trip settings database.
        gs.setRefreshNeeded(prefs.getBoolean("REFRESH_NEEDED", false));

        // Each setter from here down also saves trip settings through the DAO when a trip is
        // current, so one load can trigger thirteen saves.
        gs.setUseRods(prefs.getBoolean("USE_RODS", true));

        try {
            // The rod count is normally stored as a string. If the key holds an int, getString
            // throws ClassCastException, and the int is read instead with the same default of 4.
            gs.setNbOfUsedRods(Integer.parseInt(prefs.getString("USED_RODS_2", "4")));
        } catch (ClassCastException cce) {
            gs.setNbOfUsedRods(prefs.getInt("USED_RODS_2", 4));
        }

        gs.setUseCatches(prefs.getBoolean("USE_CATCHES", true));
        gs.setUseRodCatches(prefs.getBoolean("USE_ROD_CATCHES", false));
        gs.setUseCounters(prefs.getBoolean("USE_COUNTERS", true));
        gs.setCountDown(prefs.getBoolean("Counter_Count_Down", true));
        gs.setMaxAlarmSeconds(prefs.getInt("Counter_Max_Alarm_Seconds", 10));
        gs.setRestartCounterOnNewCatch(prefs.getBoolean("NEW_CATCH_RESTART_COUNTER", true));
        gs.setTrackHookbaits(prefs.getBoolean("TRACK_HOOKBAITS", true));
        gs.setApplyHookbaitOnNewCatch(prefs.getBoolean("NEW_CATCH_APPLY_HOOKBAIT", true));
        gs.setTrackWeather(prefs.getBoolean("TRACK_WEATHER", false));
        gs.setUseStatistics(prefs.getBoolean("USE_STATISTICS", true));
        gs.setUseTripNotes(prefs.getBoolean("USE_TRIP_NOTES", true));
    }

    public static boolean saveSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return writeSettings(prefs);
    }

    private static boolean writeSettings(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        GlobalSettings gs = GlobalSettings.getInstance();

        editor.putBoolean("REFRESH_NEEDED", gs.isRefreshNeeded());

        editor.putBoolean("USE_RODS", gs.isUseRods());
        // Stored as a string so it matches the getString read in readSettings; for example 4 is
        // written as "4".
        editor.putString("USED_RODS_2", "" + gs.getNbOfUsedRods());
        editor.putBoolean("USE_CATCHES", gs.isUseCatches());
        editor.putBoolean("USE_ROD_CATCHES", gs.isUseRodCatches());
        editor.putBoolean("USE_COUNTERS", gs.isUseCounters());
        editor.putBoolean("Counter_Count_Down", gs.isCountDown());
        editor.putInt("Counter_Max_Alarm_Seconds", gs.getMaxAlarmSeconds());
        // The theme is written here with the other settings, but readSettings does not read it;
        // getSelectedAudioTheme reads it on demand.
        editor.putString("Selected_Audio_Theme", gs.getSelectedAudioTheme());
        editor.putBoolean("NEW_CATCH_RESTART_COUNTER", gs.isRestartCounterOnNewCatch());
        editor.putBoolean("TRACK_HOOKBAITS", gs.isTrackHookbaits());
        editor.putBoolean("NEW_CATCH_APPLY_HOOKBAIT", gs.isApplyHookbaitOnNewCatch());
        editor.putBoolean("TRACK_WEATHER", gs.isTrackWeather());
        editor.putBoolean("USE_STATISTICS", gs.isUseStatistics());
        editor.putBoolean("USE_TRIP_NOTES", gs.isUseTripNotes());
        // A single synchronous commit covers every key above, and its success flag is passed back
        // to saveSettings.
        return editor.commit();
    }

    public static String getSelectedAudioTheme() {
        // Defaults to "Nature", which is the name of the first theme AudioThemes registers, so
        // findTheme resolves it when nothing is stored.
        return getString("Selected_Audio_Theme", "Nature");
    }

    public static void setSelectedAudioTheme(String selectedAudioTheme) {
        putString("Selected_Audio_Theme", selectedAudioTheme);
    }

    public static String getMainActivitySelectedTabText() {
        // The default "Nature" is the value that GlobalSettings.isMainActivityTabCustom treats as
        // not custom.
        return getString("MAIN_ACTIVITY_SELECTED_TAB_TEXT", "Nature");
    }

    public static void setMainActivitySelectedTabText(String mainActivitySelectedTabText) {
        putString("MAIN_ACTIVITY_SELECTED_TAB_TEXT", mainActivitySelectedTabText);
    }

    public static boolean isShowImageDescription() {
        return getBoolean("SHOW_IMAGE_DESCRIPTION", true);
    }

    public static void setShowImageDescription(boolean showImageDescription) {
        putBoolean("SHOW_IMAGE_DESCRIPTION", showImageDescription);
    }

    public static boolean isShowCounterHookbaits() {
        return getBoolean("SHOW_COUNTER_HOOKBAITS", true);
    }

    public static void setShowCounterHookbaits(boolean showCounterHookbaits) {
        putBoolean("SHOW_COUNTER_HOOKBAITS", showCounterHookbaits);
    }

    
    public static int getPreviousCatchType() {
        // Returns 0 when no catch type has been stored yet.
        return getInt("PREVIOUS_CATCH_TYPE", 0);
    }

    public static void setPreviousCatchType(int previousCatchType) {
        putInt("PREVIOUS_CATCH_TYPE", previousCatchType);
    }

    
    public static long getLastSyncTimestamp() {
        // Returns 0 when no sync time has been stored.
        return getLong("LAST_SYNC_TIMESTAMP", 0L);
    }

    public static void setLastSyncTimestamp(long lastSyncTimestamp) {
        putLong("LAST_SYNC_TIMESTAMP", lastSyncTimestamp);
    }

    
    /**
     * Each getter looks up the default preferences through the application instance, so it needs
     * no caller context but requires CarpIOApplication to be initialized. A key stored with a
     * different type makes the typed SharedPreferences getter throw ClassCastException.
     */
    private static String getString(String key, String defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getString(key, defValue);
    }

    private static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getBoolean(key, defValue);
    }

    private static long getLong(String key, long defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getLong(key, defValue);
    }

    private static int getInt(String key, int defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getInt(key, defValue);
    }

    
    /**
     * Each put helper commits its single key at once and synchronously; the boolean result of
     * commit is not passed back to the caller.
     */
    private static void putString(String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private static void putLong(String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private static void putInt(String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
}
