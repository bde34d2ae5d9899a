/*
 * Runs the app's account work end to end against a CarpioStubServer: signing up and logging in by
 * e-mail from the first-run screen, editing the profile and its picture, and two-way sync and trip
 * sharing. The server starts once per class on a free port. Its base URL is put in the
 * "carpio.server.url" system property, where the app reads it, and the property's previous value
 * is put back at the end. The app only asks for a sync; runRequestedSync then runs that sync by
 * hand through CarpioSyncService's binder. held and otherDevice read the server's side so that the
 * tests can compare it with the local database.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.authentication.LoginDialogFragment;
import com.zalmevo.carpio.gui.authentication.SignupDialogFragment;
import com.zalmevo.carpio.gui.general.StartApplicationActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.rest.api.UserProfileService;
import com.zalmevo.carpio.rest.api.data.auth.AuthResult;
import com.zalmevo.carpio.rest.api.data.sync.MediaContentUtils;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;
import com.zalmevo.carpio.rest.serialization.DeserializerBuilder;
import com.zalmevo.carpio.service.CarpioImageWriter;
import com.zalmevo.carpio.stubserver.CarpioStubServer;
import com.zalmevo.carpio.syncadapter.CarpioSyncService;
import com.zalmevo.carpio.util.LocaleUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/** The account jobs against the stand-in server, from the launcher's first-run screen on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * Content authority that the app's sync requests are keyed by; syncRequest and
     * runRequestedSync look up and start syncs under this name with the device's sync account.
     */
    static final String AUTHORITY = "com.zalmevo.carpio.provider";
    /**
     * Field ids of the signup dialog in the order submit fills them: name, e-mail, password; the
     * value arguments must follow the same order.
     */
    static final int[] SIGNUP = {R.id.dialog_signup_name_txt, R.id.dialog_signup_email_txt, R.id.dialog_signup_password_text};
    /**
     * Field ids of the login dialog, e-mail then password, for submit.
     */
    static final int[] LOGIN = {R.id.editEmail, R.id.editPassword};

    /**
     * Shared by every test in the class; created and started once in startServer and stopped in
     * stopServer.
     */
    static CarpioStubServer server;
    /**
     * Holds the property's value from before startServer, not the server's URL, so stopServer can
     * restore it.
     */
    static String serverUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port; getBaseUrl then reports the one it took.
        server = new CarpioStubServer(0);
        server.start();
        // setProperty returns the previous value, which is kept here; the new value is the running
        // server's base URL.
        serverUrl = System.setProperty("carpio.server.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Restores the value saved in startServer so later classes in the same JVM see the
        // property as it was.
        System.setProperty("carpio.server.url", serverUrl);
    }

    /**
     * Polls found until it returns something other than null or Boolean.FALSE, and returns that
     * value. Between polls the main looper idles 20 ms and the thread sleeps 20 ms, so each round
     * takes at least 40 ms. After 10 000 ms of wall time the test fails with "timed out".
     */
    static <T> T await(Callable<T> found) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T value;
        while ((value = found.call()) == null || Boolean.FALSE.equals(value)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // The app's clock moves with the wait, so delayed messages (Picasso's batches) come due.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Real time passes too, so the deadline check advances and work outside the main
            // looper gets time to finish.
            Thread.sleep(20);
        }
        return value;
    }

    static Intent nextStarted(Activity activity) throws Exception {
        // getNextStartedActivity gives null until the activity starts another one, so await polls
        // until that intent appears and returns it.
        return await(() -> Shadows.shadowOf(activity).getNextStartedActivity());
    }

    static DatabaseHelper db() {
        // The database of the current application, reached through the app's DBController
        // singleton; every database check in the tests goes through here.
        return DBController.getInstance().getDatabaseHelper();
    }

    static UserProfile profile() {
        // The stored user profile, read through the app's DAO wrapper, so assertions see what the
        // app itself saved.
        return new UserProfileDao(db().getUserProfileDao()).getProfile();
    }

    /** From the launcher's first-run screen to the login screen, with the permissions it asks for granted. */
    static AuthLoginActivity openLogin() {
        // Granted up front so that no permission prompt interrupts the launcher flow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
        // On a first run the launched BaseActivity starts the first-run screen; its intent is
        // taken here and used to build that screen.
        Intent first = Shadows.shadowOf(AppFixture.launch().get()).getNextStartedActivity();
        StartApplicationActivity start = Robolectric.buildActivity(StartApplicationActivity.class, first).setup().get();
        start.findViewById(R.id.btnSignUpLogin).performClick();
        // The intent comes from the button's click and is read without waiting, so the click must
        // start the login activity at once.
        return Robolectric.buildActivity(AuthLoginActivity.class, Shadows.shadowOf(start).getNextStartedActivity()).setup().get();
    }

    /** Types the values into the open login or signup dialog and taps its positive button. */
    static AlertDialog submit(AuthLoginActivity auth, Class<? extends DialogFragment> type, int[] ids, String... values) {
        // Lets the click that opened the dialog run first, so the fragment is attached and can be
        // found by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) auth.getSupportFragmentManager()
                .findFragmentByTag(type == LoginDialogFragment.class ? "login" : "signup");
        assertTrue(type.isInstance(fragment));
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // values[i] goes into the field ids[i], so values needs at least ids.length entries or
        // this throws.
        for (int i = 0; i < ids.length; i++) ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    static String error(Dialog dialog, int id) {
        // The error text the dialog set on one field after a rejected submit; this throws if that
        // field has no error.
        return ((EditText) dialog.findViewById(id)).getError().toString();
    }

    /** The message of the next alert the app shows over the given dialog. */
    static String nextAlert(Dialog over) throws Exception {
        // Waits for an AlertDialog that is showing and is not the dialog it appears over, since
        // ShadowDialog.getLatestDialog can still report that dialog while no alert has appeared
        // yet.
        AlertDialog alert = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != over && latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
        });
        // Dismissed before its text is read, so the next nextAlert call waits for a new alert
        // instead of finding this one.
        alert.dismiss();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    /** Signs up with e-mail from the first-run screen and opens the main screen that the login opens. */
    static BaseActivity signUp(String email) throws Exception {
        AuthLoginActivity auth = openLogin();
        // With no Google account on the device, this button opens the e-mail signup dialog, as
        // signUpAndLogInWithEmail shows.
        auth.findViewById(R.id.btnSignUpWithGoogle).performClick();
        // The password "secret" matches the one otherDevice logs in with.
        submit(auth, SignupDialogFragment.class, SIGNUP, "Angler", email, "secret");
        // The signup finishes by starting the main screen; that intent is launched as a new
        // BaseActivity.
        return AppFixture.launch(nextStarted(auth)).get();
    }

    static void openMenu(BaseActivity main, int title) {
        // The drawer row is found by its title text, so a renamed string resource still maps to
        // the right row.
        int position = LeftMenuController.getInstance().indexOfTitle(main.getString(title));
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, position, position);
        // Runs the fragment transaction that the row click posted, so the screen exists when the
        // method returns.
        ShadowLooper.idleMainLooper();
    }

    /** The app's own REST adapter: its requests carry the token the device stores. */
    static RestAdapter api() {
        return new ServiceDaggerModule().restAdapter(new OkHttpClient());
    }

    /** The app's sync client, reading everything the server holds for the device's account. */
    static SyncService held() {
        // Set before the client is built, so its pulls return everything the server holds for the
        // account.
        SyncService.retrieveFullList = true;
        return new SyncService(api());
    }

    /** The same account, logged in on another device. */
    static SyncService otherDevice(String email) throws Exception {
        // Logs in with a plain HTTP POST that does not go through the app's stored token, so the
        // server gives this client a session of its own.
        HttpURLConnection login = (HttpURLConnection) new URL(server.getBaseUrl() + "auth/regular/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write(("{\"email\":\"" + email + "\",\"password\":\"secret\"}").getBytes("UTF-8"));
        // The session token is read from the JSON login reply.
        String token = new Gson().fromJson(new InputStreamReader(login.getInputStream()), AuthResult.class).getToken();
        // Builds the same Gson setup as the app, but each request sends this token in the "token"
        // header instead of the device's token.
        return new SyncService(new RestAdapter.Builder().setEndpoint(server.getBaseUrl())
                .setConverter(new GsonConverter(DeserializerBuilder.buildGson()))
                .setRequestInterceptor(request -> request.addHeader("token", token)).build());
    }

    /** A media file, fetched as the app fetches one. */
    static byte[] download(String mediaHash) throws Exception {
        // Written to the cache directory under the hash's name, so calling it twice for one hash
        // overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), mediaHash);
        MediaContentUtils.pullMediaContentIntoSpecificFile(mediaHash, file);
        return Files.readAllBytes(file.toPath());
    }

    /** A small picture, as a gallery app hands it back. */
    static String picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 40 by 30 pixels in one color; editProfileAndPicture checks the width 40 and the sync
        // test checks the pixel at (5, 5), so both survive only if the image is stored without
        // scaling or recoloring.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the color read back equals the one given.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file: URI string, the form a picked gallery item or a CatchMultimedia resource takes
        // in these tests.
        return Uri.fromFile(file).toString();
    }

    static Account syncAccount() {
        Account[] accounts = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType("com.zalmevo.carpio");
        // Logging in must have added exactly one account of the app's type; 0 or 2 fails the test
        // here.
        assertEquals(1, accounts.length);
        return accounts[0];
    }

    static ShadowContentResolver.Status syncRequest() {
        // Robolectric's record of sync requests for that account and authority: how many there
        // were and the extras of the last one.
        return ShadowContentResolver.getStatus(syncAccount(), AUTHORITY);
    }

    /** Runs the requested sync as the sync manager does: the system calls CarpioSyncService's adapter binder. */
    static void runRequestedSync() throws Exception {
        ShadowContentResolver.Status request = syncRequest();
        // Fails if the app asked for no sync since the last run, which keeps the tests from
        // running syncs the app never asked for.
        assertTrue(request.syncRequests > 0);
        // The service keeps its adapter for the process; here each test has its own application.
        ReflectionHelpers.setStaticField(CarpioSyncService.class, "syncAdapter", null);
        // Binding with the SyncAdapter action returns the adapter's binder, which is wrapped as
        // the system's ISyncAdapter interface.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(
                Robolectric.buildService(CarpioSyncService.class).create().get().onBind(new Intent("android.content.SyncAdapter")));
        // The sync runs off the calling thread, so the test waits on this latch, which only
        // onFinished counts down.
        CountDownLatch finished = new CountDownLatch(1);
        // The startSync call is made with the system uid as the caller, as the sync manager's call
        // would be; reset clears that right after.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.countDown();
            }
        }, AUTHORITY, syncAccount(), request.syncExtras);
        ShadowBinder.reset();
        // Waits at most 60 s for the adapter to report that it finished; a timeout fails the test.
        assertTrue(finished.await(60, TimeUnit.SECONDS));
        // Clears the request count so that the next runRequestedSync needs a new request from the
        // app.
        request.syncRequests = 0;
        // Delivers whatever the sync posted to the main thread, such as a screen restart.
        ShadowLooper.idleMainLooper();
    }

    /** The sync dialog, from the profile picture at the top of the menu: "sync now". */
    static void requestSyncFromMenu(BaseActivity main) {
        // Tapping the menu's profile picture opens the sync dialog; its positive button is "sync
        // now", which asks for a sync but does not run it.
        main.findViewById(R.id.img_profile_picture).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signUpAndLogInWithEmail() throws Exception {
        AuthLoginActivity auth = openLogin();
        // No Google account on the device: the Google sign-up falls back to the e-mail dialog.
        auth.findViewById(R.id.btnSignUpWithGoogle).performClick();
        // All three fields are invalid (empty name, no "@", a 3-letter password), and each must
        // show its own error.
        AlertDialog signup = submit(auth, SignupDialogFragment.class, SIGNUP, "", "no-mail", "abc");
        assertEquals(auth.getString(R.string.error_create_bad_name), error(signup, SIGNUP[0]));
        assertEquals(auth.getString(R.string.error_create_bad_email), error(signup, SIGNUP[1]));
        assertEquals(auth.getString(R.string.error_create_bad_password), error(signup, SIGNUP[2]));

        submit(auth, SignupDialogFragment.class, SIGNUP, "Angler", "carp@example.com", "secret");
        // A valid signup goes straight to the main screen.
        assertEquals(BaseActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
        UserProfile signedUp = profile();
        assertEquals("carp@example.com", signedUp.getEmail());
        assertEquals("Angler", signedUp.getUserName());
        assertNotNull(signedUp.getCarpioToken());

        // Built directly, without the launcher, to reach the login screen once the profile exists.
        auth = Robolectric.buildActivity(AuthLoginActivity.class).setup().get();
        auth.findViewById(R.id.btnSignUpWithGoogle).performClick();
        signup = submit(auth, SignupDialogFragment.class, SIGNUP, "Other", "carp@example.com", "secret");
        // Signing up again with the same e-mail is rejected by the server, and the app shows the
        // duplicate-e-mail alert over the signup dialog.
        assertEquals(auth.getString(R.string.error_create_dup_email), nextAlert(signup));

        auth = Robolectric.buildActivity(AuthLoginActivity.class).setup().get();
        auth.findViewById(R.id.btnLogin).performClick();
        // The values fail both checks: the e-mail format and the minimum password length.
        AlertDialog login = submit(auth, LoginDialogFragment.class, LOGIN, "a@b", "ab");
        assertEquals(auth.getString(R.string.emailInvalid), error(login, LOGIN[0]));
        assertEquals(auth.getString(R.string.passwordTooShort), error(login, LOGIN[1]));
        submit(auth, LoginDialogFragment.class, LOGIN, "carp@example.com", "wrong");
        // A wrong password gets through the local checks but is refused by the server, which
        // brings up the login error alert.
        assertEquals(auth.getString(R.string.loginError), nextAlert(login));
        submit(auth, LoginDialogFragment.class, LOGIN, "carp@example.com", "secret");
        assertEquals(BaseActivity.class.getName(), nextStarted(auth).getComponent().getClassName());
        // The login stores a new token in place of the one from the signup.
        assertNotEquals(signedUp.getCarpioToken(), profile().getCarpioToken());
    }

    @Test
    public void editProfileAndPicture() throws Exception {
        BaseActivity main = signUp("profile@example.com");
        openMenu(main, R.string.menu_account_my_profile);
        assertEquals("profile@example.com", ((TextView) main.findViewById(R.id.txt_email_address)).getText().toString());

        main.findViewById(R.id.btnChangeProfileImage_oProfile).performClick();
        // The picture button asks for a result with ACTION_PICK; the result is sent back by hand
        // with a PNG from picture.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Shadows.shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(picture("carp.png", Color.GREEN))));
        // Lets the app take in the picked image before the text fields are changed and saved.
        ShadowLooper.idleMainLooper();
        ((EditText) main.findViewById(R.id.editName)).setText("Carp Hunter");
        ((EditText) main.findViewById(R.id.editAbout)).setText("Night fishing");
        ((Spinner) main.findViewById(R.id.countrySpinner)).setSelection(LocaleUtils.indexOfCountry("NL"));
        // Saving writes the profile locally at once; the server upload is checked later with
        // await.
        main.findViewById(R.id.btnSave_oProfile).performClick();

        UserProfile local = profile();
        assertEquals("Carp Hunter", local.getUserName());
        assertEquals("Night fishing", local.getAbout());
        assertEquals("NL", local.getCountryCode());
        UserProfileService users = new UserProfileService(api());
        // Polls the server until the upload has both an avatar hash and the new country code.
        UserProfile remote = await(() -> {
            UserProfile found = users.getUserProfileSync();
            return found.getAvatarHash() != null && "NL".equals(found.getCountryCode()) ? found : null;
        });
        assertEquals("Carp Hunter", remote.getUserName());
        assertEquals("Night fishing", remote.getAbout());
        byte[] saved = Files.readAllBytes(CarpioImageWriter.getProfilePictureFile().toPath());
        // The saved file decodes to width 40, the picture's width, so it was not scaled.
        assertEquals(40, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
        // The server's copy, fetched by its avatar hash, matches the local file byte for byte.
        assertArrayEquals(saved, download(remote.getAvatarHash()));
    }

    @Test
    public void syncPushesTheAccountAndPullsWhatTheServerHolds() throws Exception {
        BaseActivity main = signUp("sync@example.com");
        // Logging in added the sync account and asked for a sync.
        runRequestedSync();

        // Starts a trip through the UI; the returned intent reopens the main screen later.
        Intent saved = AppFixture.startTrip(R.id.txtTraining, "Lake");
        FishingTrip trip = db().getFishingTripDao().queryForAll().get(0);
        // The rows below are written through the DAOs, not the UI, and are linked by id: boilie,
        // bait, catch, weather, catch picture and trip note.
        Boilies boilie = new Boilies(20, "Scopex");
        db().getBoiliesDao().create(boilie);
        HookBait bait = new HookBait();
        bait.setFirstBoilieId(boilie.getId());
        db().getHookBaitDao().create(bait);
        Catch caught = new Catch(trip.getId(), 0, 12.5, new Date());
        caught.setHookBaitId(bait.getId());
        db().getCatchDao().create(caught);
        Weather weather = new Weather();
        weather.setCatchId(caught.getId());
        weather.setAirTemperature(18);
        db().getWeatherDao().create(weather);
        CatchMultimedia catchPicture = new CatchMultimedia();
        catchPicture.setCatchId(caught.getId());
        catchPicture.setResourceURI(picture("catch.png", Color.RED));
        db().getCatchMultimediaDao().create(catchPicture);
        FishingTripNote note = new FishingTripNote();
        note.setFishingTripId(trip.getId());
        note.setNote("Bream at dusk");
        db().getFishingTripNoteDao().create(note);

        // Reopens the main screen after the data was added behind its back.
        main = AppFixture.launch(saved).get();
        requestSyncFromMenu(main);
        // A sync asked for from the menu carries KEY_MANUAL_SYNC set to true.
        assertTrue(syncRequest().syncExtras.getBoolean("KEY_MANUAL_SYNC"));
        runRequestedSync();

        // The server holds it all, under the sids now stored here.
        SyncService held = held();
        FishingTrip pushedTrip = held.pullFishingTrips().get(0);
        // The push saved the server's sid on the local trip.
        assertEquals(db().getFishingTripDao().queryForId(trip.getId()).getSid(), pushedTrip.getSid());
        assertEquals(trip.getLocationId(), pushedTrip.getLocationId());
        Catch pushedCatch = held.pullFishingTripCatches(pushedTrip.getSid(), 0).get(0);
        assertEquals(12.5, pushedCatch.getWeight(), 0);
        // The catch keeps its link to the local hook bait id.
        assertEquals(bait.getId(), pushedCatch.getHookBaitId());
        assertEquals(18, held.pullCatchWeather(pushedCatch.getSid(), 0).getAirTemperature(), 0);
        assertEquals("Bream at dusk", held.pullFishingTripNotes(pushedTrip.getSid(), 0).get(0).getNote());
        assertNotNull(held.pullFishingTripSettings(pushedTrip.getSid(), 0));
        assertFalse(held.pullGeneralSettings().isEmpty());
        CatchMultimedia media = held.pullCatchMultimedias(pushedCatch.getSid(), 0).get(0);
        byte[] image = download(media.getMediaHash());
        int pixel = BitmapFactory.decodeByteArray(image, 0, image.length).getPixel(5, 5);
        // The checked pixel is mostly red, with red above 200 and blue below 50, so the uploaded
        // media is the red catch picture.
        assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 50);
        CatchMultimedia syncedPicture = db().getCatchMultimediaDao().queryForId(catchPicture.getId());
        assertEquals(media.getSid(), syncedPicture.getSid());
        // Once the item is synced, its pending action is cleared.
        assertNull(syncedPicture.getActionPerformed());

        // The catch is deleted here, and another device of the same account adds a trip: the next sync sends the
        // deletion, brings the trip here and restarts the screen.
        new CatchDao(db().getCatchDao()).deleteCatch(caught);
        SyncService other = otherDevice("sync@example.com");
        FishingTrip pondTrip = new FishingTrip();
        pondTrip.setType(trip.getType());
        // 86400000 ms is 24 hours, so the tablet's trip starts one day before the local one.
        pondTrip.setStartDate(new Date(trip.getStartDate().getTime() - 86400000L));
        pondTrip.setDescription("From the tablet");
        // The location is pushed first, and its sid links the trip to it.
        other.pushFishingTrip(pondTrip, other.pushLocation(new Location("Pond")).getSid());
        requestSyncFromMenu(main);
        runRequestedSync();
        // On the server the deleted catch is still listed, but marked as deleted.
        assertTrue(held().pullFishingTripCatches(pushedTrip.getSid(), 0).get(0).isDeleted());
        List<FishingTrip> pulled = db().getFishingTripDao().queryForEq("description", "From the tablet");
        assertEquals(1, pulled.size());
        assertEquals("Pond", pulled.get(0).getLocationName());
        // Since new data arrived, the sync finished the main screen and started a new
        // BaseActivity.
        assertTrue(main.isFinishing());
        assertEquals(BaseActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareTripFromHomePushesItAndSharesItsLink() throws Exception {
        signUp("share@example.com");
        // Runs the sync that the signup asked for, so its request does not mix with the share.
        runRequestedSync();
        BaseActivity main = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        openMenu(main, R.string.title_menu_home);
        // Sharing from the home tab pushes the trip first and then opens a share chooser.
        main.findViewById(R.id.layoutShare).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        FishingTrip trip = db().getFishingTripDao().queryForAll().get(0);
        assertTrue(trip.isShared());
        assertEquals(trip.getSid(), held().pullFishingTrips().get(0).getSid());
        // The shared text is inside the chooser's wrapped intent, not in the chooser itself.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("http://trips.example/app/watchTrip?tt="));
        // The link carries the user's sid and the trip's sid, followed by a language parameter.
        assertTrue(link, link.contains("&userSid=" + profile().getSid() + "&tripSid=" + trip.getSid() + "&language="));

        // The network comes back (the receiver pushes at most every 2 s after a sync): the shared trip is pushed again.
        Thread.sleep(Math.max(0, GlobalSettings.getInstance().getLastSyncTimestamp() + 2100 - System.currentTimeMillis()));
        // Cleared so that the check below only sees the request from the broadcast.
        syncRequest().syncRequests = 0;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // This request is for the shared trip alone, named by its sid in the extras.
        assertEquals(trip.getSid(), syncRequest().syncExtras.getLong("KEY_FISHING_TRIP_SID"));
        runRequestedSync();
        // The server marks the pushed-again trip as modified.
        assertTrue(held().pullFishingTrips().get(0).isModified());
        assertNull(db().getFishingTripDao().queryForId(trip.getId()).getActionPerformed());
    }
}
