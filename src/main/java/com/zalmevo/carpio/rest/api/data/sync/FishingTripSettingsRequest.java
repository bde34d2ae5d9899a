/*
 * Carries one fishing trip's settings as a sync payload and converts them back into the
 * FishingTripSettings model. The constructor copies every settings flag and count from a model,
 * along with the inherited sid, actionPerformed and actionDate. It takes the parent trip's sid
 * from the caller instead of reading a trip reference off the model. toFishingTripSettings
 * reverses the copy but needs the local trip id as an int, so the caller must resolve that id
 * itself. A model passed through both steps keeps its settings, sid and action fields, while its
 * trip id becomes whatever the caller supplies.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.FishingTripSettings;

/**
 * Holds plain value copies of the settings rather than a reference to the model, so changing the
 * model after construction does not change an existing payload.
 */
public class FishingTripSettingsRequest extends SyncableRequest {

    /**
     * Sid of the owning trip, stored exactly as the constructor or setter receives it, null
     * included; toFishingTripSettings never reads it.
     */
    private Long fishingTripSid;

    /**
     * The initial value 4 is replaced by the model's rod count in the constructor, as are the
     * initial values of all the other settings fields.
     */
    private int nbOfUsedRods = 4;

    /**
     * Each flag here and below maps one to one onto the model's is/set pair of the same name, in
     * both the constructor and toFishingTripSettings.
     */
    private boolean useRods = false;

    private boolean useCatches = false;

    private boolean useRodCatches = false;

    private boolean suggestWeight = false;

    /**
     * Starts true, as countDown does, unlike most flags here, but the constructor still overwrites
     * it from the model.
     */
    private boolean updateCatchTime = true;

    private boolean useCounters = false;

    private boolean restartCounterOnNewCatch = false;

    private boolean countDown = true;

    /**
     * Any int is accepted and passed through unchanged in both directions, as with nbOfUsedRods;
     * no range is enforced in this class.
     */
    private int maxAlarmSeconds = 10;

    private boolean trackHookbaits = false;

    /**
     * Fields from here on have no initializer and so start false, but the constructor sets each of
     * them from the model.
     */
    private boolean applyHookbaitOnNewCatch;

    private boolean useStatistics;

    /**
     * The eight statisticsDisplay flags are copied one to one, each through its own getter and
     * setter. A new setting must be added both to the constructor and to toFishingTripSettings, or
     * it will not survive the round trip.
     */
    private boolean statisticsDisplayTopBaits;

    private boolean statisticsDisplayCatchesPerRod;

    private boolean statisticsDisplayKgPerRod;

    private boolean statisticsDisplayCatchesPerDate;

    private boolean statisticsDisplayKgPerDate;

    private boolean statisticsDisplayCatchesPerHour;

    private boolean statisticsDisplayAvgCatchesPerHour;

    private boolean statisticsDisplayCatchesDrilldown;

    private boolean useTripNotes;

    private boolean trackWeather;

    /**
     * Throws NullPointerException if fishingTripSettings is null, because its getters are called
     * without a check. For a model with 3 rods and maxAlarmSeconds 30, the payload ends up with
     * nbOfUsedRods 3 and maxAlarmSeconds 30, whatever the field initializers say.
     */
    public FishingTripSettingsRequest(FishingTripSettings fishingTripSettings, Long fishingTripSid) {
        this.fishingTripSid = fishingTripSid;
        this.nbOfUsedRods = fishingTripSettings.getNbOfUsedRods();
        this.useRods = fishingTripSettings.isUseRods();
        this.useCatches = fishingTripSettings.isUseCatches();
        this.useRodCatches = fishingTripSettings.isUseRodCatches();
        this.suggestWeight = fishingTripSettings.isSuggestWeight();
        this.updateCatchTime = fishingTripSettings.isUpdateCatchTime();
        this.useCounters = fishingTripSettings.isUseCounters();
        this.restartCounterOnNewCatch = fishingTripSettings.isRestartCounterOnNewCatch();
        this.countDown = fishingTripSettings.isCountDown();
        this.maxAlarmSeconds = fishingTripSettings.getMaxAlarmSeconds();
        this.trackHookbaits = fishingTripSettings.isTrackHookbaits();
        this.applyHookbaitOnNewCatch = fishingTripSettings.isApplyHookbaitOnNewCatch();
        this.useStatistics = fishingTripSettings.isUseStatistics();
        this.statisticsDisplayTopBaits = fishingTripSettings.isStatisticsDisplayTopBaits();
        this.statisticsDisplayCatchesPerRod = fishingTripSettings.isStatisticsDisplayCatchesPerRod();
        this.statisticsDisplayKgPerRod = fishingTripSettings.isStatisticsDisplayKgPerRod();
        this.statisticsDisplayCatchesPerDate = fishingTripSettings.isStatisticsDisplayCatchesPerDate();
        this.statisticsDisplayKgPerDate = fishingTripSettings.isStatisticsDisplayKgPerDate();
        this.statisticsDisplayCatchesPerHour = fishingTripSettings.isStatisticsDisplayCatchesPerHour();
        this.statisticsDisplayAvgCatchesPerHour = fishingTripSettings.isStatisticsDisplayAvgCatchesPerHour();
        this.statisticsDisplayCatchesDrilldown = fishingTripSettings.isStatisticsDisplayCatchesDrilldown();
        this.useTripNotes = fishingTripSettings.isUseTripNotes();
        this.trackWeather = fishingTripSettings.isTrackWeather();

        // The inherited sync fields are filled from the model too, so the payload carries the
        // model's sid and last action alongside its settings.
        this.sid = fishingTripSettings.getSid();
        this.actionPerformed = fishingTripSettings.getActionPerformed();
        this.actionDate = fishingTripSettings.getActionDate();
    }

    /**
     * Builds a fresh model rather than updating an existing one, so any model field not set here
     * keeps the model class's own default.
     */
    public FishingTripSettings toFishingTripSettings(int fishingTripId) {
        FishingTripSettings fishingTripSettings = new FishingTripSettings();
        // The int id from the caller is the only link to the trip here. For fishingTripId 7 the
        // result belongs to trip 7, whatever fishingTripSid holds.
        fishingTripSettings.setFishingTripId(fishingTripId);
        fishingTripSettings.setNbOfUsedRods(this.nbOfUsedRods);
        fishingTripSettings.setUseRods(this.useRods);
        fishingTripSettings.setUseCatches(this.useCatches);
        fishingTripSettings.setUseRodCatches(this.useRodCatches);
        fishingTripSettings.setSuggestWeight(this.suggestWeight);
        fishingTripSettings.setUpdateCatchTime(this.updateCatchTime);
        fishingTripSettings.setUseCounters(this.useCounters);
        fishingTripSettings.setRestartCounterOnNewCatch(this.restartCounterOnNewCatch);
        fishingTripSettings.setCountDown(this.countDown);
        fishingTripSettings.setMaxAlarmSeconds(this.maxAlarmSeconds);
        fishingTripSettings.setTrackHookbaits(this.trackHookbaits);
        fishingTripSettings.setApplyHookbaitOnNewCatch(this.applyHookbaitOnNewCatch);
        fishingTripSettings.setUseStatistics(this.useStatistics);
        fishingTripSettings.setStatisticsDisplayTopBaits(this.statisticsDisplayTopBaits);
        fishingTripSettings.setStatisticsDisplayCatchesPerRod(this.statisticsDisplayCatchesPerRod);
        fishingTripSettings.setStatisticsDisplayKgPerRod(this.statisticsDisplayKgPerRod);
        fishingTripSettings.setStatisticsDisplayCatchesPerDate(this.statisticsDisplayCatchesPerDate);
        fishingTripSettings.setStatisticsDisplayKgPerDate(this.statisticsDisplayKgPerDate);
        fishingTripSettings.setStatisticsDisplayCatchesPerHour(this.statisticsDisplayCatchesPerHour);
        fishingTripSettings.setStatisticsDisplayAvgCatchesPerHour(this.statisticsDisplayAvgCatchesPerHour);
        fishingTripSettings.setStatisticsDisplayCatchesDrilldown(this.statisticsDisplayCatchesDrilldown);
        fishingTripSettings.setUseTripNotes(this.useTripNotes);
        fishingTripSettings.setTrackWeather(this.trackWeather);

        // Copying sid and the action fields back gives the rebuilt model the same sync identity
        // and last action as the payload.
        fishingTripSettings.setSid(this.sid);
        fishingTripSettings.setActionPerformed(this.actionPerformed);
        fishingTripSettings.setActionDate(this.actionDate);

        return fishingTripSettings;
    }


    /**
     * Returns the trip sid exactly as given to the constructor or setter, which may be null.
     */
    public Long getFishingTripSid() {
        return fishingTripSid;
    }

    public void setFishingTripSid(Long fishingTripSid) {
        this.fishingTripSid = fishingTripSid;
    }

    public int getNbOfUsedRods() {
        return nbOfUsedRods;
    }

    public void setNbOfUsedRods(int nbOfUsedRods) {
        this.nbOfUsedRods = nbOfUsedRods;
    }

    public boolean isUseRods() {
        return useRods;
    }

    public void setUseRods(boolean useRods) {
        this.useRods = useRods;
    }

    public boolean isUseCatches() {
        return useCatches;
    }

    public void setUseCatches(boolean useCatches) {
        this.useCatches = useCatches;
    }

    public boolean isUseRodCatches() {
        return useRodCatches;
    }

    public void setUseRodCatches(boolean useRodCatches) {
        this.useRodCatches = useRodCatches;
    }

    public boolean isSuggestWeight() {
        return suggestWeight;
    }

    public void setSuggestWeight(boolean suggestWeight) {
        this.suggestWeight = suggestWeight;
    }

    public boolean isUpdateCatchTime() {
        return updateCatchTime;
    }

    public void setUpdateCatchTime(boolean updateCatchTime) {
        this.updateCatchTime = updateCatchTime;
    }

    public boolean isUseCounters() {
        return useCounters;
    }

    public void setUseCounters(boolean useCounters) {
        this.useCounters = useCounters;
    }

    public boolean isRestartCounterOnNewCatch() {
        return restartCounterOnNewCatch;
    }

    public void setRestartCounterOnNewCatch(boolean restartCounterOnNewCatch) {
        this.restartCounterOnNewCatch = restartCounterOnNewCatch;
    }

    public boolean isCountDown() {
        return countDown;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public int getMaxAlarmSeconds() {
        return maxAlarmSeconds;
    }

    public void setMaxAlarmSeconds(int maxAlarmSeconds) {
        this.maxAlarmSeconds = maxAlarmSeconds;
    }

    public boolean isTrackHookbaits() {
        return trackHookbaits;
    }

    public void setTrackHookbaits(boolean trackHookbaits) {
        this.trackHookbaits = trackHookbaits;
    }

    public boolean isApplyHookbaitOnNewCatch() {
        return applyHookbaitOnNewCatch;
    }

    public void setApplyHookbaitOnNewCatch(boolean applyHookbaitOnNewCatch) {
        this.applyHookbaitOnNewCatch = applyHookbaitOnNewCatch;
    }

    public boolean isUseStatistics() {
        return useStatistics;
    }

    public void setUseStatistics(boolean useStatistics) {
        this.useStatistics = useStatistics;
    }

    public boolean isStatisticsDisplayTopBaits() {
        return statisticsDisplayTopBaits;
    }

    public void setStatisticsDisplayTopBaits(boolean statisticsDisplayTopBaits) {
        this.statisticsDisplayTopBaits = statisticsDisplayTopBaits;
    }

    public boolean isStatisticsDisplayCatchesPerRod() {
        return statisticsDisplayCatchesPerRod;
    }

    public void setStatisticsDisplayCatchesPerRod(boolean statisticsDisplayCatchesPerRod) {
        this.statisticsDisplayCatchesPerRod = statisticsDisplayCatchesPerRod;
    }

    public boolean isStatisticsDisplayKgPerRod() {
        return statisticsDisplayKgPerRod;
    }

    public void setStatisticsDisplayKgPerRod(boolean statisticsDisplayKgPerRod) {
        this.statisticsDisplayKgPerRod = statisticsDisplayKgPerRod;
    }

    public boolean isStatisticsDisplayCatchesPerDate() {
        return statisticsDisplayCatchesPerDate;
    }

    public void setStatisticsDisplayCatchesPerDate(boolean statisticsDisplayCatchesPerDate) {
        this.statisticsDisplayCatchesPerDate = statisticsDisplayCatchesPerDate;
    }

    public boolean isStatisticsDisplayKgPerDate() {
        return statisticsDisplayKgPerDate;
    }

    public void setStatisticsDisplayKgPerDate(boolean statisticsDisplayKgPerDate) {
        this.statisticsDisplayKgPerDate = statisticsDisplayKgPerDate;
    }

    public boolean isStatisticsDisplayCatchesPerHour() {
        return statisticsDisplayCatchesPerHour;
    }

    public void setStatisticsDisplayCatchesPerHour(boolean statisticsDisplayCatchesPerHour) {
        this.statisticsDisplayCatchesPerHour = statisticsDisplayCatchesPerHour;
    }

    public boolean isStatisticsDisplayAvgCatchesPerHour() {
        return statisticsDisplayAvgCatchesPerHour;
    }

    public void setStatisticsDisplayAvgCatchesPerHour(boolean statisticsDisplayAvgCatchesPerHour) {
        this.statisticsDisplayAvgCatchesPerHour = statisticsDisplayAvgCatchesPerHour;
    }

    public boolean isStatisticsDisplayCatchesDrilldown() {
        return statisticsDisplayCatchesDrilldown;
    }

    public void setStatisticsDisplayCatchesDrilldown(boolean statisticsDisplayCatchesDrilldown) {
        this.statisticsDisplayCatchesDrilldown = statisticsDisplayCatchesDrilldown;
    }

    public boolean isUseTripNotes() {
        return useTripNotes;
    }

    public void setUseTripNotes(boolean useTripNotes) {
        this.useTripNotes = useTripNotes;
    }

    public boolean isTrackWeather() {
        return trackWeather;
    }

    public void setTrackWeather(boolean trackWeather) {
        this.trackWeather = trackWeather;
    }
}
