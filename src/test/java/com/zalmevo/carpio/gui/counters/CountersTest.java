/*
 * Drives the rod counters screen under Robolectric through starting, resetting and stopping
 * counters, reloading them after a restart, setting one rod's or every rod's alarm, choosing the
 * audio theme, and picking hook baits from a counter row. Most tests launch the app with a
 * training trip through AppFixture, open the counters screen from the drawer, and find controls by
 * row index. The tap helpers idle the main looper after each click, so posted work has run before
 * any assertion. launches() reads the RodLaunch table to show how rods were put out and retrieved,
 * and the process-wide singletons are cleared before each test.
 */
package com.zalmevo.carpio.gui.counters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zalmevo.carpio.AppFixture;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.Screens;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.dao.RodLaunchDao;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.db.model.RodLaunch;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.model.AudioThemes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.counters.alarms.AudioSettingsActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.service.CountersAlarmBroadcaster;
import com.zalmevo.carpio.service.SecondRefreshService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics mode gives views real rendering under Robolectric, which the screen images drawn
 * below need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountersTest {

    /**
     * One minute in milliseconds, used to move a counter's start time back.
     */
    static final long MINUTE = 60 * 1000L;

    /** The counters, their tick and the last alarm live as long as the app's process: each test starts a new one. */
    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(RodCounters.class, "instance", null);
        ReflectionHelpers.setStaticField(SecondRefreshService.class, "instance", null);
        // These fields are set by name through reflection, so renaming any of them in the app
        // breaks this setup without a compile error.
        ReflectionHelpers.setStaticField(CountersAlarmBroadcaster.class, "lastAlarmTime", 0L);
    }

    /** Opens the counters screen from the drawer menu. */
    public static BaseActivity openCounters(BaseActivity activity) {
        // The drawer entry is found by its title rather than by a fixed position. performItemClick
        // gets no view, and idling lets the screen switch finish before rows are looked up.
        ListView menu = (ListView) activity.findViewById(R.id.left_drawer);
        int i = LeftMenuController.getInstance().getTitles().indexOf(activity.getString(R.string.screen_title_counters));
        menu.performItemClick(null, i, i);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static View row(Activity activity, int index) {
        // The scroll view holds a single container, and that container's children are the counter
        // rows; index 1 is the rod titled Rod 2.
        ScrollView rows = (ScrollView) activity.findViewById(R.id.containerCounterScrollView);
        return ((ViewGroup) rows.getChildAt(0)).getChildAt(index);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the activity's whole window, for views that are not inside a counter row.
        return text(activity.getWindow().getDecorView(), id);
    }

    static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread, such as a dialog or a screen
        // change, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    public static RodCounter counter(int index) {
        // Reads the counters singleton, which freshProcess clears, so it sees only what the
        // current test has created or loaded.
        return RodCounters.getInstance().getActiveCounters().get(index);
    }

    /** Rod number of each RodLaunch row in order, "o" while the rod is out, "c" once retrieved. */
    static String launches() {
        StringBuilder sb = new StringBuilder();
        for (RodLaunch launch : RodLaunchDao.getInstance().getDao().queryForAll()) {
            // A null retrieve date marks a rod that is still out, so two rods put out give 0o1o.
            sb.append(launch.getRodNumber()).append(launch.getRetrieveDate() == null ? "o" : "c");
        }
        return sb.toString();
    }

    static AlertDialog latestAlert() {
        // Fails with a ClassCastException if the most recent dialog is of another kind.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowResetStopAndReload() throws Exception {
        ActivityController<BaseActivity> app = AppFixture.launch(AppFixture.startTrip(R.id.txtTraining, "Lake"));
        BaseActivity activity = openCounters(app.get());
        // A training trip shows four counter rows.
        assertEquals(4, ((ViewGroup) row(activity, 0).getParent()).getChildCount());
        tap(row(activity, 0).findViewById(R.id.imgTrigger));
        tap(row(activity, 1).findViewById(R.id.imgTrigger));
        // Starting rods 0 and 1 opens one launch for each.
        assertEquals("0o1o", launches());

        // half an hour passes; the next tick shows it
        counter(0).setStartTime(counter(0).getStartTime() - 30 * MINUTE - 30000);
        // After 30 min 30 s plus this one-second tick, the one-hour timeout that untouched rows
        // show in the alarm test has about 29.5 minutes left, shown as 0:29, with the bar at 50.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("0:29", text(row(activity, 0), R.id.txtCounterTime));
        assertEquals(50, ((ProgressBar) row(activity, 0).findViewById(R.id.pbProgress)).getProgress());
        Screens.draw(activity, "target/counters.png");

        // Tapping a running trigger asks before resetting; confirming closes rod 0's launch and
        // appends a new open one.
        tap(row(activity, 0).findViewById(R.id.imgTriggerStarted));
        tap(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("0c1o0o", launches());
        // With apply-to-all checked, every running rod resets: both open launches close, and new
        // ones open for rods 0 and 1 in that order.
        tap(row(activity, 1).findViewById(R.id.imgTriggerStarted));
        ((CheckBox) latestAlert().findViewById(R.id.chkApplyToAll)).setChecked(true);
        tap(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("0c1c0c0o1o", launches());

        // A long press stops rod 1, so its launch closes, no new one opens, and the idle trigger
        // shows again.
        assertTrue(row(activity, 1).findViewById(R.id.imgTriggerStarted).performLongClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.imgTrigger).getVisibility());
        assertEquals("0c1c0c0o1c", launches());

        long started = counter(0).getStartTime();
        // Destroying the activity and clearing the singleton make the relaunch rebuild the
        // counters from stored state, and the exact start time must survive that.
        app.pause().stop().destroy();
        ReflectionHelpers.setStaticField(RodCounters.class, "instance", null);
        ActivityController<BaseActivity> relaunched = AppFixture.launch();
        BaseActivity again = openCounters(relaunched.get());
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.imgTriggerStarted).getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.imgTrigger).getVisibility());
        assertEquals(started, counter(0).getStartTime());

        // the reset dialog that a rotation recreates still restarts the counter it was opened for
        tap(row(again, 0).findViewById(R.id.imgTriggerStarted));
        relaunched.recreate();
        ShadowLooper.idleMainLooper();
        tap(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        // From 0c1c0c0o1c, resetting rod 0 closes its launch and appends 0o, so the string ends in
        // 1c0o; the assertion message shows the full string on failure.
        assertTrue(launches(), launches().endsWith("1c0o"));
    }

    @Test
    public void configureAlarmForOneRodThenAll() throws Exception {
        BaseActivity activity = openCounters(AppFixture.launchWithTrip(R.id.txtTraining, "Lake"));
        Application context = RuntimeEnvironment.getApplication();
        // Tapping the center of a row opens that rod's alarm screen, and row index 1 is titled Rod
        // 2.
        tap(row(activity, 1).findViewById(R.id.layoutCenter));
        assertEquals("Rod 2 alarm", String.valueOf(activity.getSupportActionBar().getTitle()));
        assertEquals("Nature 2", text(activity, R.id.txtRodTone));
        TimePicker picker = (TimePicker) activity.findViewById(R.id.tpCounterTimeout);
        // 0 hours 45 minutes shows as 45 min.
        picker.setCurrentHour(0);
        picker.setCurrentMinute(45);
        assertEquals("45 min", text(activity, R.id.txtCounterTimeout));
        Screens.draw(activity, "target/counters-alarm.png");

        tap(activity.findViewById(R.id.imgEditTone));
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("audio/*", ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/Music/bell.mp3")));
        assertEquals("bell.mp3", text(activity, R.id.txtRodTone));
        tap(activity.findViewById(R.id.txtRodTone));
        // The first tap on the tone starts a preview service with the tone URI and the zero-based
        // counter index, and the second tap stops that service.
        Intent preview = Shadows.shadowOf(context).getNextStartedService();
        assertEquals("file:///sdcard/Music/bell.mp3", preview.getStringExtra("ALARM_URI"));
        assertEquals(1, preview.getIntExtra("COUNTER_INDEX", -1));
        tap(activity.findViewById(R.id.txtRodTone));
        assertNotNull(Shadows.shadowOf(context).getNextStoppedService());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The negative answer keeps the 45 minutes on row 1 only, while row 0 still shows 1 hour.
        tap(latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("1 hour", text(row(activity, 0), R.id.txtTimeout));
        assertEquals("45 min", text(row(activity, 1), R.id.txtTimeout));

        // Row 0 already has 1 hour, so setting the minutes to 30 gives 1 hour 30 m, and the
        // positive answer copies it to all four rows.
        tap(row(activity, 0).findViewById(R.id.layoutHeader));
        ((TimePicker) activity.findViewById(R.id.tpCounterTimeout)).setCurrentMinute(30);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        tap(latestAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        for (int i = 0; i < 4; i++) {
            assertEquals("1 hour 30 m", text(row(activity, i), R.id.txtTimeout));
        }

        // Clearing the singleton and loading from storage checks what was saved. The last row
        // holds 90 minutes and row 1 keeps its own tone, so apply-to-all carried the timeout but
        // not the tone.
        ReflectionHelpers.setStaticField(RodCounters.class, "instance", null);
        CountersStorage.loadCounters(context, RodCounters.getInstance());
        assertEquals(90, counter(3).getDuration());
        assertEquals("file:///sdcard/Music/bell.mp3", counter(1).getLabel());
    }

    @Test
    public void audioSettingsPickThemePlayAndAlarmLength() throws Exception {
        BaseActivity activity = openCounters(AppFixture.launchWithTrip(R.id.txtTraining, "Lake"));
        Application context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_open_counter_settings);
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        // setup() takes the settings activity through create, start and resume, using the intent
        // that the menu item started.
        ActivityController<AudioSettingsActivity> settings = Robolectric.buildActivity(AudioSettingsActivity.class, open).setup();
        Screens.draw(settings.get(), "target/counters-audio.png");
        ListView themes = (ListView) settings.get().findViewById(R.id.lv_themes);
        // Five themes are listed, with the first one selected.
        assertEquals(5, themes.getChildCount());
        assertTrue(((RadioButton) themes.getChildAt(0).findViewById(R.id.rdAudioTheme)).isChecked());

        View starwars = themes.getChildAt(1);
        assertEquals("Dark side", text(starwars, R.id.txtSong1));
        // Playing a song starts the preview service with that song's raw resource URI, and a
        // second tap stops it.
        tap(starwars.findViewById(R.id.imgMusicSong1));
        assertEquals("android.resource://com.zalmevo.carpio/raw/starwars_darkside",
                Shadows.shadowOf(context).getNextStartedService().getStringExtra("ALARM_URI"));
        tap(starwars.findViewById(R.id.imgMusicSong1));
        assertNotNull(Shadows.shadowOf(context).getNextStoppedService());
        tap(starwars.findViewById(R.id.rdAudioTheme));
        ((EditText) settings.get().findViewById(R.id.txt_registered_alarm_duration)).setText("5");
        // The checks below run after pause and find the theme, the five-second limit and the toast
        // already applied.
        settings.pause();

        assertEquals(5, GlobalSettings.getInstance().getMaxAlarmSeconds());
        assertEquals("Starwars", GlobalSettings.getInstance().getSelectedAudioTheme());
        // Selecting the theme also changes counter tones: counter index 2 now holds a Starwars
        // sound.
        assertEquals("android.resource://com.zalmevo.carpio/raw/starwars_father", counter(2).getLabel());
        assertEquals(context.getString(R.string.msg_audio_theme_saved), ShadowToast.getTextOfLatestToast());

        // every sound a theme names is a raw resource of the app
        for (AudioTheme theme : AudioThemes.getThemes()) {
            for (int i = 0; i < 4; i++) {
                // Each theme names four sounds, and every one must open through the content
                // resolver and begin with the RIFF header of a WAV file. The URI serves as the
                // failure message.
                InputStream sound = context.getContentResolver().openInputStream(Uri.parse(theme.getUri(i)));
                byte[] head = new byte[4];
                assertEquals(4, sound.read(head));
                assertEquals(theme.getUri(i), "RIFF", new String(head, "US-ASCII"));
                sound.close();
            }
        }
    }

    /** Chooses a bait for a rod from its counter row: taps the bait type, then fills the choosers. */
    static void chooseBait(BaseActivity activity, int rod, int typeViewId, int... spinnerIds) {
        // The dialog fragment is looked up by the tag dialog after the tap has idled the looper.
        tap(row(activity, rod).findViewById(R.id.txtChooseHookbait));
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        tap(dialog.findViewById(typeViewId));
        for (int id : spinnerIds) {
            // Each spinner shown for the chosen bait type must offer at least one entry.
            assertTrue(((Spinner) dialog.findViewById(id)).getAdapter().getCount() > 0);
        }
        // Only the other-bait type takes free text, which is filled here with Tiger nut.
        if (typeViewId == R.id.type_other_hookbait_inactive) {
            ((EditText) dialog.findViewById(R.id.autoCompleteOtherBait)).setText("Tiger nut");
        }
        tap(dialog.findViewById(R.id.save_btn));
        // Idling one second lets the row update after the save.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void pickHookBaitFromCounterRow() throws Exception {
        BaseActivity activity = openCounters(AppFixture.launchWithTrip(R.id.txtTraining, "Lake"));
        RodHookBaitHistoryDao history = new RodHookBaitHistoryDao(DBController.getInstance().getDatabaseHelper().getRodHookBaitHistoryDao());
        // The types are chosen so that rod n gets bait type n: single boilie 0, popup 1, snowman
        // 2, two boilies 3.
        chooseBait(activity, 0, R.id.type_single_boilie, R.id.boilies_chooser);
        chooseBait(activity, 1, R.id.typePopupInactive, R.id.popup_chooser);
        chooseBait(activity, 2, R.id.typeSnowmanInactive, R.id.boilies_chooser, R.id.popup_chooser);
        chooseBait(activity, 3, R.id.type_2_boilies_inactive, R.id.boilies_chooser, R.id.second_boilie_chooser);
        for (int rod = 0; rod < 4; rod++) {
            HookBait bait = history.findOpenByRodNumber(rod).getHookBait();
            assertEquals(rod, bait.getHookBaitType());
            assertEquals(bait.getDisplayString(false, null), text(row(activity, rod), R.id.txtRodHookBait));
        }
        // A snowman bait shows both selections, the boilie first and then the popup.
        assertEquals("The Source 16, Fluro 10", text(row(activity, 2), R.id.txtRodHookBait));

        RodHookBaitHistory first = history.findOpenByRodNumber(0);
        // Switching rod 0 to the other bait type, 4, gives the earlier history row an end date and
        // opens a new row. Four rows plus one make five, and rod 1 still has only its single row.
        chooseBait(activity, 0, R.id.type_other_hookbait_inactive);
        assertEquals("Tiger nut", text(row(activity, 0), R.id.txtRodHookBait));
        assertEquals(4, history.findOpenByRodNumber(0).getHookBait().getHookBaitType());
        assertNotNull(history.getDao().queryForId(first.getId()).getEndDate());
        assertEquals(5, history.getDao().countOf());
        assertEquals(1, history.getDao().queryForEq("rodNumber", 1).size());
    }
}
