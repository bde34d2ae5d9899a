/*
 * Runs the main screen's navigation from a trip in progress: each side-menu row opens its screen,
 * and Back walks through the screen history, then the first entry, then an exit prompt. It also
 * checks the home tab's figures for a trip with known catches, and when ApplicationStatus counts
 * the app as set up. AppFixture supplies the app's flows and clears the static state of earlier
 * tests; the helpers here read the single shown fragment and drive the drawer and Back key.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.ApplicationStatus;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.catches.allrods.CatchesTabFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.general.slidingmenu.MenuCategory;
import com.zalmevo.carpio.gui.home.HomeFragmentTab;
import com.zalmevo.carpio.gui.myfishingtrips.MyFishingTripsFragmentTab;
import com.zalmevo.carpio.gui.myhookbaits.MyHookbaitsFragmentTab;
import com.zalmevo.carpio.gui.myhookbaits.boilies.BoiliesTypesFragment;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.history.History;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Draws with native graphics, so fragments are laid out and isShown can be checked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    private static DatabaseHelper db() {
        return DBController.getInstance().getDatabaseHelper();
    }

    /** The one fragment in the content view, drawn and on screen. */
    private static BaseFragment shown(BaseActivity activity) {
        // Counts only added fragments; a null or removed fragment can stay in the manager's list.
        int added = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isAdded()) added++;
        }
        // Exactly one added fragment; a second one would mean a replace left the old screen in
        // place.
        assertEquals(1, added);
        BaseFragment fragment = FragmentController.getInstance().getCurrentFragment(activity);
        // FragmentController's current fragment must be the one on screen, not only the one
        // recorded.
        assertTrue(fragment.getView().isShown());
        return fragment;
    }

    private static void tapRow(BaseActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();
    }

    private static void back(BaseActivity activity) {
        activity.onBackPressed();
        // Runs the fragment change or dialog that Back posts before the test checks the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void everyEntryOpensItsScreenAndBackWalksHistory() throws Exception {
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        // Saving a new trip opens the catches screen first.
        assertTrue(shown(activity) instanceof CatchesTabFragment);
        Screens.draw(activity, "target/main.png");

        // Turning rod catches on before rebuilding the menu adds the RodCatchesTabFragment row
        // expected below.
        GlobalSettings.getInstance().setUseRodCatches(true);
        activity.refreshSlidingMenu();
        List<String> opened = new ArrayList<>();
        List<MenuCategory> rows = LeftMenuController.getInstance().getCategories();
        for (int i = 0; i < rows.size(); i++) {
            MenuCategory row = rows.get(i);
            // Rows with no icon are not tapped and add nothing to the list.
            if (row.getIconResId() == MenuCategory.NO_ICON) continue;
            tapRow(activity, i);
            // A row opens one of three things: a fragment inside this activity, a new activity, or
            // an external intent, which the application records.
            if (row.getFragment() != null) {
                BaseFragment screen = shown(activity);
                assertEquals(row.getFragment().getClass(), screen.getClass());
                // the screen saves its title; the drawer finds its row by it on the next start
                assertEquals(row.getTitle(), i, LeftMenuController.getInstance()
                        .indexOfTitle(GlobalSettings.getInstance().getMainActivitySelectedTabText()));
                opened.add(screen.getClass().getSimpleName());
            } else if (row.getActivityClass() != null) {
                Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
                assertEquals(row.getActivityClass().getName(), intent.getComponent().getClassName());
                Activity screen = Robolectric.buildActivity(row.getActivityClass(), intent).setup().get();
                // The new activity's content view has a first child that is on screen.
                assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).isShown());
                opened.add(screen.getClass().getSimpleName());
            } else {
                Intent rate = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Only the URI of the external intent is recorded, such as the store page at the
                // end of the expected list.
                opened.add(rate.getDataString());
            }
        }
        // The order is the drawer's order, so this also checks the rows' order and that none is
        // missing.
        assertEquals(Arrays.asList("HomeFragmentTab", "GeneralStatisticsFragmentTab", "CatchesTabFragment",
                "RodCatchesTabFragment", "CountersFragment", "TripNotesFragmentTab", "StatisticsFragmentTab",
                "CustomExistingTripFragment", "MyHookbaitsFragmentTab", "MyFishingTripsFragmentTab",
                "AuthLoginActivity", "market://details?id=com.zalmevo.carpio", "GeneralSettingsActivity"), opened);

        // back walks the history, then the first entry, then asks before leaving
        activity.navigateTo(activity.getString(R.string.myhokkbaits_title));
        ShadowLooper.idleMainLooper();
        // Clicking the view with id 1 on the hook baits screen opens the boilie types screen and
        // records the hook baits screen in History.
        activity.findViewById(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof BoiliesTypesFragment);
        assertEquals(MyHookbaitsFragmentTab.class.getName(), History.getInstance().getStates().get(0).getName());
        // The first Back goes to the screen recorded in History, which leaves History empty and
        // shows no dialog.
        back(activity);
        assertTrue(shown(activity) instanceof MyHookbaitsFragmentTab);
        assertTrue(History.getInstance().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        // With History empty, Back returns to the home tab, again without a dialog.
        back(activity);
        assertTrue(shown(activity) instanceof HomeFragmentTab);
        assertNull(ShadowDialog.getLatestDialog());
        back(activity);
        // On the home tab Back asks before leaving, with the exit message followed by "?".
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_1_message) + "?",
                ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        // Kept so the test can check that exiting cleared the cached active trip.
        FishingTrip active = ActiveFishingTripCache.getActiveTrip();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the positive answer finishes the activity.
        assertTrue(activity.isFinishing());
        // cleared, then the counters' save loads the latest started trip again
        assertNotSame(active, ActiveFishingTripCache.getActiveTrip());
    }

    private static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Catch fish(int tripId, double weight, String type) {
        // Weight comes third, and type is a string key such as "catch_type_mirror".
        Catch fish = new Catch(tripId, 0, weight, new Date());
        fish.setType(type);
        db().getCatchDao().create(fish);
        return fish;
    }

    @Test
    public void homeTabShowsTripFiguresAndLeadsOn() throws Exception {
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtTraining, "Lake");
        int trip = new FishingTripDao(db().getFishingTripDao()).getCurrentTrip().getId();
        fish(trip, 10, "catch_type_mirror");
        fish(trip, 5, "catch_type_common");
        activity.navigateTo(activity.getString(R.string.home));
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof HomeFragmentTab);
        // With catches of 10 and 5 kg: biggest 10.0, count 2, total 15.0, average 15.0 / 2 = 7.5,
        // one trip, biggest mirror 10.0, biggest common 5.0, and no amur so 0.0.
        assertEquals(Arrays.asList("Ongoing trip", "10.0", "2", "15.0", "7.5", "1", "10.0", "5.0", "0.0"),
                Arrays.asList(text(activity, R.id.txtMiddleTitle), text(activity, R.id.txtBiggestFish),
                        text(activity, R.id.txtTotalNumber), text(activity, R.id.txtTotalWeight),
                        text(activity, R.id.txtAvgWeight), text(activity, R.id.txtFishingTripsCount),
                        text(activity, R.id.txtBiggestMirror), text(activity, R.id.txtBiggestCommon),
                        text(activity, R.id.txtBiggestAmur)));
        assertTrue(text(activity, R.id.txtFishTripStatus).startsWith("Time elapsed"));
        // While a trip is running, the start-trip button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnStartTrip).getVisibility());
        Screens.draw(activity, "target/home.png");

        // the trip panel opens the catch report, or the trip list when catches are off
        activity.findViewById(R.id.layoutCurrentTrip).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof CatchesTabFragment);
        // With catches turned off, the same panel opens the trip list instead.
        GlobalSettings.getInstance().setUseCatches(false);
        activity.navigateTo(activity.getString(R.string.home));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.layoutCurrentTrip).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof MyFishingTripsFragmentTab);
    }

    @Test
    public void applicationStatusBranches() {
        // Resets GlobalSettings and the other singletons first, so no earlier test's tab text or
        // trip affects the checks.
        AppFixture.newProcess();
        UserProfileDao profiles = new UserProfileDao(db().getUserProfileDao());
        ApplicationStatus status = new ApplicationStatus(new FishingTripDao(db().getFishingTripDao()), profiles);
        assertFalse(status.isInitialized());

        // A saved selected tab of "Home" counts as set up, while "Nature" does not.
        GlobalSettings.getInstance().setMainActivitySelectedTabText("Home");
        assertTrue(status.isInitialized());
        GlobalSettings.getInstance().setMainActivitySelectedTabText("Nature");
        assertFalse(status.isInitialized());

        UserProfile profile = profiles.getProfile();
        profile.setEmail("angler@example.com");
        // A saved e-mail counts as set up even with the tab text "Nature"; clearing it undoes
        // that.
        profiles.saveProfile(profile);
        assertTrue(status.isInitialized());
        profile.setEmail(null);
        profiles.saveProfile(profile);
        assertFalse(status.isInitialized());

        // A started trip counts as set up, with the tab text still "Nature" and no e-mail.
        AppFixture.startTrip(R.id.txtFun, "Lake");
        assertTrue(status.isInitialized());
    }
}
