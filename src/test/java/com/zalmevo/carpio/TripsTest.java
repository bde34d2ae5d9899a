/*
 * Exercises the trip flows under Robolectric: starting a trip from home with training or custom
 * settings, stopping, resuming and returning to a trip, customising the current trip, the my-trips
 * list with search, edit, open and delete with undo, and the DAO's rules for the current trip and
 * free date ranges. AppFixture starts trips and launches or restarts the app. Taps go through real
 * views, and each step idles the main looper before the database is read through freshly built
 * DAOs. ActiveFishingTripCache is static state, so every test starts by clearing it. Some steps
 * also draw screenshots into target through Screens.draw.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.gui.customizetrip.CustomExistingTripFragment;
import com.zalmevo.carpio.gui.general.StartTripActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.home.HomeFragmentTab;
import com.zalmevo.carpio.gui.myfishingtrips.MyFishingTripsFragmentTab;
import com.zalmevo.carpio.gui.myfishingtrips.dialogs.ManageFishingTripFragment;
import com.zalmevo.carpio.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripsTest {

    /**
     * One hour in milliseconds, used for trip start and end offsets.
     */
    private static final long HOUR = 3600 * 1000L;

    @Before
    public void noActiveTrip() {
        // The cached active trip is static and would otherwise carry over from an earlier test
        // into getCurrentTrip.
        ActiveFishingTripCache.setActiveTrip(null);
    }

    private static DatabaseHelper db() {
        return DBController.getInstance().getDatabaseHelper();
    }

    private static FishingTripDao trips() {
        return new FishingTripDao(db().getFishingTripDao());
    }

    private static FishingTripSettings settingsOf(FishingTrip trip) {
        return new FishingTripSettingsDao(db().getFishingTripSettingsDao()).getSettingsForTrip(trip);
    }

    private static void tap(View view) {
        // Unlike the notes test's tap, this one ignores performClick's result, so a tap on an
        // inert view is not caught here.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void settle(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080×1920 between two idles makes
        // RecyclerViews create their rows. Without a layout pass, getChildAt on a list finds no
        // rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Scans from the end of the fragment list backwards, so the last-added fragment of the
        // type wins. If none matches, the test fails with the type's simple name.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the drawer row with the given title. */
    private static void open(BaseActivity activity, int titleRes) {
        int position = LeftMenuController.getInstance().getTitles().indexOf(activity.getString(titleRes));
        assertTrue(activity.getString(titleRes), position >= 0);
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, position, 0);
        settle(activity);
    }

    private static boolean inDrawer(BaseActivity activity, int titleRes) {
        // The drawer's entries follow the trip's settings, so this tells which features are
        // switched on; customizeCurrentTrip relies on that.
        return LeftMenuController.getInstance().getTitles().contains(activity.getString(titleRes));
    }

    private static View homeButton(BaseActivity activity, int id) {
        // Looks up the button inside the home fragment, so the home screen must be open in the
        // drawer first.
        return shown(activity, HomeFragmentTab.class).getView().findViewById(id);
    }

    @Test
    public void startTripFromHome() throws Exception {
        Intent saved = AppFixture.startTrip(R.id.txtTraining, "Willow pond");
        FishingTrip first = trips().getCurrentTrip();
        // A training trip is stored with this type string, and its settings turn on counters,
        // hookbaits, trip notes and rods.
        assertEquals("fishing_trips_training", first.getType());
        assertEquals("Willow pond", first.getLocationName());
        FishingTripSettings full = settingsOf(first);
        assertTrue(full.isUseCounters() && full.isTrackHookbaits() && full.isUseTripNotes() && full.isUseRods());

        BaseActivity main = AppFixture.launch(saved).get();
        open(main, R.string.title_menu_home);
        // The trip is stopped first so that home offers Start. Start launches StartTripActivity,
        // whose intent is captured and reused to build two separate start screens.
        tap(homeButton(main, R.id.btnStopTrip));
        tap(homeButton(main, R.id.btnStartTrip));
        Intent startIntent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StartTripActivity.class.getName(), startIntent.getComponent().getClassName());

        // cancel creates nothing
        StartTripActivity start = Robolectric.buildActivity(StartTripActivity.class, startIntent).setup().get();
        ((EditText) start.findViewById(R.id.autoCompleteLocation)).setText("Reed bay");
        tap(start.findViewById(R.id.cancelBtn));
        assertTrue(start.isFinishing());
        // Cancel leaves only the first trip and does not store the typed location.
        assertEquals(1, trips().countTrips());
        assertNull(LocationDao.getInstance().findByName("Reed bay"));

        // a custom trip at the location picked from the list
        start = Robolectric.buildActivity(StartTripActivity.class, startIntent).setup().get();
        AutoCompleteTextView location = (AutoCompleteTextView) start.findViewById(R.id.autoCompleteLocation);
        // Picks Willow pond from the adapter's entries so the new trip reuses the stored location.
        // locations keeps the count, to check later that no location was added.
        int locations = location.getAdapter().getCount();
        for (int i = 0; i < locations; i++) {
            if ("Willow pond".equals(location.getAdapter().getItem(i).toString())) {
                location.setText(location.getAdapter().getItem(i).toString());
            }
        }
        ((EditText) start.findViewById(R.id.editDescription)).setText("Night session");
        Screens.draw(start, "target/trips-start.png");
        tap(start.findViewById(R.id.txtCustom));
        // The custom settings form is a fragment tagged custom_trip inside the start activity.
        View custom = ((Fragment) start.getSupportFragmentManager().findFragmentByTag("custom_trip")).getView();
        // Each tap flips a default: trip notes go from on to off and weather from off to on, as
        // the asserts on chosen show.
        tap(custom.findViewById(R.id.chkUseTripNotes));
        tap(custom.findViewById(R.id.chkWeatherInfo));
        EditText rods = (EditText) custom.findViewById(R.id.etNumRods);
        // The rods field goes through three texts before the trip is created; the assert on
        // getNbOfUsedRods pins which value ends up stored.
        rods.setText("10");
        rods.setText("11");
        rods.setText("");
        // btnCreateNewTrip confirms the custom settings, then saveButton stores the trip and
        // starts BaseActivity.
        tap(custom.findViewById(R.id.btnCreateNewTrip));
        tap(start.findViewById(R.id.saveButton));
        assertEquals(BaseActivity.class.getName(), Shadows.shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        FishingTrip second = trips().getCurrentTrip();
        // The saved trip is new and becomes the current trip.
        assertTrue(second.getId() != first.getId());
        assertEquals(second.getId(), trips().getById(second.getId()).getId());
        assertEquals("fishing_trips_custom", second.getType());
        // The same location row is reused, so the location count stays unchanged.
        assertEquals(first.getLocationId(), second.getLocationId());
        assertEquals("Night session", second.getDescription());
        assertEquals(locations, LocationDao.getInstance().getAll().size());
        FishingTripSettings chosen = settingsOf(second);
        assertEquals(10, chosen.getNbOfUsedRods());
        assertFalse(chosen.isUseTripNotes());
        assertTrue(chosen.isTrackWeather());
        // Counters were not touched and stay on.
        assertTrue(chosen.isUseCounters());
    }

    @Test
    public void customTripAfterRestartKeepsItsSettings() {
        Intent saved = AppFixture.startTrip(R.id.txtTraining, "Willow pond");
        BaseActivity main = AppFixture.launch(saved).get();
        open(main, R.string.title_menu_home);
        tap(homeButton(main, R.id.btnStopTrip));
        FishingTrip first = trips().getCurrentTrip();

        // Restarts the app and launches it without a saved intent. The stopped trip still makes
        // home offer Start.
        AppFixture.restart();
        main = AppFixture.launch().get();
        tap(homeButton(main, R.id.btnStartTrip));
        Intent startIntent = Shadows.shadowOf(main).getNextStartedActivity();
        StartTripActivity start = Robolectric.buildActivity(StartTripActivity.class, startIntent).setup().get();
        tap(start.findViewById(R.id.txtCustom));
        View custom = ((Fragment) start.getSupportFragmentManager().findFragmentByTag("custom_trip")).getView();
        // Each of these three boxes starts checked, so one tap clears it; the final assert expects
        // all three off.
        tap(custom.findViewById(R.id.chkUseCounters));
        tap(custom.findViewById(R.id.chkUseTripNotes));
        tap(custom.findViewById(R.id.chkTrackHookbaits));
        ((EditText) custom.findViewById(R.id.etNumRods)).setText("3");
        tap(custom.findViewById(R.id.btnCreateNewTrip));
        tap(start.findViewById(R.id.saveButton));

        FishingTrip second = trips().getCurrentTrip();
        assertTrue(second.getId() != first.getId());
        FishingTripSettings chosen = settingsOf(second);
        assertEquals(3, chosen.getNbOfUsedRods());
        assertFalse(chosen.isUseCounters() || chosen.isUseTripNotes() || chosen.isTrackHookbaits());
    }

    @Test
    public void stopResumeAndReturnFromHome() throws Exception {
        // A fun trip has catches and statistics on and counters and rods off.
        BaseActivity main = AppFixture.launchWithTrip(R.id.txtFun, "Lake");
        FishingTrip trip = trips().getCurrentTrip();
        FishingTripSettings basic = settingsOf(trip);
        assertTrue(basic.isUseCatches() && basic.isUseStatistics() && !basic.isUseCounters() && !basic.isUseRods());
        open(main, R.string.title_menu_home);

        tap(homeButton(main, R.id.btnStopTrip));
        // Stopping stores an end date and swaps Stop for Resume.
        assertNotNull(trips().getById(trip.getId()).getEndDate());
        assertEquals(View.VISIBLE, homeButton(main, R.id.btnResumeLastTrip).getVisibility());
        assertEquals(View.GONE, homeButton(main, R.id.btnStopTrip).getVisibility());
        Screens.draw(main, "target/trips-stopped.png");

        tap(homeButton(main, R.id.btnResumeLastTrip));
        // Resume clears the end date and shows Stop again.
        assertNull(trips().getById(trip.getId()).getEndDate());
        assertEquals(View.VISIBLE, homeButton(main, R.id.btnStopTrip).getVisibility());

        // an older, ended trip made current offers the way back to the latest one
        tap(homeButton(main, R.id.btnStopTrip));
        // After a new River trip starts, the ended Lake trip is put back in the cache as current.
        // Home now sees an ended trip that is not the latest, and offers the way back.
        AppFixture.startTrip(R.id.txtFun, "River");
        FishingTrip latest = trips().getCurrentTrip();
        ActiveFishingTripCache.setActiveTrip(trips().getById(trip.getId()));
        main = AppFixture.launch().get();
        open(main, R.string.title_menu_home);
        assertEquals(View.VISIBLE, homeButton(main, R.id.btnReturnToLastTrip).getVisibility());
        tap(homeButton(main, R.id.btnReturnToLastTrip));
        // Return makes the latest trip current again, and it is running.
        assertEquals(latest.getId(), trips().getCurrentTrip().getId());
        assertEquals(View.VISIBLE, homeButton(main, R.id.btnStopTrip).getVisibility());
    }

    @Test
    public void customizeCurrentTrip() throws Exception {
        BaseActivity main = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        // A training trip starts with both trip notes and counters in the drawer.
        assertTrue(inDrawer(main, R.string.title_menu_trip_notes));
        assertTrue(inDrawer(main, R.string.title_menu_counters));
        open(main, R.string.title_menu_customize_trip);
        View form = shown(main, CustomExistingTripFragment.class).getView();
        // Both boxes start checked here, so these taps turn the features off.
        tap(form.findViewById(R.id.chkUseTripNotes));
        tap(form.findViewById(R.id.chkUseCounters));
        ((EditText) form.findViewById(R.id.etNumRods)).setText("6");
        Screens.draw(main, "target/trips-customize.png");
        // On this form, btnCreateNewTrip saves the changes onto the existing trip.
        tap(form.findViewById(R.id.btnCreateNewTrip));

        FishingTripSettings saved = settingsOf(trips().getCurrentTrip());
        assertFalse(saved.isUseTripNotes());
        assertFalse(saved.isUseCounters());
        assertEquals(6, saved.getNbOfUsedRods());
        // The drawer is rebuilt at once: entries for switched-off features go, and catches stays.
        assertFalse(inDrawer(main, R.string.title_menu_trip_notes));
        assertFalse(inDrawer(main, R.string.title_menu_counters));
        assertTrue(inDrawer(main, R.string.title_menu_catches));
    }

    private static RecyclerView tripList(BaseActivity main) {
        // Opens My trips through the drawer on each call, so callers always get the list of the
        // screen just shown.
        open(main, R.string.title_menu_trips);
        return (RecyclerView) shown(main, MyFishingTripsFragmentTab.class).getView().findViewById(R.id.recyclerview);
    }

    private static void waitForRows(BaseActivity main, RecyclerView list, int rows) throws InterruptedException {
        // The list fills asynchronously. This polls for up to 200 rounds of a 10 ms sleep plus a
        // looper idle, then asserts the count and lays the screen out so the rows exist as
        // children.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        settle(main);
    }

    private static void pickDate(FragmentActivity activity, Date date) {
        ShadowLooper.idleMainLooper();
        // The date dialog's fragment carries the tag "dialog".
        AlertDialog dialog = (AlertDialog) ((android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        // The pickers take their fields from a default-zone Calendar. Seconds and milliseconds
        // can't be set through them, so callers pass dates cut to whole minutes.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        ((DatePicker) dialog.findViewById(R.id.idDatePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        android.widget.TimePicker time = (android.widget.TimePicker) dialog.findViewById(R.id.idTimePicker);
        time.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        time.setCurrentMinute(c.get(Calendar.MINUTE));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void myTripsSearchEditAndOpen() throws Exception {
        AppFixture.startTrip(R.id.txtTraining, "Willow pond");
        FishingTrip lake = trips().getCurrentTrip();
        // Willow pond is ended before the Stony river fun trip becomes current. The list shows
        // both trips, with Stony river in row 0.
        trips().endTrip(lake);
        BaseActivity main = AppFixture.launchWithTrip(R.id.txtFun, "Stony river");
        RecyclerView list = tripList(main);
        waitForRows(main, list, 2);
        assertEquals("Stony river", ((TextView) list.getChildAt(0).findViewById(R.id.txtLocation)).getText().toString());
        Screens.draw(main, "target/trips-list.png");

        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The lower-case query still finds "Willow pond", leaving one row.
        search.setQuery("willow", false);
        waitForRows(main, list, 1);
        assertEquals("Willow pond", ((TextView) list.getChildAt(0).findViewById(R.id.txtLocation)).getText().toString());

        // edit the trip: location, description, start and end
        tap(list.getChildAt(0));
        ManageFishingTripFragment manage = shown(main, ManageFishingTripFragment.class);
        View form = manage.getView();
        // Both dates are cut to whole minutes by dividing by 60000, shifting and multiplying back.
        // For a start at 10:37:25, this gives a start of 00:37:00 (600 minutes earlier) and an end
        // of 12:37:00 (120 minutes later), which is what the pickers can express.
        Date start = new Date((lake.getStartDate().getTime() / 60000 - 600) * 60000);
        Date end = new Date((lake.getStartDate().getTime() / 60000 + 120) * 60000);
        tap(form.findViewById(R.id.start_date_layout));
        pickDate(main, start);
        tap(form.findViewById(R.id.end_date_layout));
        pickDate(main, end);
        ((EditText) form.findViewById(R.id.autocomplete_location)).setText("Great willow pond");
        ((EditText) form.findViewById(R.id.ed_description)).setText("Windy");
        Screens.draw(main, "target/trips-manage.png");
        tap(form.findViewById(R.id.save_button));

        FishingTrip edited = trips().getById(lake.getId());
        assertEquals("Great willow pond", edited.getLocationName());
        assertEquals("Windy", edited.getDescription());
        assertEquals(start, edited.getStartDate());
        assertEquals(end, edited.getEndDate());

        // open the trip as the current one
        list = tripList(main);
        waitForRows(main, list, 2);
        // Row 1 holds the edited Willow pond trip. Its open icon makes that trip current, finishes
        // this activity and starts a new BaseActivity.
        tap(list.getChildAt(1).findViewById(R.id.imgOpen));
        assertEquals(lake.getId(), trips().getCurrentTrip().getId());
        assertTrue(main.isFinishing());
        assertEquals(BaseActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteTripWithUndoThenPurge() throws Exception {
        BaseActivity main = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        FishingTrip trip = trips().getCurrentTrip();
        CatchDao catches = new CatchDao(db().getCatchDao());
        FishingTripNoteDao notes = new FishingTripNoteDao(db().getFishingTripNoteDao());
        // One catch and one note give the delete something to cascade to.
        catches.create(new Catch(trip.getId(), 0, 12.5, new Date()));
        FishingTripNote note = new FishingTripNote();
        note.setFishingTripId(trip.getId());
        note.setNote("Fog");
        note.setDate(new Date());
        notes.create(note);

        RecyclerView list = tripList(main);
        waitForRows(main, list, 1);
        // Long press, then confirm in the dialog; one simulated second lets the delete run.
        list.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The trip leaves the list, the count and the current slot. Its catch and note no longer
        // show, and its settings are only flagged deleted.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, trips().countTrips());
        assertNull(trips().getCurrentTrip());
        assertTrue(catches.getByTrip(trip.getId(), true).isEmpty());
        assertTrue(notes.getNotesForTrip(trip).isEmpty());
        assertTrue(settingsOf(trip).isDeleted());

        // undo from the snackbar
        tap(main.findViewById(android.support.design.R.id.snackbar_action));
        // Undo restores the trip, its catch, its note and its settings flag.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, trips().countTrips());
        assertEquals(1, catches.getByTrip(trip.getId(), true).size());
        assertEquals(1, notes.getNotesForTrip(trip).size());
        assertFalse(settingsOf(trip).isDeleted());
        // Three minutes after undo the trip is still stored.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertNotNull(trips().getById(trip.getId()));

        // deleted without undo, the trip and all that belongs to it are purged
        list.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertNull(trips().getById(trip.getId()));
        assertNull(settingsOf(trip));
        assertTrue(catches.getDeletedByTrip(trip.getId()).isEmpty());
        assertTrue(notes.getNotesForTripId(trip.getId()).isEmpty());
    }

    @Test
    public void tripAtALocationWithAQuote() {
        AppFixture.startTrip(R.id.txtTraining, "Lac d'Orient");
        // A location name with an apostrophe is stored and read back unchanged.
        assertEquals("Lac d'Orient", trips().getCurrentTrip().getLocationName());
    }

    @Test
    public void twoDeletesConfirmedBeforeTheFirstRunsDeleteBothTrips() throws Exception {
        BaseActivity main = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        FishingTrip older = new FishingTrip();
        // A second, older trip ended 90 hours ago, so the list has two rows.
        older.setStartDate(new Date(System.currentTimeMillis() - 100 * HOUR));
        older.setEndDate(new Date(System.currentTimeMillis() - 90 * HOUR));
        trips().create(older);
        RecyclerView list = tripList(main);
        waitForRows(main, list, 2);
        // Both rows are confirmed one after the other with no clock advance between them, so the
        // second delete is confirmed before the first has run.
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).performLongClick();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, trips().countTrips());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tripLengthIsCountedInStartedDays() {
        // formatDayCount counts started days: 72 hours is exactly 3 days, and 90 minutes, under a
        // day, still reads "1 day".
        assertEquals("3 days", DateUtils.formatDayCount(0, 72 * HOUR));
        assertEquals("1 day", DateUtils.formatDayCount(0, 90 * 60 * 1000L));
    }

    @Test
    public void currentTripEndAndFreeRanges() {
        FishingTripDao dao = trips();
        long now = System.currentTimeMillis();
        // Three trips: one ended (from 100 to 90 hours ago), one open (started 10 hours ago) and
        // one planned (starting in 10 hours).
        FishingTrip ended = new FishingTrip();
        ended.setStartDate(new Date(now - 100 * HOUR));
        ended.setEndDate(new Date(now - 90 * HOUR));
        dao.create(ended);
        FishingTrip open = new FishingTrip();
        open.setStartDate(new Date(now - 10 * HOUR));
        dao.create(open);
        FishingTrip planned = new FishingTrip();
        planned.setStartDate(new Date(now + 10 * HOUR));
        dao.create(planned);

        // with none cached, the current trip is the latest one already started
        assertEquals(open.getId(), dao.getCurrentTrip().getId());
        // The latest trip by start is the planned one, and the only ended trip is the one from 90
        // hours ago.
        assertEquals(planned.getId(), dao.getLatestTrip().getId());
        assertEquals(ended.getId(), dao.findLatestEndedTrip().getId());
        ActiveFishingTripCache.setActiveTrip(ended);
        // A cached trip is returned as current even when it has ended.
        assertEquals(ended.getId(), dao.getCurrentTrip().getId());

        // ending the current trip stores its end and keeps the cache in step
        ActiveFishingTripCache.setActiveTrip(open);
        // Ends the open trip while it is cached. Both the stored row and getCurrentTrip then carry
        // an end date, and it becomes the latest ended trip.
        dao.endTrip(dao.getById(open.getId()));
        assertNotNull(dao.getById(open.getId()).getEndDate());
        assertNotNull(dao.getCurrentTrip().getEndDate());
        assertEquals(open.getId(), dao.findLatestEndedTrip().getId());

        // a range is free only where no trip covers or starts within it
        assertFalse(dao.isRangeFree(new Date(now - 95 * HOUR), new Date(now - 80 * HOUR)));
        // From 120 to 50 hours ago covers that trip whole.
        assertFalse(dao.isRangeFree(new Date(now - 120 * HOUR), new Date(now - 50 * HOUR)));
        // From 80 to 20 hours ago lies between the first trip's end and the second trip's start,
        // so it is free.
        assertTrue(dao.isRangeFree(new Date(now - 80 * HOUR), new Date(now - 20 * HOUR)));
        // A null end leaves the range open, and the trips that start after 80 hours ago make it
        // taken.
        assertFalse(dao.isRangeFree(new Date(now - 80 * HOUR), null));
    }
}
