package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zalmevo.carpio.db.dao.AutoCompleteValueDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.dao.RodLaunchDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.general.StartTripActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuBuilder;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.util.Toaster;
import com.zalmevo.carpio.gui.util.history.History;
import com.zalmevo.carpio.service.CounterAlarmNotifier;
import com.zalmevo.carpio.service.CountersAlarmBroadcaster;
import com.zalmevo.carpio.service.SecondRefreshService;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as a person does: from the launcher, through the screens the app itself opens. */
public final class AppFixture {

    private static Application processOf;

    private AppFixture() {
    }

    /**
     * Robolectric runs each test with a new application and database but in the same JVM, so the
     * app's static singletons still hold the previous test's DAOs, trip, menu and history. Once per
     * application they are dropped, as a new process would have them; later calls do nothing.
     */
    public static void newProcess() {
        if (processOf == RuntimeEnvironment.getApplication()) {
            return;
        }
        processOf = RuntimeEnvironment.getApplication();
        for (Class<?> singleton : new Class<?>[] {GlobalSettings.class, RodCounters.class, Toaster.class,
                LocationDao.class, AutoCompleteValueDao.class, RodLaunchDao.class, FishingTripNoteDao.class,
                ManufacturerDao.class, CounterAlarmNotifier.class, CountersAlarmBroadcaster.class,
                SecondRefreshService.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        ReflectionHelpers.setField(LeftMenuController.getInstance(), "leftMenuBuilder", new LeftMenuBuilder());
        LeftMenuController.getInstance().setSelectedIndex(0);
        History.getInstance().clear();
        // a tap whose re-enabling post died with the previous test's looper would swallow every later tap
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ActiveFishingTripCache.setActiveTrip(null);
    }

    /** Drops the app's static state again within one test, as a restart of the app's process does. */
    public static void restart() {
        processOf = null;
        newProcess();
    }

    /**
     * Starts a trip through StartTripActivity: picks the type view, types the location, taps save.
     * ButterKnife's click listeners take one click per frame, so the looper runs between taps.
     */
    public static Intent startTrip(int typeViewId, String location) {
        newProcess();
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
        newProcess();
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
