/*
 * Central singleton for app settings that draws on two stores. Display and sync values pass
 * straight through to SettingsStorage and the default preferences. Trip feature flags live in a
 * FishingTripSettings object: the current trip's settings when FishingTripDao reports a trip,
 * otherwise an in-memory default object. Each trip setter changes that object and then saves it
 * through FishingTripSettingsDao, but only when a trip is current, so changes made with no active
 * trip stay in memory. The DAO fields are filled by the injector every time getInstance is called.
 */
package com.zalmevo.carpio.filestorage.model;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

import javax.inject.Inject;

public class GlobalSettings {

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * getInstance has run injection.
     */
    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    FishingTripSettingsDao fishingTripSettingsDao;

    /**
     * Created lazily by getInstance and reused by every later call.
     */
    private static GlobalSettings instance;

    /**
     * Held only in memory here; SettingsStorage loads and saves it together with the preferences.
     */
    private boolean refreshNeeded = false;

    // used while no fishing trip is active
    private FishingTripSettings defaultTripSettings = new FishingTripSettings();

    private GlobalSettings() {
    }

    public static GlobalSettings getInstance() {
        if (instance == null) {
            instance = new GlobalSettings();
        }
        // Injection runs on every call, not just on creation, so the DAO fields are set again each
        // time. The application component must already exist, so the first call has to come after
        // CarpIOApplication is set up.
        CarpIOApplication.getInstance().getComponent().inject(instance);
        return instance;
    }

    // stored in shared preferences

    public void setLastSyncTimestamp(long lastSyncTimestamp) {
        SettingsStorage.setLastSyncTimestamp(lastSyncTimestamp);
    }

    public long getLastSyncTimestamp() {
        return SettingsStorage.getLastSyncTimestamp();
    }

    public String getSelectedAudioTheme() {
        return SettingsStorage.getSelectedAudioTheme();
    }

    public void setSelectedAudioTheme(String selectedAudioTheme) {
        SettingsStorage.setSelectedAudioTheme(selectedAudioTheme);
    }

    
    public String getMainActivitySelectedTabText() {
        return SettingsStorage.getMainActivitySelectedTabText();
    }

    public void setMainActivitySelectedTabText(String mainActivitySelectedTabText) {
        SettingsStorage.setMainActivitySelectedTabText(mainActivitySelectedTabText);
    }

    public boolean isShowImageDescription() {
        return SettingsStorage.isShowImageDescription();
    }

    public void setShowImageDescription(boolean showImageDescription) {
        SettingsStorage.setShowImageDescription(showImageDescription);
    }

    public boolean isShowCounterHookbaits() {
        return SettingsStorage.isShowCounterHookbaits();
    }

    public void setShowCounterHookbaits(boolean showCounterHookbaits) {
        SettingsStorage.setShowCounterHookbaits(showCounterHookbaits);
    }
    
    public int getPreviousCatchType() {
        return SettingsStorage.getPreviousCatchType();
    }

    public void setPreviousCatchType(int previousCatchType) {
        SettingsStorage.setPreviousCatchType(previousCatchType);
    }
    
    // db backed settings

    public FishingTripSettings getTripSettings() {
        // The current trip is looked up on every call, so a trip started or ended since the last
        // call takes effect at once.
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();

        if (currentTrip != null) {
            return currentTrip.getTripSettings();
        } else {
            // Used when no trip is active; saveTripSettings skips the database in that case, so
            // changes to this object live only in memory.
            return defaultTripSettings;
        }
    }

    public boolean isCountDown() {
        return getTripSettings().isCountDown();
    }

    public void setCountDown(boolean countDown) {
        // Every trip setter below follows the same pattern: change the settings object, then
        // persist it if a trip is current.
        getTripSettings().setCountDown(countDown);
        saveTripSettings();
    }

    public int getMaxAlarmSeconds() {
        return getTripSettings().getMaxAlarmSeconds();
    }

    public void setMaxAlarmSeconds(int maxAlarmSeconds) {
        getTripSettings().setMaxAlarmSeconds(maxAlarmSeconds);
        saveTripSettings();
    }

    public boolean isRestartCounterOnNewCatch() {
        return getTripSettings().isRestartCounterOnNewCatch();
    }

    public void setRestartCounterOnNewCatch(boolean restartCounterOnNewCatch) {
        getTripSettings().setRestartCounterOnNewCatch(restartCounterOnNewCatch);
        saveTripSettings();
    }

    public boolean isApplyHookbaitOnNewCatch() {
        return getTripSettings().isApplyHookbaitOnNewCatch();
    }

    public void setApplyHookbaitOnNewCatch(boolean applyHookbaitOnNewCatch) {
        getTripSettings().setApplyHookbaitOnNewCatch(applyHookbaitOnNewCatch);
        saveTripSettings();
    }

    public int getNbOfUsedRods() {
        return getTripSettings().getNbOfUsedRods();
    }

    public void setNbOfUsedRods(int nbOfUsedRods) {
        getTripSettings().setNbOfUsedRods(nbOfUsedRods);
        saveTripSettings();
    }
    


    public boolean isTrackHookbaits() {
        return getTripSettings().isTrackHookbaits();
    }

    public void setTrackHookbaits(boolean trackHookbaits) {
        getTripSettings().setTrackHookbaits(trackHookbaits);
        saveTripSettings();
    }

    public boolean isTrackWeather() {
        return getTripSettings().isTrackWeather();
    }

    public void setTrackWeather(boolean trackWeather) {
        getTripSettings().setTrackWeather(trackWeather);
        saveTripSettings();
    }

    public boolean isUseStatistics() {
        return getTripSettings().isUseStatistics();
    }

    public void setUseStatistics(boolean useStatistics) {
        getTripSettings().setUseStatistics(useStatistics);
        saveTripSettings();
    }
    
    public boolean isUseCounters() {
        return getTripSettings().isUseCounters();
    }

    public void setUseCounters(boolean useCounters) {
        getTripSettings().setUseCounters(useCounters);
        saveTripSettings();
    }

    public boolean isUseTripNotes() {
        return getTripSettings().isUseTripNotes();
    }

    public void setUseTripNotes(boolean useTripNotes) {
        getTripSettings().setUseTripNotes(useTripNotes);
        saveTripSettings();
    }

    public boolean isUseRodCatches() {
        return getTripSettings().isUseRodCatches();
    }

    public void setUseRodCatches(boolean useRodCatches) {
        getTripSettings().setUseRodCatches(useRodCatches);
        saveTripSettings();
    }

    public boolean isUseRods() {
        return getTripSettings().isUseRods();
    }

    public void setUseRods(boolean useRods) {
        getTripSettings().setUseRods(useRods);
        saveTripSettings();
    }

    public boolean isUseCatches() {
        return getTripSettings().isUseCatches();
    }

    public void setUseCatches(boolean useCatches) {
        getTripSettings().setUseCatches(useCatches);
        saveTripSettings();
    }

    public static boolean getBaseActivityFlag() {
        // Exposes the static isInForeground flag of BaseActivity.
        return BaseActivity.isInForeground;
    }

    public static Class<?> getBaseActivityClass() {
        return BaseActivity.class;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }

    private void saveTripSettings() {
        // Saves nothing when no trip is current. Otherwise it fetches the trip settings again
        // through getTripSettings and writes them through the settings DAO.
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        if (currentTrip != null) {
            fishingTripSettingsDao.saveSettings(getTripSettings());
        }
    }

    // helper methods

    public boolean isMainActivityTabCustom() {
        // True for any stored tab text other than the default "Nature".
        return !"Nature".equals(getMainActivitySelectedTabText());
    }
}
