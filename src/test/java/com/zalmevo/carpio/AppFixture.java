package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.zalmevo.carpio.gui.general.StartTripActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a person does: from the launcher, through the screens the app itself opens. */
public final class AppFixture {

    private AppFixture() {
    }

    /**
     * Starts a trip through StartTripActivity: picks the type view, types the location, taps save.
     * ButterKnife's click listeners take one click per frame, so the looper runs between taps.
     */
    public static Intent startTrip(int typeViewId, String location) {
        StartTripActivity start = Robolectric.buildActivity(StartTripActivity.class).setup().get();
        start.findViewById(typeViewId).performClick();
        ((EditText) start.findViewById(R.id.autoCompleteLocation)).setText(location);
        ShadowLooper.idleMainLooper();
        start.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(start).getNextStartedActivity();
    }

    /** Starts the launcher activity, as the launcher does, and lets its first frame settle. */
    public static ActivityController<BaseActivity> launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static ActivityController<BaseActivity> launch(Intent main) {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, main).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** A trip in progress, started as a person starts one; then the main screen that its save opens. */
    public static BaseActivity launchWithTrip(int typeViewId, String location) {
        Intent saved = startTrip(typeViewId, location);
        assertEquals(BaseActivity.class.getName(), saved.getComponent().getClassName());
        BaseActivity activity = launch(saved).get();
        assertNotNull(activity);
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        return activity;
    }
}
