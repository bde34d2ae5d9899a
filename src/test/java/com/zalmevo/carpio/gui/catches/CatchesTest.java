/*
 * Drives the catch screens of a running BaseActivity through real views, taps and dialogs, then
 * checks the rows stored through CatchDao and related DAOs. Before each test AppFixture launches
 * the application with a training trip named Lake, and both storage permissions are granted. The
 * helpers locate the current fragment through FragmentController and idle the main looper after
 * each tap, so clicks, dialogs and posted work take effect before the next assertion; waits for
 * slower work poll with short sleeps. Some tests draw the screen into PNG files under target
 * through Screens.
 */
package com.zalmevo.carpio.gui.catches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zalmevo.carpio.AppFixture;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.Screens;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment;
import com.zalmevo.carpio.gui.catches.perrod.ListCatchesOnRodFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.MenuCategory;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsDrillDownFragment;
import com.zalmevo.carpio.gui.util.FragmentController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Catches of a training trip (rods, counters, hook baits): entered, edited, deleted, listed, per rod. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatchesTest {

    /**
     * The activity of the current test, replaced before each test by startTrip.
     */
    private BaseActivity app;

    @Before
    public void startTrip() {
        app = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        // Granted on the shadow application before any screen asks, so the picture tests run
        // without a permission prompt.
        Shadows.shadowOf(app.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static DatabaseHelper db() {
        // Fetched on each call from the singleton, like every DAO built on it here.
        return DBController.getInstance().getDatabaseHelper();
    }

    private static CatchDao catchDao() {
        return new CatchDao(db().getCatchDao());
    }

    private static List<Catch> tripCatches() {
        // Read from the database rather than from a screen, so assertions see what was stored for
        // the trip made active at launch.
        return catchDao().getByTrip(ActiveFishingTripCache.getActiveTrip().getId(), true);
    }

    private Fragment screen() {
        // Looked up on each call, so find and text always search the screen shown at that moment.
        return FragmentController.getInstance().getCurrentFragment(app);
    }

    private View find(int id) {
        return screen().getView().findViewById(id);
    }

    private static void tap(View view) {
        // Idling the main looper after the click runs whatever the click posted, such as fragment
        // changes and dialogs, before the test goes on.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private Dialog dialog() {
        // Returns the Dialog of the fragment shown under the tag dialog; if no such fragment
        // exists the cast value is null and the call fails with NullPointerException.
        return ((DialogFragment) app.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void drawer(String title) {
        // Clicks the drawer item with this exact title; a title not found fails the test with the
        // title as its message.
        ListView menu = (ListView) app.findViewById(R.id.left_drawer);
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(((MenuCategory) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(title);
    }

    /** Fills the catch form that is open and saves it. */
    private void save(String weight, int species) {
        ((EditText) find(R.id.weightValue)).setText(weight);
        ((Spinner) find(R.id.catchTypeSpinner)).setSelection(species);
        // Idled after the selection so the spinner's listener runs before save is tapped.
        ShadowLooper.idleMainLooper();
        tap(find(R.id.saveBtn));
    }

    private List<Double> listedWeights() {
        List<Double> weights = new ArrayList<>();
        // Weights in the order the adapter holds them; the current screen has to be a
        // CatchesTabFragment or the cast fails.
        for (Catch fish : ((CatchesTabFragment) screen()).adapter.getItems()) {
            weights.add(fish.getWeight());
        }
        return weights;
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) find(R.id.catchesrecycleView);
        // Only rows already laid out have a view holder; a position that has none gives null here
        // and a NullPointerException on itemView.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static byte[] png() {
        // An 8 x 8 PNG encoded in memory, handed back as picture content by the picker tests.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** Taps the album or camera item of the catch form and returns the picker it started. */
    private Intent picker(int menuItem) {
        tap(app.findViewById(menuItem));
        // peekNext leaves the recorded intent in place; answer passes it back so the result
        // reaches the request that started it.
        return Shadows.shadowOf(app).peekNextStartedActivityForResult().intent;
    }

    /** The picker returns; the form copies the picture to a file of its own and shows it in slot 1. */
    private void answer(Intent picker, Intent result) throws InterruptedException {
        Shadows.shadowOf(app).receiveResult(picker, Activity.RESULT_OK, result);
        // The picture appears only after some delay, so the loop waits up to 100 x 50 ms, five
        // seconds, idling the looper each time until slot 1 is visible; the assertion after it
        // fails if it never appears.
        for (int i = 0; i < 100 && find(R.id.imgPic1).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, find(R.id.imgPic1).getVisibility());
    }

    private static boolean isOwnFile(String uri) {
        // True only for a file: URI whose path names an existing file.
        return "file".equals(Uri.parse(uri).getScheme()) && new File(Uri.parse(uri).getPath()).isFile();
    }

    @Test
    public void enterCatchWithSpeciesTimeBaitAndPicture() throws Exception {
        tap(find(R.id.btnAddCatch));
        // The hint carries the unit label, kg under the default eu system.
        assertEquals("Weight (kg)", ((TextInputLayout) find(R.id.weightLayout)).getHint().toString());
        EditText weight = (EditText) find(R.id.weightValue);
        // Typing 1x2.5 leaves 12.5: the field drops the letter.
        weight.getText().append("1x2.5");
        assertEquals("12.5", weight.getText().toString());

        Spinner species = (Spinner) find(R.id.catchTypeSpinner);
        // Choosing the last spinner entry opens the used-species dialog instead of setting a
        // species.
        species.setSelection(species.getCount() - 1);
        ShadowLooper.idleMainLooper();
        Dialog used = dialog();
        // The tagged view's parent, the row that holds it, is what gets tapped.
        tap((View) used.findViewById(R.id.layout_used_species).findViewWithTag("catch_type_koi").getParent());
        tap(used.findViewById(R.id.save_button));
        // Saving stores the species in the used list of local settings, and the spinner then
        // offers Koi at position 3.
        assertTrue(new LocalSettingDao(db().getLocalSettingDao()).getUsedFishSpecies().contains("catch_type_koi"));
        assertEquals("Koi", species.getItemAtPosition(3));
        species.setSelection(3);

        // The second rod radio is stored as rodId 1.
        tap(find(R.id.layoutRadio2));
        tap(find(R.id.dateAndTimeLayout));
        // DatePicker months count from 0, so 5 is June; the same numbers go into GregorianCalendar
        // below.
        AlertDialog time = (AlertDialog) dialog();
        ((DatePicker) time.findViewById(R.id.idDatePicker)).updateDate(2020, 5, 14);
        ((TimePicker) time.findViewById(R.id.idTimePicker)).setCurrentHour(5);
        ((TimePicker) time.findViewById(R.id.idTimePicker)).setCurrentMinute(30);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));

        tap(find(R.id.hookBaitLayout));
        Dialog bait = dialog();
        tap(bait.findViewById(R.id.type_other_hookbait));
        ((EditText) bait.findViewById(R.id.autoCompleteOtherBait)).setText("Tiger nut");
        tap(bait.findViewById(R.id.save_btn));

        // R.id.add starts the album picker with ACTION_PICK.
        Intent album = picker(R.id.add);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The image is written to the cache directory first so the returned URI names a real file.
        File png = new File(app.getCacheDir(), "carp.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(png());
        }
        answer(album, new Intent().setData(Uri.fromFile(png)));
        Screens.draw(app, "target/catches-enter.png");
        tap(find(R.id.saveBtn));

        Catch fish = tripCatches().get(0);
        assertEquals(12.5, fish.getWeight(), 0);
        assertEquals("catch_type_koi", fish.getType());
        assertEquals(1, fish.getRodId());
        // The stored date is 5:30 with zero seconds, so the picked date and time replace the catch
        // date entirely.
        assertEquals(new GregorianCalendar(2020, 5, 14, 5, 30).getTime(), fish.getCatchDate());
        assertEquals("Tiger nut", fish.getHookBait().getOtherBait());
        assertEquals(1, fish.getPictureURIs().size());
        assertTrue(isOwnFile(fish.getPictureURI()));
        // Saving restarts the counter of the catch's rod: index 1, named rod 2 in the toast.
        assertTrue(RodCounters.getInstance().getActiveCounters().get(1).isRunning());
        assertEquals("Counter of rod 2 restarted", ShadowToast.getTextOfLatestToast());
        // The total in the header counts the new catch.
        assertEquals("1", text(R.id.txtTotalNb));
    }

    @Test
    public void chosenBaitIsKeptWhenTheFormStopsForAPicture() throws Exception {
        tap(find(R.id.btnAddCatch));
        tap(find(R.id.hookBaitLayout));
        Dialog bait = dialog();
        tap(bait.findViewById(R.id.type_other_hookbait));
        ((EditText) bait.findViewById(R.id.autoCompleteOtherBait)).setText("Tiger nut");
        tap(bait.findViewById(R.id.save_btn));
        // the picture picker covers the form, which stops and then starts again
        Fragment form = screen();
        // The bait chosen before the stop and start has to survive both calls.
        form.onStop();
        form.onStart();
        // Weight 5 and species 0 only make the form savable; the bait is what is checked.
        save("5", 0);
        assertEquals("Tiger nut", tripCatches().get(0).getHookBait().getOtherBait());
    }

    @Test
    public void enterMissedCatch() throws Exception {
        tap(find(R.id.btnAddMissedCatch));
        // The missed-bite form hides weight, species and pictures, and saving it untouched stores
        // weight 0.
        assertEquals("Missed bite", app.getSupportActionBar().getTitle());
        for (int hidden : new int[]{R.id.layoutWeight, R.id.layoutType, R.id.layoutPictures}) {
            assertEquals(View.GONE, find(hidden).getVisibility());
        }
        tap(find(R.id.saveBtn));

        Catch missed = tripCatches().get(0);
        assertTrue(missed.isMissedCatch());
        assertEquals(0, missed.getWeight(), 0);
        // Missed catches are left out of the total, so the count stays 0 while the list still
        // shows the row with its missed label.
        assertEquals("0", text(R.id.txtTotalNb));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.txtMissedCatchLabel).getVisibility());
    }

    @Test
    public void editThenDeleteWithUndoThenPurge() throws Exception {
        tap(find(R.id.btnAddCatch));
        save("5", 0);
        tap(find(R.id.btnAddCatch));
        save("9", 1);
        Catch five = tripCatches().get(0);
        // The position is looked up because the adapter's order can differ from the database's, as
        // the report test shows.
        int fivePosition = ((CatchesTabFragment) screen()).adapter.indexOfCatch(five);

        tap(row(fivePosition));
        // The form shows the stored weight as a double, 5.0.
        assertEquals("5.0", text(R.id.weightValue));
        ((EditText) find(R.id.weightValue)).setText("6");
        tap(find(R.id.saveBtn));
        assertEquals(6, catchDao().getById(five.getId()).getWeight(), 0);
        tap(row(fivePosition));
        ((EditText) find(R.id.weightValue)).setText("");
        tap(find(R.id.saveBtn));
        assertEquals(6, catchDao().getById(five.getId()).getWeight(), 0);

        // A long press asks for confirmation; the looper is moved on one second before the delete
        // is checked.
        row(fivePosition).performLongClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The catch and its weather row are only marked deleted; the list and the total drop it,
        // and the snackbar action clears the mark and brings the total back to 2.
        assertTrue(catchDao().getById(five.getId()).isDeleted());
        assertTrue(new WeatherDao(db().getWeatherDao()).findByCatchId(five.getId()).isDeleted());
        assertEquals(Arrays.asList(9.0), listedWeights());
        assertEquals("1", text(R.id.txtTotalNb));
        tap(app.findViewById(android.support.design.R.id.snackbar_action));
        assertFalse(catchDao().getById(five.getId()).isDeleted());
        assertEquals("2", text(R.id.txtTotalNb));

        tap(row(((CatchesTabFragment) screen()).adapter.indexOfCatch(five)));
        // Tapping R.id.take_photo on the reopened form deletes the catch: a second later it is
        // marked deleted and off the list.
        tap(app.findViewById(R.id.take_photo));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(9.0), listedWeights());
        assertTrue(catchDao().getById(five.getId()).isDeleted());
        // After two more minutes the marked catch and its weather row are purged from the
        // database, leaving one catch.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertNull(catchDao().getById(five.getId()));
        assertNull(new WeatherDao(db().getWeatherDao()).findByCatchId(five.getId()));
        assertEquals(1, tripCatches().size());
    }

    @Test
    public void twoDeletesConfirmedBeforeTheFirstRunsDeleteBothCatches() throws Exception {
        tap(find(R.id.btnAddCatch));
        save("5", 0);
        tap(find(R.id.btnAddCatch));
        save("9", 1);
        List<Catch> both = tripCatches();
        // Both deletes are confirmed before the looper advances, so both are waiting at once; a
        // second later each catch is marked deleted and the list is empty.
        for (int position = 0; position < 2; position++) {
            row(position).performLongClick();
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Catch fish : both) {
            assertTrue(catchDao().getById(fish.getId()).isDeleted());
        }
        assertEquals(Arrays.asList(), listedWeights());
    }

    @Test
    public void listTotalsSortSearchAndDrillDown() throws Exception {
        CatchDao dao = catchDao();
        int trip = ActiveFishingTripCache.getActiveTrip().getId();
        String[] types = {"catch_type_common", "catch_type_mirror", "catch_type_amur"};
        double[] weights = {5, 9, 7.345};
        // Stored through the DAO with dates one minute apart, so no form is involved.
        for (int i = 0; i < 3; i++) {
            Catch fish = dao.newCatch(trip, 0);
            fish.setWeight(weights[i]);
            fish.setType(types[i]);
            fish.setCatchDate(new Date(1600000000000L + i * 60000L));
            dao.create(fish);
        }
        drawer("Catch report");
        // The report lists newest first: 7.345, 9, then 5.
        assertEquals(Arrays.asList(7.345, 9.0, 5.0), listedWeights());
        assertEquals("3", text(R.id.txtTotalNb));
        // 5 + 9 + 7.345 = 21.345 shows as 21.34, and the average 21.345 / 3 = 7.115 as 7.11, both
        // cut to cents.
        assertEquals("21.34", text(R.id.txtTotalWeight));
        assertEquals("7.11", text(R.id.txtAvgWeight));

        List<List<Double>> orders = Arrays.asList(Arrays.asList(9.0, 7.345, 5.0), // Weight, Date, Species
                Arrays.asList(7.345, 9.0, 5.0), Arrays.asList(7.345, 5.0, 9.0));
        // Each of the three popup items is picked in turn: weight sorts heaviest first, date
        // newest first, species by type name, amur, common, mirror.
        for (int item = 0; item < 3; item++) {
            tap(app.findViewById(R.id.action_sort));
            ViewGroup popup = (ViewGroup) Shadows.shadowOf(app.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(3, popup.getChildCount());
            tap(popup.getChildAt(item));
            assertEquals(orders.get(item), listedWeights());
        }
        drawer("Catch report");
        // Reopening the report keeps the last chosen order, species, rather than going back to
        // date.
        assertEquals(Arrays.asList(7.345, 5.0, 9.0), listedWeights());

        SearchView search = (SearchView) app.findViewById(R.id.action_search);
        search.setIconified(false);
        search.setQuery("mirror", false);
        // The filter shows up only after some delay, so the loop polls up to 200 x 25 ms, five
        // seconds, until one row is left; only the 9 kg catch is a mirror.
        for (int i = 0; i < 200 && listedWeights().size() != 1; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList(9.0), listedWeights());
        Screens.draw(app, "target/catches-search.png");

        // Tapping the totals opens the statistics drill-down.
        tap(find(R.id.layoutTotals));
        assertTrue(screen() instanceof StatisticsDrillDownFragment);
    }

    @Test
    public void catchesPerRod() throws Exception {
        GlobalSettings.getInstance().setUseRodCatches(true);
        // The menu is rebuilt after the setting changes so the drawer can offer Catches per rod.
        app.refreshSlidingMenu();
        drawer("Catches per rod");
        ListView rods = (ListView) find(R.id.rods_list);
        assertEquals(4, rods.getCount());
        // The catch button of a rod row opens the form for that rod; from the second row the rod 2
        // radio is shown and the catch is stored with rodId 1.
        tap(rods.getChildAt(0).findViewById(R.id.catchLayout));
        save("3", 0);
        tap(((ListView) find(R.id.rods_list)).getChildAt(1).findViewById(R.id.catchLayout));
        assertEquals(View.VISIBLE, find(R.id.layoutRadio2).getVisibility());
        save("8", 0);
        assertEquals(1, tripCatches().get(1).getRodId());

        View rod2 = ((ListView) find(R.id.rods_list)).getChildAt(1);
        assertEquals("1", ((TextView) rod2.findViewById(R.id.txtTotalNb)).getText().toString());
        // The row's totals cover its own rod only: one catch of 8.0.
        assertEquals("8.0", ((TextView) rod2.findViewById(R.id.txtTotalWeight)).getText().toString());
        Screens.draw(app, "target/catches-per-rod.png");
        // Tapping the middle of the row opens the list of that rod's catches, titled with its rod
        // number.
        tap(rod2.findViewById(R.id.chaches_middle_area));
        assertTrue(screen() instanceof ListCatchesOnRodFragment);
        assertEquals("Catches on rod 2", text(R.id.tvSlidingMenuTitle));
        assertEquals(Arrays.asList(8.0), listedWeights());
    }

    @Test
    public void updateWeatherOfCatch() throws Exception {
        GlobalSettings.getInstance().setTrackWeather(true);
        tap(find(R.id.btnAddCatch));
        tap(find(R.id.weatherLayout));
        Dialog weather = dialog();
        ((Spinner) weather.findViewById(R.id.weatherSpinner)).setSelection(3);
        ((Spinner) weather.findViewById(R.id.windDirectionSpinner)).setSelection(2);
        ((EditText) weather.findViewById(R.id.windSpeedValue)).setText("12");
        ((EditText) weather.findViewById(R.id.airTemperatureValue)).setText("18.5");
        // Spinner index 3 gives Rain and wind index 2 gives E, stored as 90 degrees; the water
        // temperature is hidden and left unset, stored as -1.
        tap(weather.findViewById(R.id.saveBtn));
        assertEquals("Rain", text(R.id.txtWeatherType));
        assertEquals("E", text(R.id.txtWindDirection));
        assertEquals("12.0", text(R.id.txtWindSpeed));
        assertEquals("18.5", text(R.id.txtAirTemperature));
        assertEquals(View.GONE, find(R.id.layoutWaterTemperature).getVisibility());
        Screens.draw(app, "target/catches-weather.png");
        save("4", 0);

        Weather saved = tripCatches().get(0).getWeather();
        assertEquals("Rain", saved.getWeatherType());
        assertEquals(90, saved.getWindDegrees(), 0);
        assertEquals(12, saved.getWindSpeed(), 0);
        assertEquals(18.5, saved.getAirTemperature(), 0);
        assertEquals(-1, saved.getWaterTemperature(), 0);
        // A new catch starts with the weather just saved.
        tap(find(R.id.btnAddCatch));
        assertEquals("Rain", text(R.id.txtWeatherType));
    }

    @Test
    public void cameraPictureOnEditedCatch() throws Exception {
        tap(find(R.id.btnAddCatch));
        save("5", 0);
        tap(row(0));
        // R.id.select_from_list starts the camera with ACTION_IMAGE_CAPTURE; the output URI it
        // passed is read back from the intent.
        Intent camera = picker(R.id.select_from_list);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Fakes the media store: a cursor answers the image query with the photo's id, and the
        // photo URI yields the PNG bytes, as if a camera had written them.
        RoboCursor store = new RoboCursor();
        store.setColumnNames(Arrays.asList(MediaStore.Images.Media._ID));
        store.setResults(new Object[][]{{photo.getLastPathSegment()}});
        ShadowContentResolver resolver = Shadows.shadowOf(app.getContentResolver());
        resolver.setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, store);
        resolver.registerInputStream(photo, new ByteArrayInputStream(png()));
        // The camera returns no data intent; the form takes the picture from the URI it passed in
        // EXTRA_OUTPUT and stores it as a file of its own.
        answer(camera, null);
        tap(find(R.id.saveBtn));

        List<String> pictures = tripCatches().get(0).getPictureURIs();
        assertEquals(1, pictures.size());
        assertTrue(isOwnFile(pictures.get(0)));
    }
}
