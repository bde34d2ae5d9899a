/*
 * Drives the trip-notes screen under Robolectric. It builds a current trip with notes and album
 * pictures in the app database, launches the main activity, and then adds, edits, deletes,
 * restores and shares notes by tapping real views. The static helpers do each tap or menu action
 * and then idle the main looper, so posted work has run before the asserts; settle instead polls
 * for work done on other threads. Every check reads the stored rows back through DAOs built on
 * DBController's helper. Each test calls notesScreen first, since it grants storage permissions
 * and opens the screen that the other helpers act on.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.FishingTripNoteMultimedia;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.gui.gallery.FishingTripNoteGalleryActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.util.FragmentController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode makes the bitmaps that picture creates and compresses behave as real
 * graphics do, and lets the activities' views draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripNotesTest {

    /**
     * Every DAO in this class is built on this helper, so the tests read and write the same
     * database the launched activities use.
     */
    static DatabaseHelper db() {
        return DBController.getInstance().getDatabaseHelper();
    }

    /** Taps the drawer row with the given title. */
    static void openDrawer(BaseActivity activity, int titleRes) {
        // The drawer row is found by its visible title in LeftMenuController's list, so its
        // position depends on which entries the current trip shows. A missing title gives -1 and
        // fails the assert, with the title as the message.
        int position = LeftMenuController.getInstance().getTitles().indexOf(activity.getString(titleRes));
        assertTrue(activity.getString(titleRes), position >= 0);
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, position, 0);
        // Idling runs the screen switch that the click posts, so the caller can look up the new
        // screen's views at once.
        ShadowLooper.idleMainLooper();
    }

    static void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on an inert
        // view fails here instead of passing silently.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Taps an item of the toolbar's menu. */
    static void menu(Activity activity, int itemId) {
        // performIdentifierAction returns false when no handled item has that id, which fails the
        // assert.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Runs the looper while Picasso, AsyncTasks and filters work on their threads, until done. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 rounds. Each round advances the looper clock by 16 ms and sleeps 10 ms
        // of real time so background threads can finish. A condition that is never met ends the
        // loop after about 5 seconds of real sleep without failing, and the caller's later asserts
        // catch it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** A small one-colour JPEG file, as a picture from the album. */
    static String picture(String name, int color) throws Exception {
        // A 40×30 bitmap filled with one colour keeps the file small while it still decodes as a
        // picture.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        // The file goes in the application's cache directory as name plus .jpg, so a repeated name
        // overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when it fails, so a bad file fails the test before its URI is
            // handed out.
            assertTrue(bmp.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        // Returned as a file URI string, the same form pickFromAlbum feeds back as the album's
        // answer.
        return Uri.fromFile(file).toString();
    }

    static FishingTripDao tripDao() {
        return new FishingTripDao(db().getFishingTripDao());
    }

    static FishingTripNoteMultimediaDao mediaDao() {
        return new FishingTripNoteMultimediaDao(db().getFishingTripNoteMultimediaDao());
    }

    /** The notes screen of a current, synced trip; notes made at the given times, the second one without picture. */
    static BaseActivity notesScreen(long... dates) throws Exception {
        // Granted before any activity is built, so the screens see the permissions from their
        // first check.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Starts a training trip at Lake and returns the intent to relaunch the app with. The
        // activity is built only later, once the notes below exist in the database.
        Intent saved = AppFixture.startTrip(R.id.txtTraining, "Lake");
        FishingTrip trip = tripDao().getCurrentTrip();
        // Giving the trip a sid and storing it makes it the synced trip;
        // addsAndEditsNoteWithPicture later checks that saving a note sets isModified on it.
        trip.setSid(77);
        tripDao().updateTrip(trip);
        // One note per argument, with text "note i" and date dates[i]. With no arguments the
        // screen opens with no notes.
        for (int i = 0; i < dates.length; i++) {
            FishingTripNote note = new FishingTripNote();
            note.setFishingTripId(trip.getId());
            note.setNote("note " + i);
            note.setDate(new Date(dates[i]));
            FishingTripNoteDao.getInstance().create(note);
            // Every note except index 1 gets a picture. For three dates, notes 0 and 2 have one,
            // which is the count of 2 the gallery test expects.
            if (i != 1) {
                FishingTripNoteMultimedia media = new FishingTripNoteMultimedia();
                media.setNoteId(note.getId());
                // The colour value grows by 0x3000 per index, so note 2 gets 0xFF2266AA + 0x6000,
                // and each note writes its own file (note0, note2, …).
                media.setResourceURI(picture("note" + i, 0xFF2266AA + 0x3000 * i));
                mediaDao().create(media);
            }
        }
        BaseActivity activity = AppFixture.launch(saved).get();
        // The notes screen is reached through the drawer, so its title must be listed for this
        // trip's settings.
        openDrawer(activity, R.string.title_menu_trip_notes);
        return activity;
    }

    static RecyclerView list(BaseActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    static List<FishingTripNoteMultimedia> pictures(FishingTripNote note) {
        return mediaDao().getMultimediaForNote(note.getId());
    }

    static List<FishingTripNote> stored() {
        // queryForAll returns every row, including those flagged deleted, which lets the delete
        // test see the flag before the purge.
        return FishingTripNoteDao.getInstance().getDao().queryForAll();
    }

    /** Add picture, then the album returns the file. */
    static void pickFromAlbum(BaseActivity activity, String picture) throws Exception {
        // add_media makes the form start an ACTION_PICK activity, which Robolectric records
        // instead of opening an album.
        menu(activity, R.id.add_media);
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the recorded pick with RESULT_OK and the file URI, as a picker app would.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(picture)));
        final Object form = FragmentController.getInstance().getCurrentFragment(activity);
        // The picked picture is handled off the main thread. The wait ends when the form's private
        // resourceUri field, read by reflection, is set, so that field name must match the
        // fragment's.
        settle(() -> ReflectionHelpers.getField(form, "resourceUri") != null);
    }

    @Test
    public void addsAndEditsNoteWithPicture() throws Exception {
        // With no dates the trip has no notes, so the new note is stored().get(0).
        BaseActivity activity = notesScreen();
        tap(activity.findViewById(R.id.addNote));
        ((EditText) activity.findViewById(R.id.note)).setText("Carp jumping");
        String reed = picture("reed", 0xFF3366CC);
        pickFromAlbum(activity, reed);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_preview).getVisibility());
        tap(activity.findViewById(R.id.btn_note_save));

        FishingTripNote note = stored().get(0);
        assertEquals("Carp jumping", note.getNote());
        assertEquals(reed, note.getPictureURI());
        // Saving a note marks its trip modified.
        assertTrue(tripDao().getById(note.getFishingTripId()).isModified());
        assertEquals("Carp jumping", ((TextView) list(activity).getChildAt(0).findViewById(R.id.txtNote)).getText());

        // Tapping the row reopens that same note in the form for editing.
        tap(list(activity).getChildAt(0));
        EditText text = (EditText) activity.findViewById(R.id.note);
        assertEquals("Carp jumping", text.getText().toString());
        text.setText("Carp jumping twice");
        pickFromAlbum(activity, picture("lily", 0xFF33AA33));
        tap(activity.findViewById(R.id.btn_note_save));
        // The edit updates the existing row instead of adding one.
        assertEquals(1, stored().size());
        assertEquals("Carp jumping twice", stored().get(0).getNote());
        List<FishingTripNoteMultimedia> media = pictures(note);
        assertEquals(1, media.size());
        // The single picture row now has a URI other than the first picture's, and that URI names
        // a file that exists on disk.
        assertNotEquals(reed, media.get(0).getResourceURI());
        assertTrue(new File(Uri.parse(media.get(0).getResourceURI()).getPath()).isFile());

        // The code has no check on the text: an empty note is stored like any other.
        tap(activity.findViewById(R.id.addNote));
        tap(activity.findViewById(R.id.btn_note_save));
        assertEquals("", stored().get(1).getNote());
        // The list now shows both notes.
        assertEquals(2, list(activity).getChildCount());
    }

    @Test
    public void deletesNoteAndPictureWithUndoBeforePurge() throws Exception {
        // One note dated now, which has a picture because it is index 0.
        BaseActivity activity = notesScreen(System.currentTimeMillis());
        FishingTripNote note = stored().get(0);
        // A long press asks for confirmation in an AlertDialog, and the positive button confirms
        // it.
        assertTrue(list(activity).getChildAt(0).performLongClick());
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One simulated second lets the delete run. The note and its picture are only flagged
        // deleted, and the row leaves the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(stored().get(0).isDeleted());
        assertTrue(pictures(note).get(0).isDeleted());
        assertEquals(0, list(activity).getChildCount());

        // The snackbar's undo action clears both flags and brings the row back.
        tap(activity.findViewById(android.support.design.R.id.snackbar_action));
        assertFalse(stored().get(0).isDeleted());
        assertFalse(pictures(note).get(0).isDeleted());
        assertEquals(1, list(activity).getChildCount());
        // Even after 121 simulated seconds, the restored note still has its picture row.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertEquals(1, pictures(note).size());

        tap(list(activity).getChildAt(0));
        // With the note open, the action_share menu item deletes it: one second later it is
        // flagged deleted and gone from the list.
        menu(activity, R.id.action_share);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(stored().get(0).isDeleted());
        assertEquals(0, list(activity).getChildCount());
        // Without undo, 121 simulated seconds later the note and its picture rows are removed from
        // the database.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertEquals(0, stored().size());
        assertEquals(0, pictures(note).size());
    }

    @Test
    public void noteGalleryShowsPicturesInOrderAndShares() throws Exception {
        long now = System.currentTimeMillis();
        // Notes 50 minutes apart (3,000,000 ms); notes 0 and 2 have pictures.
        BaseActivity activity = notesScreen(now - 3000000, now - 2000000, now - 1000000);
        // The asserts below take index 2 as the note whose list row is tapped and whose picture is
        // shared, so this list and the screen's list share one order.
        List<FishingTripNote> notes = FishingTripNoteDao.getInstance().getNotesForTrip(tripDao().getCurrentTrip());
        assertEquals(2, FishingTripNote.filterWithImgOnly(notes).size());
        // Tapping the third row's preview starts the gallery. The started intent is captured and
        // the activity is built from it by hand.
        tap(list(activity).getChildAt(2).findViewById(R.id.imgPreview));
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        FishingTripNoteGalleryActivity gallery =
                Robolectric.buildActivity(FishingTripNoteGalleryActivity.class, intent).setup().get();
        RecyclerView pages = (RecyclerView) gallery.findViewById(R.id.gallery);
        // Two pages, one per note with a picture. The tapped note's picture is the second, so the
        // gallery opens at position 1.
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());

        menu(gallery, R.id.btn_share_selected_item);
        // The share action starts a chooser, whose EXTRA_INTENT holds the inner ACTION_SEND
        // intent.
        Intent share = Shadows.shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(notes.get(2).getPictureURI(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The share text begins with the trip's location followed by a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Lake "));

        // A note without a picture is not in the gallery, which then opens on the first page.
        Intent noPicture = new Intent();
        // A bare gallery instance serves only to write selectedItemId into an intent through
        // saveStateToIntent. The chosen note is note 1, which has no picture.
        FishingTripNoteGalleryActivity state = new FishingTripNoteGalleryActivity();
        state.selectedItemId = notes.get(1).getId();
        state.saveStateToIntent(noPicture);
        gallery = Robolectric.buildActivity(FishingTripNoteGalleryActivity.class, noPicture).setup().get();
        pages = (RecyclerView) gallery.findViewById(R.id.gallery);
        assertEquals(0, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        // So does a gallery opened with no note chosen.
        gallery = Robolectric.buildActivity(FishingTripNoteGalleryActivity.class, new Intent()).setup().get();
        pages = (RecyclerView) gallery.findViewById(R.id.gallery);
        assertEquals(0, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
