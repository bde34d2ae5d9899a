/*
 * Holds the per-trip options persisted through ORMLite: which features a fishing trip uses (rods,
 * catches, rod catches, counters, hookbaits, statistics, notes, weather), how many rods it uses,
 * the alarm length and countdown mode, and which statistics views to show. Every option setter
 * writes its field and then calls setModified, which is inherited from Syncable. store copies nine
 * feature flags from the GlobalSettings singleton through those same setters. clone then gives a
 * field-by-field copy that can be edited on its own.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

public class FishingTripSettings extends Syncable implements Cloneable {
    
	/**
	 * ORMLite assigns this key when the row is first created, so a new object holds the Java
	 * default 0 until then.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	/**
	 * Links the settings to their trip; it stays -1 until setFishingTripId is called.
	 */
	@DatabaseField
	private int fishingTripId = -1;
		
	/**
	 * A new settings object starts with 4 rods, and store never changes this value.
	 */
	@DatabaseField
	private int nbOfUsedRods = 4;
	
	@DatabaseField
	private boolean useRods = false;
		
	@DatabaseField
	private boolean useCatches = false;
		
	@DatabaseField
	private boolean useRodCatches = false;	
	
	@DatabaseField
	private boolean suggestWeight = false;
	
	@DatabaseField
	private boolean updateCatchTime = true;

	@DatabaseField
	private boolean useCounters = true;
	
	@DatabaseField
	private boolean restartCounterOnNewCatch = false;
	
	@DatabaseField
	private boolean countDown = true;
	
	/**
	 * Alarm length starts at 10 for a new object; store leaves it and the countdown mode as they
	 * are.
	 */
	@DatabaseField
	private int maxAlarmSeconds = 10;
	
	@DatabaseField
	private boolean trackHookbaits = true;
	
	/**
	 * Fields from here down have no initializer, so they start false and stay false until a setter
	 * or store changes them.
	 */
	@DatabaseField
	private boolean applyHookbaitOnNewCatch;
	
	@DatabaseField
	private boolean useStatistics;
	
	@DatabaseField
	private boolean statisticsDisplayCatchesPerRod;
	
	@DatabaseField
	private boolean statisticsDisplayKgPerRod;
	
	@DatabaseField
	private boolean statisticsDisplayCatchesPerDate;
	
	@DatabaseField
	private boolean statisticsDisplayKgPerDate;
	
	@DatabaseField
	private boolean statisticsDisplayCatchesPerHour;
	
	@DatabaseField
	private boolean statisticsDisplayAvgCatchesPerHour;
	
	@DatabaseField
	private boolean statisticsDisplayCatchesDrilldown;
	
	@DatabaseField
	private boolean statisticsDisplayTopBaits;
	
	@DatabaseField
	private boolean useTripNotes;

	@DatabaseField
	private boolean trackWeather;
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getFishingTripId() {
		return fishingTripId;
	}
	
	public void setFishingTripId(int fishingTripId) {
		this.fishingTripId = fishingTripId;
	}
	
	/**
	 * Copies useRods, useCatches, useRodCatches, useCounters, restartCounterOnNewCatch,
	 * trackHookbaits, applyHookbaitOnNewCatch, useStatistics and useTripNotes from GlobalSettings.
	 * The rod count, alarm length, countdown, weight suggestion, catch time update, weather
	 * tracking and every statisticsDisplay flag keep their current values. Each copy goes through
	 * a setter, so setModified runs nine times even when every value already matches.
	 */
	public void store() {
		GlobalSettings genSet = GlobalSettings.getInstance();
		setUseRods(genSet.isUseRods());
		setUseCatches(genSet.isUseCatches());
		setUseRodCatches(genSet.isUseRodCatches());
		setUseCounters(genSet.isUseCounters());
		setRestartCounterOnNewCatch(genSet.isRestartCounterOnNewCatch());
		setTrackHookbaits(genSet.isTrackHookbaits());
		setApplyHookbaitOnNewCatch(genSet.isApplyHookbaitOnNewCatch());
		setUseStatistics(genSet.isUseStatistics());
		setUseTripNotes(genSet.isUseTripNotes());
	}
	
	public boolean isCountDown() {
		return countDown;
	}
	
	public void setCountDown(boolean countDown) {
		this.countDown = countDown;
		// The field is written before setModified is called. Every option setter in this class
		// follows the same write-then-setModified order.
		setModified();
	}
	
	public int getMaxAlarmSeconds() {
		return maxAlarmSeconds;
	}

	/**
	 * There is no range check, so 0 or a negative number of seconds is stored as given.
	 */
	public void setMaxAlarmSeconds(int maxAlarmSeconds) {
		this.maxAlarmSeconds = maxAlarmSeconds;
		setModified();
	}

	public boolean isRestartCounterOnNewCatch() {
		return restartCounterOnNewCatch;
	}

	public void setRestartCounterOnNewCatch(boolean restartCounterOnNewCatch) {
		this.restartCounterOnNewCatch = restartCounterOnNewCatch;
		setModified();
	}

	public boolean isApplyHookbaitOnNewCatch() {
		return applyHookbaitOnNewCatch;
	}
	
	public void setApplyHookbaitOnNewCatch(boolean applyHookbaitOnNewCatch) {
		this.applyHookbaitOnNewCatch = applyHookbaitOnNewCatch;
		setModified();
	}
	/**
	 * @return the useRods
	 */
	public boolean isUseRods() {
		return useRods;
	}

	/**
	 * @param useRods the useRods to set
	 */
	public void setUseRods(boolean useRods) {
		this.useRods = useRods;
		setModified();
	}

	/**
	 * @return the useCatches
	 */
	public boolean isUseCatches() {
		return useCatches;
	}

	/**
	 * @param useCatches the useCatches to set
	 */
	public void setUseCatches(boolean useCatches) {
		this.useCatches = useCatches;
		setModified();
	}
	
	public boolean isUseRodCatches() {
		return useRodCatches;
	}
	
	public void setUseRodCatches(boolean useRodCatches) {
		this.useRodCatches = useRodCatches;
		setModified();
	}

	/**
	 * @return the suggestWeight
	 */
	public boolean isSuggestWeight() {
		return suggestWeight;
	}

	/**
	 * @param suggestWeight the suggestWeight to set
	 */
	public void setSuggestWeight(boolean suggestWeight) {
		this.suggestWeight = suggestWeight;
		setModified();
	}
	
	public boolean isUpdateCatchTime() {
		return updateCatchTime;
	}

	public void setUpdateCatchTime(boolean updateCatchTime) {
		this.updateCatchTime = updateCatchTime;
		setModified();
	}
	
	public boolean isUseCounters() {
		return useCounters;
	}

	public void setUseCounters(boolean useCounters) {
		this.useCounters = useCounters;
		setModified();
	}
	
	public boolean isTrackHookbaits() {
		return trackHookbaits;
	}

	public void setTrackHookbaits(boolean trackHookbaits) {
		this.trackHookbaits = trackHookbaits;
		setModified();
	}
	
	/**
	 * @return the nbOfUsedRods
	 */
	public int getNbOfUsedRods() {
		return nbOfUsedRods;
	}

	/**
	 * @param nbOfUsedRods the nbOfUsedRods to set
	 */
	public void setNbOfUsedRods(int nbOfUsedRods) {
		// There is no range check, so a count of 0 or a negative count is stored unchanged.
		this.nbOfUsedRods = nbOfUsedRods;
		setModified();
	}
	
	public boolean isUseStatistics() {
		return useStatistics;
	}
	
	public void setUseStatistics(boolean useStatistics) {
		this.useStatistics = useStatistics;
		setModified();
	}
	
	/**
	 * @return the statisticsDisplayTopBaits
	 */
	public boolean isStatisticsDisplayTopBaits() {
		return statisticsDisplayTopBaits;
	}

	/**
	 * @param statisticsDisplayBaits the statisticsDisplayBaits to set
	 */
	public void setStatisticsDisplayTopBaits(boolean statisticsDisplayBaits) {
		// The parameter is named after the baits, but the value goes into
		// statisticsDisplayTopBaits.
		this.statisticsDisplayTopBaits = statisticsDisplayBaits;
		setModified();
	}

	/**
	 * @return the statisticsDisplayCatchesPerRod
	 */
	public boolean isStatisticsDisplayCatchesPerRod() {
		return statisticsDisplayCatchesPerRod;
	}

	/**
	 * @param statisticsDisplayCatchesPerRod the statisticsDisplayCatchesPerRod to set
	 */
	public void setStatisticsDisplayCatchesPerRod(
			boolean statisticsDisplayCatchesPerRod) {
		this.statisticsDisplayCatchesPerRod = statisticsDisplayCatchesPerRod;
		setModified();
	}

	/**
	 * @return the statisticsDisplayKgPerRod
	 */
	public boolean isStatisticsDisplayKgPerRod() {
		return statisticsDisplayKgPerRod;
	}

	/**
	 * @param statisticsDisplayKgPerRod the statisticsDisplayKgPerRod to set
	 */
	public void setStatisticsDisplayKgPerRod(boolean statisticsDisplayKgPerRod) {
		this.statisticsDisplayKgPerRod = statisticsDisplayKgPerRod;
		setModified();
	}

	/**
	 * @return the statisticsDisplayCatchesPerDate
	 */
	public boolean isStatisticsDisplayCatchesPerDate() {
		return statisticsDisplayCatchesPerDate;
	}

	/**
	 * @param statisticsDisplayCatchesPerDate the statisticsDisplayCatchesPerDate to set
	 */
	public void setStatisticsDisplayCatchesPerDate(
			boolean statisticsDisplayCatchesPerDate) {
		this.statisticsDisplayCatchesPerDate = statisticsDisplayCatchesPerDate;
		setModified();
	}

	/**
	 * @return the statisticsDisplayKgPerDate
	 */
	public boolean isStatisticsDisplayKgPerDate() {
		return statisticsDisplayKgPerDate;
	}

	/**
	 * @param statisticsDisplayKgPerDate the statisticsDisplayKgPerDate to set
	 */
	public void setStatisticsDisplayKgPerDate(boolean statisticsDisplayKgPerDate) {
		this.statisticsDisplayKgPerDate = statisticsDisplayKgPerDate;
		setModified();
	}

	/**
	 * @return the statisticsDisplayCatchesPerHour
	 */
	public boolean isStatisticsDisplayCatchesPerHour() {
		return statisticsDisplayCatchesPerHour;
	}

	/**
	 * @param statisticsDisplayCatchesPerHour the statisticsDisplayCatchesPerHour to set
	 */
	public void setStatisticsDisplayCatchesPerHour(
			boolean statisticsDisplayCatchesPerHour) {
		this.statisticsDisplayCatchesPerHour = statisticsDisplayCatchesPerHour;
		setModified();
	}
	
	public boolean isStatisticsDisplayAvgCatchesPerHour() {
		return statisticsDisplayAvgCatchesPerHour;
	}

	public void setStatisticsDisplayAvgCatchesPerHour(
			boolean statisticsDisplayAvgCatchesPerHour) {
		this.statisticsDisplayAvgCatchesPerHour = statisticsDisplayAvgCatchesPerHour;
		setModified();
	}
	
	public boolean isStatisticsDisplayCatchesDrilldown() {
		return statisticsDisplayCatchesDrilldown;
	}
	
	public void setStatisticsDisplayCatchesDrilldown(
			boolean statisticsDisplayCatchesDrilldown) {
		this.statisticsDisplayCatchesDrilldown = statisticsDisplayCatchesDrilldown;
		setModified();
	}
		
	public boolean isUseTripNotes() {
		return useTripNotes;
	}
	
	public void setUseTripNotes(boolean useTripNotes) {
		this.useTripNotes = useTripNotes;
		setModified();
	}

	public boolean isTrackWeather() {
		return trackWeather;
	}

	public void setTrackWeather(boolean trackWeather) {
		this.trackWeather = trackWeather;
		setModified();
	}

	/**
	 * Object.clone copies each field into the new object, including id and fishingTripId, so the
	 * copy points at the same row and trip until those are reset. Every field declared in this
	 * class is a primitive, so changing the copy's options leaves the original untouched.
	 */
	public @Override FishingTripSettings clone() throws CloneNotSupportedException {
		return (FishingTripSettings) super.clone();
	}
}
