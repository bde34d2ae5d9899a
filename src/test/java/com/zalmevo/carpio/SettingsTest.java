/*
 * Robolectric tests for the general settings screen and what it drives: the unit system, species
 * and language choices, the trip CSV sent by e-mail, the about list, the one-time onboarding over
 * the share button, and the drawer's camera, profile and rate actions. Drawer rows are tapped by
 * title, and the intent they start is read from the activity's shadow or, failing that, the
 * application's. openSettings builds the settings activity from that intent after pausing and
 * stopping the main screen. Between steps the looper is idled so that dialogs and their results
 * have run, and saved choices are read back through the DAOs.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.Preference;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.about.AboutActivity;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.home.HomeFragmentTab;
import com.zalmevo.carpio.gui.settings.GeneralSettingsActivity;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.service.CatchCSVExporter;
import com.zalmevo.carpio.util.DateUtils;
import com.zalmevo.carpio.util.LocalizationUtils;
import com.zalmevo.carpio.util.UnitSystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private static DatabaseHelper db() {
        return DBController.getInstance().getDatabaseHelper();
    }

    private static GeneralSettingDao settingDao() {
        return new GeneralSettingDao(db().getGeneralSettingDao());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The catch is added to the current trip, so a trip must be started first; rodId is stored as
     * given, and the CSV shows it plus one.
     */
    private static Catch fish(double weight, int rodId, String type) {
        Catch fish = new Catch(new FishingTripDao(db().getFishingTripDao()).getCurrentTrip().getId(), rodId,
                weight, new Date());
        fish.setType(type);
        db().getCatchDao().create(fish);
        return fish;
    }

    /**
     * These tests count a stored profile with an e-mail as signed in.
     */
    private static void logIn() {
        UserProfileDao profiles = new UserProfileDao(db().getUserProfileDao());
        UserProfile profile = profiles.getProfile();
        profile.setEmail("angler@example.com");
        profiles.saveProfile(profile);
    }

    /** Taps the drawer row that starts the given screen (or runs its action) and returns what it started. */
    private static Intent tapDrawer(BaseActivity activity, int titleRes) {
        // The row index comes from the menu's title list, so the tap does not depend on the
        // drawer's order; the view argument is null because the click needs only the position.
        int row = LeftMenuController.getInstance().indexOfTitle(activity.getString(titleRes));
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, row, 0);
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        // Some drawer actions start from the application context, so when the activity recorded
        // nothing the application's shadow is asked.
        return started != null ? started
                : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ActivityController<GeneralSettingsActivity> openSettings(ActivityController<BaseActivity> main) {
        Intent intent = tapDrawer(main.get(), R.string.menu_account_general_settings);
        assertEquals(GeneralSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused and stopped like an activity covered by a new one; the units
        // test later brings it back with restart, start and resume.
        main.pause().stop();
        return Robolectric.buildActivity(GeneralSettingsActivity.class, intent).setup();
    }

    /** Taps a preference's row; for a list, picks the entry at choice in its dialog. */
    private static void tap(GeneralSettingsActivity settings, String key, int choice) {
        Preference preference = settings.findPreference(key);
        ListView list = settings.getListView();
        // Items in the preference list are the Preference objects themselves, so the row is found
        // by identity; a key whose preference is not in the list taps nothing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(null, i, 0);
            }
        }
        ShadowLooper.idleMainLooper(); // the list dialog comes up before its entry is tapped
        // A negative choice is for preferences that open no list dialog, such as send_email.
        if (choice >= 0) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, 0);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String summary(GeneralSettingsActivity settings, String key) {
        // String.valueOf turns a null summary into "null", so an unset summary still compares as a
        // readable value.
        return String.valueOf(settings.findPreference(key).getSummary());
    }

    @Test
    public void settingsChangeUnitsSpeciesAndLanguage() throws Exception {
        ActivityController<BaseActivity> main = AppFixture.launch(AppFixture.startTrip(R.id.txtTraining, "Lake"));
        assertEquals("kg", text(main.get(), R.id.txtTotalUnitWeightLable));

        ActivityController<GeneralSettingsActivity> controller = openSettings(main);
        GeneralSettingsActivity settings = controller.get();
        Screens.draw(settings, "target/settings.png");
        assertEquals(Arrays.asList("English", "Metric (kg)", "3.4.10",
                "© 2012 - " + Calendar.getInstance().get(Calendar.YEAR) + " Carpio"),
                Arrays.asList(summary(settings, "pref_select_language"), summary(settings, "pref_unit_sytem"),
                        summary(settings, "ApplicationVersion"), summary(settings, "ApplicationCopyright")));

        // Entry 1 of each list is stored as "uk", which switches the weight label to lbs and adds
        // the matching species to the used ones.
        tap(settings, "pref_unit_sytem", 1);
        tap(settings, "pref_carp_species", 1);
        assertEquals("Imperial (lbs)", summary(settings, "pref_unit_sytem"));
        assertEquals("uk", settingDao().getUnitSystem());
        assertEquals("uk", settingDao().getCarpSpecies());
        assertTrue(new LocalSettingDao(db().getLocalSettingDao()).getUsedFishSpecies().contains("catch_type_uk_leather"));

        // back on the main screen the weights carry the new unit
        controller.pause().stop().destroy();
        // The stopped main screen comes back through restart, start and resume, and shows the new
        // unit once the looper has run.
        main.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("lbs", text(main.get(), R.id.txtTotalUnitWeightLable));

        // a new language is applied at once and the screen starts again
        controller = Robolectric.buildActivity(GeneralSettingsActivity.class, settings.getIntent()).setup();
        settings = controller.get();
        // Entry 3 of the language list is stored as "de". The screen finishes and starts itself
        // again, and the default locale and the application's resource configuration both use the
        // new language.
        tap(settings, "pref_select_language", 3);
        assertTrue(settings.isFinishing());
        Intent again = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(GeneralSettingsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("de", settingDao().getLanguage());
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        settings = Robolectric.buildActivity(GeneralSettingsActivity.class, again).setup().get();
        assertEquals("German", summary(settings, "pref_select_language"));
    }

    @Test
    public void sendEmailWritesTheTripCsvAndStartsSend() throws Exception {
        // before any trip: the storage permission is asked for, and the answer finds nothing to send
        AppFixture.newProcess();
        GeneralSettingsActivity first = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        tap(first, "send_email", -1);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(first).getLastRequestedPermission();
        // With no trip, send_email first asks for the storage permissions with request code 1;
        // Robolectric records the request as an ACTION_REQUEST_PERMISSIONS activity start.
        assertEquals(1, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Shadows.shadowOf(first).getNextStartedActivity().getAction());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand, where 0 is PackageManager.PERMISSION_GRANTED for both
        // permissions; with no trip to export nothing is started and an error toast is shown.
        first.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {0, 0});
        assertNull(Shadows.shadowOf(first).getNextStartedActivity());
        assertEquals(first.getString(R.string.toaster_error_email_noloc), ShadowToast.getTextOfLatestToast());

        ActivityController<BaseActivity> main = AppFixture.launch(AppFixture.startTrip(R.id.txtTraining, "Lake"));
        Catch big = fish(12.5, 1, "catch_type_mirror");
        fish(7.25, 0, "catch_type_common");
        GeneralSettingsActivity settings = openSettings(main).get();
        tap(settings, "send_email", -1);

        Intent send = Shadows.shadowOf(settings).getNextStartedActivity();
        FishingTrip trip = new FishingTripDao(db().getFishingTripDao()).getCurrentTrip();
        // The subject is the trip's ISO start date followed by the place name; the CSV file takes
        // that subject with spaces turned into underscores and sits under carpio in external
        // storage.
        String subject = DateUtils.formatIsoDate(trip.getStartDate()) + " Lake";
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT));
        File csv = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "carpio/" + subject.replace(' ', '_') + ".csv"),
                csv);
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        assertEquals("\"Date\",\"Species\",\"Weight\",\"Rod\",\"Hook bait\"", lines.get(0));
        // rodId 1 is shown as rod "2", and an empty hook bait stays an empty quoted field.
        assertTrue(lines.contains("\"" + DateUtils.formatMediumDateTime(big.getCatchDate())
                + "\",\"Mirror carp\",\"12.5\",\"2\",\"\""));
        // A blank line follows the header and the two catch rows, then the totals. With 12.5 and
        // 7.25 kg the biggest is 12.5, the total 19.75 and the average 9.875, shown with two
        // decimals as "9.87".
        assertEquals(Arrays.asList("", "\"Biggest fish\",\"12.5\"", "\"Number of catches\",\"2\"",
                "\"Total weight\",\"19.75\"", "\"Average weight\",\"9.87\""), lines.subList(3, 8));
    }

    @Test
    public void aboutIsRegisteredAndListsItsEntries() throws Exception {
        AppFixture.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, AboutActivity.class.getName());
        // resolveActivity finds the activity only when the manifest declares it, so a non-null
        // result shows it is registered.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        Screens.draw(about, "target/about.png");

        ListView list = (ListView) about.findViewById(R.id.lvAbout);
        // The about list has 8 entries, and each row shows a title and a text joined by a newline.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Weather\nSee the weather forecast for where you are going.",
                ((TextView) row.findViewById(R.id.txtAboutInfo)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgPreview).getVisibility());
        // the closing entry has no picture, also in a recycled row
        row = list.getAdapter().getView(7, row, list);
        assertEquals("Thank you for using Carpio.", ((TextView) row.findViewById(R.id.txtAboutInfo)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.imgPreview).getVisibility());
    }

    private static MaterialShowcaseView showcase(BaseActivity activity) {
        // The showcase is added as a direct child of the window's decor view, so only that level
        // is searched, and null means none is shown.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) return (MaterialShowcaseView) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void onboardingShowsOverTheShareButtonOnce() throws Exception {
        // a signed-in angler with one trip leaves the app on the home tab and starts it again
        Intent saved = AppFixture.startTrip(R.id.txtTraining, "Lake");
        logIn();
        ActivityController<BaseActivity> main = AppFixture.launch(saved);
        main.get().navigateTo(main.get().getString(R.string.home));
        ShadowLooper.idleMainLooper();
        // The main screen is left on the home tab and destroyed, so the next launch without an
        // intent restores that tab.
        main.pause().stop().destroy();

        main = AppFixture.launch();
        BaseActivity activity = main.get();
        assertTrue(FragmentController.getInstance().getCurrentFragment(activity) instanceof HomeFragmentTab);
        // The showcase is not there at once; it appears after one second of looper time.
        assertNull(showcase(activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MaterialShowcaseView shown = showcase(activity);
        Screens.draw(activity, "target/onboarding.png");
        assertTrue(activity.findViewById(R.id.fab).isShown());
        ArrayList<View> title = new ArrayList<>();
        shown.findViewsWithText(title, activity.getString(R.string.toaster_onboarding_livesharing_title),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());

        // a touch dismisses it, and it does not come again
        shown.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNull(showcase(activity));
        main.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(showcase(activity));

        // from the second trip on it is not offered
        assertTrue(activity.shouldShowOnboarding());
        AppFixture.startTrip(R.id.txtFun, "River");
        assertFalse(activity.shouldShowOnboarding());
    }

    @Test
    public void drawerCameraAvatarAndRateStartTheirIntents() {
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        activity.findViewById(R.id.img_camera).performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
                Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        // Signed out, the avatar opens the login screen; signed in, it starts nothing and opens
        // the sync dialog instead.
        activity.findViewById(R.id.img_profile_picture).performClick();
        assertEquals(AuthLoginActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        logIn();
        activity.findViewById(R.id.img_profile_picture).performClick();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.sync_on_off), text(ShadowDialog.getLatestDialog(), R.id.alertTitle));

        // with no market app the store's web page opens
        Application app = RuntimeEnvironment.getApplication();
        // checkActivities(true) makes Robolectric refuse intents that no activity matches. Only a
        // browser is registered, for the store's web address, so the drawer falls back to that
        // page.
        Shadows.shadowOf(app).checkActivities(true);
        String store = "http://play.google.com/store/apps/details?id=com.zalmevo.carpio";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        assertEquals(store, tapDrawer(activity, R.string.menu_account_rate_app).getDataString());
    }

    @Test
    public void csvColumnsUnitLabelsAndLocale() throws Exception {
        AppFixture.startTrip(R.id.txtTraining, "Lake");
        Application app = RuntimeEnvironment.getApplication();
        CatchTypes types = new CatchTypes(new LocalSettingDao(db().getLocalSettingDao()));
        Catch weighed = fish(10, 0, "catch_type_amur");
        Catch bare = fish(4, 2, "catch_type_other");
        // findOrCreateByCatchId gives the first catch a weather row with only rain and the air
        // temperature set; the second catch gets no weather row.
        Weather weather = new WeatherDao(db().getWeatherDao()).findOrCreateByCatchId(weighed.getId());
        weather.setWeatherType("rain");
        weather.setAirTemperature(18.5);
        db().getWeatherDao().update(weather);

        // weather columns only while weather is tracked; unset readings stay empty
        GlobalSettings.getInstance().setTrackWeather(true);
        // With weather tracked the header has 12 columns, and splitting on commas counts them
        // because no header field holds a comma.
        String[] lines = new CatchCSVExporter().exportToCsv(Arrays.asList(weighed, bare), app, types).split("\n");
        assertEquals(12, lines[0].split(",").length);
        // The first row ends with weight "10.0", rod "1" (rodId 0 plus one) and an empty hook
        // bait, then the weather columns with only "rain" and "18.5" filled.
        assertTrue(lines[1], lines[1].endsWith(",\"10.0\",\"1\",\"\",\"rain\",\"\",\"\",\"18.5\",\"\",\"\",\"\""));
        // The second catch has no weather, so its row ends right after the hook bait column, with
        // rod "3" for rodId 2.
        assertTrue(lines[2], lines[2].endsWith(",\"Other\",\"4.0\",\"3\",\"\""));
        GlobalSettings.getInstance().setTrackWeather(false);
        lines = new CatchCSVExporter().exportToCsv(Arrays.asList(weighed), app, types).split("\n");
        // With weather tracking off, the weather columns are dropped, leaving 5 columns in all.
        assertEquals(5, lines[0].split(",").length);
        assertTrue(lines[1], lines[1].endsWith(",\"Grass carp\",\"10.0\",\"1\",\"\""));

        // Only "uk" gives lbs; "eu", "us" and null all give kg.
        assertEquals(Arrays.asList("kg", "lbs", "kg", "kg"), Arrays.asList(UnitSystemUtils.getUnitLabel("eu"),
                UnitSystemUtils.getUnitLabel("uk"), UnitSystemUtils.getUnitLabel("us"), UnitSystemUtils.getUnitLabel(null)));

        Locale before = Locale.getDefault();
        // An empty language code leaves the default locale unchanged.
        LocalizationUtils.setLocale("", app.getResources());
        assertEquals(before, Locale.getDefault());
        LocalizationUtils.setLocale("hu", app.getResources());
        // The new language keeps the country of the previous default and is applied to both the
        // default locale and the resources' configuration.
        assertEquals(new Locale("hu", before.getCountry()), Locale.getDefault());
        assertEquals(new Locale("hu", before.getCountry()), app.getResources().getConfiguration().locale);
    }
}
