/*
 * Robolectric tests for boilie types: the standard and custom lists, the add and edit form,
 * deleting with undo before a timed purge, adding a type from a new catch's hook bait dialog, a
 * form restored after the app's process ended, and the DAO lookups behind these screens. UI tests
 * launch a trip through AppFixture and drive the views with the shared tap, menu and drawer
 * helpers. rows flattens the laid-out list into one string, so a single assertion checks both text
 * and order.
 */
package com.zalmevo.carpio;

import static com.zalmevo.carpio.TripNotesTest.db;
import static com.zalmevo.carpio.TripNotesTest.menu;
import static com.zalmevo.carpio.TripNotesTest.openDrawer;
import static com.zalmevo.carpio.TripNotesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalmevo.carpio.db.dao.AutoCompleteValueDao;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HookBaitsTest {

    /**
     * Each call wraps the database helper's ORM DAO anew, so reads made after a UI action go
     * through a new object.
     */
    static BoiliesTypeDao typeDao() {
        return new BoiliesTypeDao(db().getBoiliesTypeDao());
    }

    /** My hook baits, then its standard (1) or custom (2) list. */
    static BaseActivity boiliesList(int item) {
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        openDrawer(activity, R.string.title_menu_hookbaits);
        // item is used directly as a view id, since the screen's two entries carry ids 1 and 2 for
        // the standard list and the custom list.
        tap(activity.findViewById(item));
        return activity;
    }

    static RecyclerView list(BaseActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.global_recycler_view);
    }

    /** Each row's name, manufacturer and sizes as shown. */
    static String rows(BaseActivity activity) {
        StringBuilder sb = new StringBuilder();
        RecyclerView list = list(activity);
        // Only children that are laid out are read. Each row becomes name|manufacturer|sizes|; and
        // an empty list gives an empty string.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.txtName, R.id.txtManufacturer, R.id.txtSize}) {
                sb.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('|');
            }
            sb.append(';');
        }
        return sb.toString();
    }

    /**
     * The text is set exactly as given, without trimming, so any padding in a name reaches the
     * save code.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps the cell of the size grid that holds the check box of that size. */
    static void size(View root, int size) {
        // Each size check box carries its size as a String tag, so size 20 is found by the tag
        // "20"; the tap goes to its parent cell.
        tap((View) root.findViewWithTag("" + size).getParent());
    }

    @Test
    public void listsStandardAndCustomTypes() {
        BaseActivity activity = boiliesList(1);
        assertEquals("The Source|Dynamite Baits|16|;", rows(activity));
        // Back returns from the list to the choice screen, and idling the looper lets that change
        // finish before entry 2 is looked up.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        tap(activity.findViewById(2));
        assertEquals("Fluro|Dynamite Baits|10|;", rows(activity));
    }

    @Test
    public void addsAndEditsType() {
        BaseActivity activity = boiliesList(1);
        tap(activity.findViewById(R.id.global_floating_add_button));
        View screen = activity.findViewById(R.id.layoutSizes).getRootView();
        type(screen, R.id.autoCompleteBoiliesTypes, "Tutti");
        type(screen, R.id.autoCompleteHBManufacturers, " Korda ");
        // Size 16 is already ticked in a new form, as the stored ",16,20" shows, so ticking 20
        // adds a second size.
        size(screen, 20);
        tap(activity.findViewById(R.id.imgBoilieColor));
        GridView colors = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_view_colors);
        // Picking the seventh colour cell closes the picker dialog at once; the pick is stored as
        // the hex string checked below.
        tap(colors.getChildAt(6).findViewById(R.id.img_color_item));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(activity.findViewById(R.id.btnSave));

        // Sizes are stored with a comma before each value, as ",16,20", and shown as "16, 20"; the
        // padded manufacturer name is shown trimmed.
        assertEquals("The Source|Dynamite Baits|16|;Tutti|Korda|16, 20|;", rows(activity));
        BoiliesType tutti = typeDao().findTypes(false).get(1);
        assertEquals(",16,20", tutti.getSizes());
        assertEquals("#C72E20", tutti.getColor());
        // The count is taken after the add, so the edit below can show that picking a manufacturer
        // that already exists reuses it and adds no row.
        int manufacturers = ManufacturerDao.getInstance().getAll().size();

        tap(list(activity).getChildAt(1));
        screen = activity.findViewById(R.id.layoutSizes).getRootView();
        assertEquals("Tutti", ((EditText) screen.findViewById(R.id.autoCompleteBoiliesTypes)).getText().toString());
        type(screen, R.id.autoCompleteBoiliesTypes, "Tutti Frutti");
        type(screen, R.id.autoCompleteHBManufacturers, "Nash");
        // Tapping 16 again unticks it, which leaves only size 20; the same type id afterwards
        // shows that the edit updates the row in place.
        size(screen, 16);
        tap(activity.findViewById(R.id.btnSave));
        assertEquals("The Source|Dynamite Baits|16|;Tutti Frutti|Nash|20|;", rows(activity));
        assertEquals(tutti.getId(), typeDao().findTypes(false).get(1).getId());
        assertEquals(manufacturers, ManufacturerDao.getInstance().getAll().size());

        // The code has no check on the name: an empty one is stored and its row hides the name.
        tap(list(activity).getChildAt(1));
        type(activity.findViewById(R.id.layoutSizes).getRootView(), R.id.autoCompleteBoiliesTypes, "");
        tap(activity.findViewById(R.id.btnSave));
        assertEquals("", typeDao().getById(tutti.getId()).getName());
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.txtName).getVisibility());
    }

    @Test
    public void deletesTypeWithUndoBeforePurge() {
        BaseActivity activity = boiliesList(1);
        int id = typeDao().findTypes(false).get(0).getId();
        // A long press opens a confirm dialog, and idling the looper lets it show before its
        // positive button is pressed.
        assertTrue(list(activity).getChildAt(0).performLongClick());
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of looper time runs the delete. The type is only flagged as deleted and drops
        // out of the list, while its row stays in the database.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(typeDao().getById(id).isDeleted());
        assertEquals("", rows(activity));

        // The snackbar's undo clears the flag, and 121 seconds later the type is still not
        // deleted, so undo also stops the pending removal.
        tap(activity.findViewById(android.support.design.R.id.snackbar_action));
        assertFalse(typeDao().getById(id).isDeleted());
        assertEquals("The Source|Dynamite Baits|16|;", rows(activity));
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertFalse(typeDao().getById(id).isDeleted());

        tap(list(activity).getChildAt(0));
        // With the row selected, the action_edit menu entry leads to the same flagged delete; left
        // alone for 121 seconds, the row is then removed for good.
        menu(activity, R.id.action_edit);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(typeDao().getById(id).isDeleted());
        assertEquals("", rows(activity));
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertNull(typeDao().getById(id));
    }

    @Test
    public void addsBoilieFromHookBaitDialog() {
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        tap(activity.findViewById(R.id.btnAddCatch));
        tap(activity.findViewById(R.id.hookBaitLayout));
        DialogFragment hookBait = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        Spinner boilies = (Spinner) hookBait.getDialog().findViewById(R.id.boilies_chooser);
        // The spinner holds one entry here, and its drop-down row carries the link that opens the
        // add form.
        assertEquals(1, boilies.getAdapter().getCount());
        View firstRow = ((SpinnerAdapter) boilies.getAdapter()).getDropDownView(0, null, boilies);
        tap(firstRow.findViewById(R.id.txtAddNew));

        // The add dialog is found under the same "dialog" tag that the hook bait dialog used.
        DialogFragment add = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        View form = add.getDialog().getWindow().getDecorView();
        type(form, R.id.auto_text_boilies_name, "Amber");
        type(form, R.id.auto_text_boilies_manufacturer, "Nash");
        size(form, 20);
        tap(form.findViewById(R.id.btn_save));
        assertFalse(add.isAdded());

        BoiliesType amber = typeDao().findTypes(false).get(0);
        assertEquals("Amber Nash ,16,20 false", amber.getName() + " " + amber.getManufacturerName() + " "
                + amber.getSizes() + " " + amber.isPopUp());
        // The new type gives one boilie per size, 16 and 20, so the spinner grows from 1 entry to
        // 3 and selects the 16 one, which saving then shows on the catch form.
        assertEquals(3, boilies.getAdapter().getCount());
        assertEquals("Amber 16", ((Boilies) boilies.getSelectedItem()).getDisplayString(false, null));
        tap(hookBait.getDialog().findViewById(R.id.save_btn));
        assertEquals("Amber 16", ((TextView) activity.findViewById(R.id.txtHookBait)).getText().toString());
    }

    /** A new type's form that the system restores after the app's process ended still saves that type. */
    @Test
    public void addBoilieFormOutlivesTheAppsProcess() throws Exception {
        ActivityController<BaseActivity> app = AppFixture.launch(AppFixture.startTrip(R.id.txtTraining, "Lake"));
        tap(app.get().findViewById(R.id.btnAddCatch));
        tap(app.get().findViewById(R.id.hookBaitLayout));
        DialogFragment hookBait = (DialogFragment) app.get().getSupportFragmentManager().findFragmentByTag("dialog");
        Spinner boilies = (Spinner) hookBait.getDialog().findViewById(R.id.boilies_chooser);
        tap(((SpinnerAdapter) boilies.getAdapter()).getDropDownView(0, null, boilies).findViewById(R.id.txtAddNew));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(form, R.id.auto_text_boilies_name, "Amber");
        size(form, 20);

        Bundle state = new Bundle();
        // The state is saved and the activity torn down; the Bundle then goes through a Parcel and
        // back, as when the system keeps it while the process is gone, so only parcelled data
        // reaches the new activity.
        app.saveInstanceState(state).pause().stop().destroy();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        state = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader is set so that app classes inside the unparcelled state can be read.
        state.setClassLoader(getClass().getClassLoader());
        AppFixture.restart();
        // Every static non-final field of the form's dialog is reset to a default, false for
        // booleans and null otherwise, as a freshly loaded class in a new process would have.
        for (Field field : EnterBoiliesTypeDialogFragment.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        }
        // The activity is rebuilt from the old intent and the parcelled state, and idling the
        // looper lets the restored dialog come up.
        app = Robolectric.buildActivity(BaseActivity.class, app.getIntent()).setup(state);
        ShadowLooper.idleMainLooper();

        form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Amber", ((EditText) form.findViewById(R.id.auto_text_boilies_name)).getText().toString());
        tap(form.findViewById(R.id.btn_save));
        BoiliesType amber = typeDao().findTypes(false).get(0);
        // The typed name and the ticked size 20 survived, next to the default 16.
        assertEquals("Amber ,16,20 false", amber.getName() + " " + amber.getSizes() + " " + amber.isPopUp());
    }

    @Test
    public void findsOrCreatesAndStoresSizes() {
        AppFixture.newProcess();
        ManufacturerDao manufacturers = ManufacturerDao.getInstance();
        int count = manufacturers.getAll().size();
        // Names are trimmed before lookup. The padded name and the plain one give the same id, an
        // existing name with a trailing space finds that row, and only one manufacturer is added
        // in all.
        int korda = manufacturers.findOrCreateByName(" Korda ").getId();
        assertEquals(korda, manufacturers.findOrCreateByName("Korda").getId());
        assertEquals(manufacturers.findByName("Nash").getId(), manufacturers.findOrCreateByName("Nash ").getId());
        assertEquals(count + 1, manufacturers.getAll().size());

        BoiliesType type = new BoiliesType(korda, "Tiger", false);
        type.addSize(10);
        type.addSize(16);
        type.addSize(24);
        // Adding 10, 16 and 24 and then removing 24 leaves "10, 16" for display and ",10,16" once
        // stored.
        type.removeSize(24);
        assertEquals("10, 16", type.getUIFormattedSizes());
        BoiliesTypeDao types = typeDao();
        types.create(type);
        assertEquals(",10,16", types.getById(type.getId()).getSizes());

        // A stored boilie of the same name, manufacturer and size is found; other sizes are new.
        BoiliesDao boiliesDao = new BoiliesDao(db().getBoiliesDao());
        Boilies stored = new Boilies(16, "Tiger");
        stored.setIdManufacturer(korda);
        boiliesDao.create(stored);
        StringBuilder built = new StringBuilder();
        for (Boilies b : types.getNonPopUpBoilies()) {
            built.append(b.getName()).append(b.getSize()).append('#').append(b.getId()).append(' ');
        }
        // Each non-pop-up type yields one boilie per size. Only the stored size 16 of the new type
        // has a database id; the others have id 0.
        assertEquals("The Source16#0 Tiger10#0 Tiger16#" + stored.getId() + " ", built.toString());

        // Update copies the name to the boilies of the type; delete detaches them.
        stored.setIdBoiliesType(type.getId());
        boiliesDao.update(stored);
        type.setName("Tiger Nut");
        types.update(type);
        assertEquals("Tiger Nut", boiliesDao.getById(stored.getId()).getName());
        // purge runs once before deleteType and once after it. deleteType sets the linked boilie's
        // type id to 0 and hides the type, which leaves only the seeded one; the row is checked as
        // gone only after the second purge.
        types.purge(type);
        types.deleteType(type);
        assertEquals(0, boiliesDao.getById(stored.getId()).getIdBoiliesType());
        List<BoiliesType> left = types.findTypes(false);
        assertEquals(1, left.size());
        types.purge(type);
        assertNull(types.getById(type.getId()));
    }

    @Test
    public void typedNamesWithAQuoteAreFoundAgain() {
        AppFixture.newProcess();
        ManufacturerDao manufacturers = ManufacturerDao.getInstance();
        // Each lookup runs twice with a name that holds an apostrophe; getting the same id both
        // times shows the stored value is found again and no duplicate is made.
        int nash = manufacturers.findOrCreateByName("Nash's").getId();
        assertEquals(nash, manufacturers.findOrCreateByName("Nash's").getId());
        AutoCompleteValueDao values = AutoCompleteValueDao.getInstance();
        assertEquals(values.getOrCreate(4, "Kiddy's corn").getId(), values.getOrCreate(4, "Kiddy's corn").getId());
        HookBaitDao hookBaits = new HookBaitDao(db().getHookBaitDao());
        assertEquals(hookBaits.findOrCreateByOtherBait("Kiddy's corn").getId(), hookBaits.findOrCreateByOtherBait("Kiddy's corn").getId());
        BoiliesDao boiliesDao = new BoiliesDao(db().getBoiliesDao());
        Boilies cell = new Boilies(16, "Mainline's Cell");
        cell.setIdManufacturer(nash);
        boiliesDao.create(cell);
        assertEquals(cell.getId(), boiliesDao.findBoilies("Mainline's Cell", nash, 16, false).getId());
    }
}
