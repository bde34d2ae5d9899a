package com.zalmevo.carpio.filestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

/**
 * Bridges the default SharedPreferences and GlobalSettings. Most keys hold trip settings; the rest
 * are read and written one key at a time.
 */
public class SettingsStorage {

    /**
     * Reloads preferences first, so the returned settings carry the stored values. With a trip
     * active, those values are also written into that trip's settings.
     */
    public static FishingTripSettings getTripSettings(Context context) {
        loadSettings(context);
        GlobalSettings gs = GlobalSettings.getInstance();
        return gs.getTripSettings();
    }

    public static void loadSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        readSettings(prefs);
    }

    /**
     * Each GlobalSettings setter saves trip settings when a trip is current, so this can write to
     * the database once per setting. REFRESH_NEEDED only goes into the in-memory flag.
     */
    private static void readSettings(SharedPreferences prefs) {
        GlobalSettings gs = GlobalSettings.getInstance();

        gs.setRefreshNeeded(prefs.getBoolean("REFRESH_NEEDED", false));

        gs.setUseRods2(prefs.getBoolean("USE_RODS", true));

        // USED_RODS_2 is written as a string. If the key holds an int instead, getString throws
        // ClassCastException and the int is read.
        try {
            gs.setNbOfUsedRods2(Integer.parseInt(prefs.getString("USED_RODS_2", "4")));
        } catch (ClassCastException cce) {
            gs.setNbOfUsedRods2(prefs.getInt("USED_RODS_2", 4));
        }

        gs.setUseCatches2(prefs.getBoolean("USE_CATCHES", true));
        gs.setUseRodCatches2(prefs.getBoolean("USE_ROD_CATCHES", false));
        gs.setUseCounters2(prefs.getBoolean("USE_COUNTERS", true));
        gs.setCountDown2(prefs.getBoolean("Counter_Count_Down", true));
        gs.setMaxAlarmSeconds2(prefs.getInt("Counter_Max_Alarm_Seconds", 10));
        gs.setRestartCounterOnNewCatch2(prefs.getBoolean("NEW_CATCH_RESTART_COUNTER", true));
        gs.setTrackHookbaits2(prefs.getBoolean("TRACK_HOOKBAITS", true));
        gs.setApplyHookbaitOnNewCatch2(prefs.getBoolean("NEW_CATCH_APPLY_HOOKBAIT", true));
        gs.setTrackWeather2(prefs.getBoolean("TRACK_WEATHER", false));
        gs.setUseStatistics2(prefs.getBoolean("USE_STATISTICS", true));
        gs.setUseTripNotes2(prefs.getBoolean("USE_TRIP_NOTES", true));
    }

    public static boolean saveSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return writeSettings(prefs);
    }

    /**
     * Also stores Selected_Audio_Theme, which readSettings does not load; that value is read on
     * demand through getSelectedAudioTheme.
     */
    private static boolean writeSettings(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        GlobalSettings gs = GlobalSettings.getInstance();

        editor.putBoolean("REFRESH_NEEDED", gs.isRefreshNeeded());

        editor.putBoolean("USE_RODS", gs.isUseRods2());
        // Stored as a string, e.g. 4 becomes "4", to match the parse in readSettings.
        editor.putString("USED_RODS_2", "" + gs.getNbOfUsedRods2());
        editor.putBoolean("USE_CATCHES", gs.isUseCatches2());
        editor.putBoolean("USE_ROD_CATCHES", gs.isUseRodCatches2());
        editor.putBoolean("USE_COUNTERS", gs.isUseCounters2());
        editor.putBoolean("Counter_Count_Down", gs.isCountDown2());
        editor.putInt("Counter_Max_Alarm_Seconds", gs.getMaxAlarmSeconds2());
        editor.putString("Selected_Audio_Theme", gs.getSelectedAudioTheme());
        editor.putBoolean("NEW_CATCH_RESTART_COUNTER", gs.isRestartCounterOnNewCatch2());
        editor.putBoolean("TRACK_HOOKBAITS", gs.isTrackHookbaits2());
        editor.putBoolean("NEW_CATCH_APPLY_HOOKBAIT", gs.isApplyHookbaitOnNewCatch2());
        editor.putBoolean("TRACK_WEATHER", gs.isTrackWeather2());
        editor.putBoolean("USE_STATISTICS", gs.isUseStatistics2());
        editor.putBoolean("USE_TRIP_NOTES", gs.isUseTripNotes2());
        return editor.commit();
    }

    public static String getSelectedAudioTheme() {
        return getString2("Selected_Audio_Theme", "Nature");
    }

    public static void setSelectedAudioTheme(String selectedAudioTheme) {
        putString("Selected_Audio_Theme", selectedAudioTheme);
    }

    /**
     * Defaults to "Nature", which GlobalSettings treats as the non-custom tab.
     */
    public static String getMainActivitySelectedTabText() {
        return getString2("MAIN_ACTIVITY_SELECTED_TAB_TEXT", "Nature");
    }

    public static void setMainActivitySelectedTabText(String mainActivitySelectedTabText) {
        putString("MAIN_ACTIVITY_SELECTED_TAB_TEXT", mainActivitySelectedTabText);
    }

    public static boolean isShowImageDescription() {
        return getBoolean2("SHOW_IMAGE_DESCRIPTION", true);
    }

    public static void setShowImageDescription(boolean showImageDescription) {
        putBoolean("SHOW_IMAGE_DESCRIPTION", showImageDescription);
    }

    public static boolean isShowCounterHookbaits() {
        return getBoolean2("SHOW_COUNTER_HOOKBAITS", true);
    }

    public static void setShowCounterHookbaits(boolean showCounterHookbaits) {
        putBoolean("SHOW_COUNTER_HOOKBAITS", showCounterHookbaits);
    }

    
    public static int getPreviousCatchType() {
        return getInt2("PREVIOUS_CATCH_TYPE", 0);
    }

    public static void setPreviousCatchType(int previousCatchType) {
        putInt("PREVIOUS_CATCH_TYPE", previousCatchType);
    }

    
    public static long getLastSyncTimestamp() {
        return getLong2("LAST_SYNC_TIMESTAMP", 0L);
    }

    public static void setLastSyncTimestamp(long lastSyncTimestamp) {
        putLong("LAST_SYNC_TIMESTAMP", lastSyncTimestamp);
    }

    
    /**
     * These helpers take the application context from CarpIOApplication, so callers need no
     * Context.
     */
    private static String getString2(String key, String defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getString(key, defValue);
    }

    private static boolean getBoolean2(String key, boolean defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getBoolean(key, defValue);
    }

    private static long getLong2(String key, long defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getLong(key, defValue);
    }

    private static int getInt2(String key, int defValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext());
        return prefs.getInt(key, defValue);
    }

    
    /**
     * Each put commits on its own, synchronously, and ignores the commit result.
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
