package com.zalmevo.carpio;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Holds the application's analytics tracker. Screen names are set on the tracker with "&cd" and go
 * out with the next app view.
 */
public class GoogleAnalyticsController {

    private static EasyTracker tracker;

    public static void initialize(Context context) {
        tracker = EasyTracker.getInstance(context);
    }

    public static EasyTracker getTracker() {
        return tracker;
    }

    public static void trackButtonClick(String category, String action) {
        tracker.send(MapBuilder.createEvent(category, action, null, null).build());
    }

    public static void sendAppView() {
        tracker.send(MapBuilder.createAppView().build());
    }
}
