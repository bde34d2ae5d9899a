/*
 * Checks which sliding-menu entries LeftMenuBuilder produces for a running trip, and how turning
 * trip features off in GlobalSettings removes entries. The entries helper builds a new menu on
 * each call and reduces it to a list of names, so each assertion sees the settings as they are at
 * that moment. The three phases share one GlobalSettings instance that is changed in place, so
 * each phase's changes carry into the next.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import static org.junit.Assert.assertEquals;

import com.zalmevo.carpio.AppFixture;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuBuilderTest {

    /** Each entry as what it opens; "-" for a header. */
    private static List<String> entries() {
        // A new builder is built on every call, so the result follows the current GlobalSettings
        // rather than an earlier menu.
        LeftMenuBuilder builder = new LeftMenuBuilder();
        builder.build();
        List<String> entries = new ArrayList<>();
        for (MenuCategory category : builder.getCategories()) {
            // The order of the tests decides the label: a NO_ICON category counts as a header
            // whatever else it holds, then a fragment wins over an activity class, and a category
            // with neither is labelled "rate".
            entries.add(category.getIconResId() == MenuCategory.NO_ICON ? "-"
                    : category.getFragment() != null ? category.getFragment().getClass().getSimpleName()
                    : category.getActivityClass() != null ? category.getActivityClass().getSimpleName() : "rate");
        }
        return entries;
    }

    @Test
    public void entriesFollowTripSettings() {
        AppFixture.startTrip(R.id.txtTraining, "Lake");
        // The account block is expected at the end in all three phases; the trip settings changed
        // here do not affect it.
        List<String> account = Arrays.asList("-", "AuthLoginActivity", "rate", "GeneralSettingsActivity");
        List<String> expected = new ArrayList<>(Arrays.asList("HomeFragmentTab", "GeneralStatisticsFragmentTab",
                "-", "CatchesTabFragment", "CountersFragment", "TripNotesFragmentTab", "StatisticsFragmentTab",
                "CustomExistingTripFragment", "-", "MyHookbaitsFragmentTab", "MyFishingTripsFragmentTab"));
        expected.addAll(account);
        assertEquals(expected, entries());

        GlobalSettings settings = GlobalSettings.getInstance();
        settings.setUseCatches(false);
        settings.setUseCounters(false);
        settings.setUseTripNotes(false);
        settings.setUseStatistics(false);
        // With catches off and rod catches on, RodCatchesTabFragment takes the catches slot in the
        // trip section, and turning hookbait tracking off drops MyHookbaitsFragmentTab.
        settings.setUseRodCatches(true);
        settings.setTrackHookbaits(false);
        expected = new ArrayList<>(Arrays.asList("HomeFragmentTab", "GeneralStatisticsFragmentTab",
                "-", "RodCatchesTabFragment", "CustomExistingTripFragment", "-", "MyFishingTripsFragmentTab"));
        expected.addAll(account);
        assertEquals(expected, entries());

        // Once the last trip feature is off, the trip section's header disappears as well, so
        // CustomExistingTripFragment follows the general entries directly.
        settings.setUseRodCatches(false);
        expected = new ArrayList<>(Arrays.asList("HomeFragmentTab", "GeneralStatisticsFragmentTab",
                "CustomExistingTripFragment", "-", "MyFishingTripsFragmentTab"));
        expected.addAll(account);
        assertEquals(expected, entries());
    }
}
