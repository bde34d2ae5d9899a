/*
 * Describes preset combinations of trip feature flags and copies them into GlobalSettings.
 * Instances come only from the three factory methods, which start with every flag false and switch
 * on a chosen set. applyToGlobalSettings then writes all ten flags, so any flag a preset leaves
 * unset is turned off rather than kept.
 */
package com.zalmevo.carpio.filestorage.model;

public class FishingTripSettingsTemplate {

    private boolean restartCounterOnNewCatch;

    private boolean trackHookbaits;

    private boolean trackWeather;

    private boolean useStatistics;

    private boolean useTripNotes;

    private boolean useRods;

    private boolean useCatches = false;

    private boolean useRodCatches = false;

    private boolean useCounters = false;

    private boolean applyHookbaitOnNewCatch;

    /**
     * Private so that presets can only be built through the factory methods below.
     */
    private FishingTripSettingsTemplate() {


    }

    public static FishingTripSettingsTemplate createDefault() {
        FishingTripSettingsTemplate template = new FishingTripSettingsTemplate();
        template.useStatistics = true;
        template.useCatches = true;
        return template;
    }

    /**
     * Sets the same two flags as createDefault, so both presets apply identical values.
     */
    public static FishingTripSettingsTemplate createBasic() {
        FishingTripSettingsTemplate template = new FishingTripSettingsTemplate();
        template.useStatistics = true;
        template.useCatches = true;
        return template;
    }

    /**
     * Turns on every feature except rod catches and weather tracking; trackWeather is set to false
     * explicitly, while useRodCatches keeps its false initializer.
     */
    public static FishingTripSettingsTemplate createFull() {
        FishingTripSettingsTemplate template = new FishingTripSettingsTemplate();
        template.useCatches = true;
        template.useRods = true;
        template.useCounters = true;
        template.restartCounterOnNewCatch = true;
        template.trackHookbaits = true;
        template.applyHookbaitOnNewCatch = true;
        template.trackWeather = false;
        template.useStatistics = true;
        template.useTripNotes = true;
        return template;
    }

    public void applyToGlobalSettings() {
        // Each GlobalSettings setter saves trip settings when a trip is current, so applying a
        // preset writes the active trip's settings once per flag. Count-down, alarm length and rod
        // count are left unchanged.
        GlobalSettings settings = GlobalSettings.getInstance();

        settings.setApplyHookbaitOnNewCatch(applyHookbaitOnNewCatch);
        settings.setRestartCounterOnNewCatch(restartCounterOnNewCatch);
        settings.setTrackHookbaits(trackHookbaits);
        settings.setTrackWeather(trackWeather);

        settings.setUseCatches(useCatches);
        settings.setUseRodCatches(useRodCatches);
        settings.setUseRods(useRods);
        settings.setUseCounters(useCounters);
        settings.setUseStatistics(useStatistics);
        settings.setUseTripNotes(useTripNotes);
    }
}
