/*
 * Drives rod counters from start to finish under Robolectric. A running counter in a backgrounded
 * app shows a running notification and an RTC_WAKEUP alarm; when that alarm fires,
 * CounterAlarmService is started and the app is reopened on the Counters tab. The service then
 * plays the rod's sound, or vibrates when the volume is zero or the sound cannot be played. The
 * second test exercises RodCounters and CountersAlarmBroadcaster directly: the alarm follows the
 * earliest expiry, and each expiry starts the service once. Time is moved by shifting a counter's
 * start time back, and before each test freshProcess runs CountersTest's own setup.
 */
package com.zalmevo.carpio.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.ProgressBar;

import com.zalmevo.carpio.AppFixture;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.CountersStorage;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.counters.CountersFragment;
import com.zalmevo.carpio.gui.counters.CountersTest;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.FragmentController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterAlarmsTest {

    private static final long MINUTE = 60 * 1000L;
    /**
     * Must match the id under which the app posts the counters-running notification; the test only
     * reads the notification back.
     */
    private static final int RUNNING_NOTIFICATION = Integer.MAX_VALUE - 193;

    @Before
    public void freshProcess() {
        // Runs CountersTest's per-test setup, so both test classes start each test from the same
        // state.
        new CountersTest().freshProcess();
    }

    private static ShadowAlarmManager alarms(Context context) {
        return Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void expiredCounterRingsAndOpensCounters() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ActivityController<BaseActivity> app = AppFixture.launch(AppFixture.startTrip(R.id.txtTraining, "Lake"));
        BaseActivity activity = CountersTest.openCounters(app.get());
        // A cap of one second on the ring, which comes back as SECONDS_MAX_DURATION in the service
        // intent.
        GlobalSettings.getInstance().setMaxAlarmSeconds(1);
        CountersTest.row(activity, 0).findViewById(R.id.imgTrigger).performClick();
        // Idling the main looper lets the work posted by the click run before the counter is read.
        ShadowLooper.idleMainLooper();
        RodCounter rod = CountersTest.counter(0);
        // The checks that follow are made with the activity paused and stopped, that is, with the
        // app in the background.
        app.pause().stop();

        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals("1 counter(s) running, tap to open",
                Shadows.shadowOf(notifications.getNotification(RUNNING_NOTIFICATION)).getContentText());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(context).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The alarm is expected exactly one hour after the counter started.
        assertEquals(rod.getStartTime() + 60 * MINUTE, alarm.triggerAtTime);

        // the hour passes while the app is away
        rod.setStartTime(rod.getStartTime() - 60 * MINUTE);
        CountersStorage.saveCounters(context, RodCounters.getInstance());
        alarms(context).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();

        // The ring intent carries the counter index, the one-second cap and the rod's sound as a
        // raw-resource URI.
        Intent ring = Shadows.shadowOf(context).getNextStartedService();
        assertEquals(0, ring.getIntExtra("COUNTER_INDEX", -1));
        assertEquals(1, ring.getIntExtra("SECONDS_MAX_DURATION", -1));
        String sound = ring.getStringExtra("ALARM_URI");
        assertEquals("android.resource://com.zalmevo.carpio/raw/nature1", sound);
        Intent open = Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Counters", open.getStringExtra("carpio.select.tab"));
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from outside an activity
        // context, as happens here.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // the alarm service plays the rod's sound and buzzes; muted, it buzzes the rod number
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives the shadow media player a 3000 ms duration for this sound, so the service can
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(sound)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // At a nonzero volume, exactly one player is created and it ends in END, which means it
        // was released.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ServiceController<CounterAlarmService> service = Robolectric.buildService(CounterAlarmService.class, ring).create();
        service.get().onHandleIntent(ring);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        ShadowVibrator vibrator = Shadows.shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.getMilliseconds() > 0);
        // At zero volume no new player is created. Counter index 0 vibrates with the pattern {0,
        // 1000}: no delay, then 1000 ms on.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        service.get().onHandleIntent(ring);
        assertEquals(1, players.size());
        assertArrayEquals(new long[] {0, 1000}, vibrator.getPattern());
        // a sound that cannot be played buzzes the rod number too
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The copied intent keeps the other extras and only replaces the sound and the index. For
        // index 1 with a missing file the pattern is 400 ms on, 100 ms off, 800 ms on.
        service.get().onHandleIntent(new Intent(ring).putExtra("ALARM_URI", "file:///sdcard/gone.mp3").putExtra("COUNTER_INDEX", 1));
        assertArrayEquals(new long[] {0, 400, 100, 800}, vibrator.getPattern());
        service.destroy();

        // Opening the app with the reopen intent shows CountersFragment, rod 0 at full progress
        // and the running notification removed.
        BaseActivity shown = AppFixture.launch(open).get();
        assertTrue(FragmentController.getInstance().getCurrentFragment(shown) instanceof CountersFragment);
        assertEquals(100, ((ProgressBar) CountersTest.row(shown, 0).findViewById(R.id.pbProgress)).getProgress());
        assertNull(notifications.getNotification(RUNNING_NOTIFICATION));
    }

    @Test
    public void alarmFollowsTheEarliestExpiryAndRingsEachExpiryOnce() {
        Application context = RuntimeEnvironment.getApplication();
        RodCounters counters = RodCounters.getInstance();
        CountersAlarmBroadcaster broadcaster = CountersAlarmBroadcaster.getInstance();
        // With no counter running, scheduling sets no alarm.
        broadcaster.scheduleTimeoutAlarm(context, counters);
        assertNull(alarms(context).peekNextScheduledAlarm());

        // The private counters list is read by reflection; index 9 is used, so the list must hold
        // at least ten counters.
        List<RodCounter> all = ReflectionHelpers.getField(counters, "counters");
        RodCounter first = all.get(0);
        RodCounter second = all.get(9);
        first.setDuration(90);
        second.setDuration(30);
        first.start();
        second.start();
        // The earliest expiry wins. The second rod started last, but its 30 minutes end before the
        // first rod's 90.
        assertEquals(second.getStartTime() + 30 * MINUTE, counters.getNextExpiry());
        broadcaster.scheduleTimeoutAlarm(context, counters);
        // getNextScheduledAlarm removes the alarm from the shadow's list, so the null after a
        // second scheduleTimeoutAlarm shows that the second call added no alarm.
        assertEquals(counters.getNextExpiry(), alarms(context).getNextScheduledAlarm().triggerAtTime);
        broadcaster.scheduleTimeoutAlarm(context, counters);
        assertNull(alarms(context).peekNextScheduledAlarm());

        // the second rod's half hour passes
        second.setStartTime(second.getStartTime() - 30 * MINUTE);
        assertTrue(counters.hasExpired());
        counters.scheduleAlarms(context);
        // Exactly one service start, for counter 9; the null that follows shows no second start
        // for the same expiry and none for the first rod, which is still running.
        assertEquals(9, Shadows.shadowOf(context).getNextStartedService().getIntExtra("COUNTER_INDEX", -1));
        assertNull(Shadows.shadowOf(context).getNextStartedService());
        // After updateRunning the expired counter no longer counts, and the next expiry falls back
        // to the first rod's start plus 90 minutes.
        counters.updateRunning();
        assertFalse(counters.hasExpired());
        assertEquals(first.getStartTime() + 90 * MINUTE, counters.getNextExpiry());
        broadcaster.scheduleTimeoutAlarm(context, counters);
        assertEquals(first.getStartTime() + 90 * MINUTE, alarms(context).peekNextScheduledAlarm().triggerAtTime);

        counters.stopAll();
        // With nothing running, getNextExpiry returns Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, counters.getNextExpiry());
    }
}
