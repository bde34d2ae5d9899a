/*
 * Thin static wrappers that report a button click to GoogleAnalyticsController, each pairing a
 * fixed label with the caller's activity name; no state is kept.
 */
package com.zalmevo.carpio;

public class CarpioAnalytics {

    /**
     * For example, trackStartTrip("TripActivity") sends the label "StartTrip" with "TripActivity"
     * as the second argument.
     */
    public static void trackStartTrip(String activityName) {
        GoogleAnalyticsController.trackButtonClick("StartTrip", activityName);
    }

    public static void trackAccount(String activityName) {
        GoogleAnalyticsController.trackButtonClick("Account", activityName);
    }

    public static void trackCounters(String activityName) {
        GoogleAnalyticsController.trackButtonClick("Counters", activityName);
    }

    public static void trackCatches(String activityName) {
        GoogleAnalyticsController.trackButtonClick("Catches", activityName);
    }

    public static void trackPictures(String activityName) {
        GoogleAnalyticsController.trackButtonClick("Pictures", activityName);
    }

    public static void trackSharing(String activityName) {
        GoogleAnalyticsController.trackButtonClick("Sharing", activityName);
    }

    public static void trackHookbaits(String activityName) {
        GoogleAnalyticsController.trackButtonClick("Hookbaits", activityName);
    }

    public static void trackSettings(String activityName) {
        GoogleAnalyticsController.trackButtonClick("Settings", activityName);
    }
}
