/*
 * Checks rules of CatchDao, CatchMultimediaDao, CatchStatistics and GeneralSettingDao on the
 * application's database. Before each test AppFixture.newProcess resets the application; a trip is
 * then created, given its FishingTripSettings row and stored as the active trip in
 * ActiveFishingTripCache. The hook-bait test switches the global tracking setting between calls to
 * newCatch, and the result changes with it, so newCatch takes the setting into account on each
 * call.
 */
package com.zalmevo.carpio.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalmevo.carpio.AppFixture;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.statistics.CatchStatistics;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** The rules the catch screens rest on: a new catch, the delete cascade to pictures, totals, units. */
@RunWith(RobolectricTestRunner.class)
public class CatchRulesTest {

    /**
     * Replaced in openDatabase before every test, so no test reuses another's DAO or trip.
     */
    private DatabaseHelper db;
    private CatchDao catches;
    private FishingTrip trip;

    @Before
    public void openDatabase() {
        AppFixture.newProcess();
        // Fetched after newProcess, so the helper is the one the new process set up.
        db = DBController.getInstance().getDatabaseHelper();
        catches = new CatchDao(db.getCatchDao());
        trip = new FishingTrip();
        new FishingTripDao(db.getFishingTripDao()).create(trip);
        FishingTripSettings settings = new FishingTripSettings();
        settings.setFishingTripId(trip.getId());
        new FishingTripSettingsDao(db.getFishingTripSettingsDao()).saveSettings(settings);
        // The trip is stored as active only after create has given it an id.
        ActiveFishingTripCache.setActiveTrip(trip);
    }

    /**
     * Builds an unsaved catch with trip id 0 and rod 0; only its weight and missed flag matter to
     * CatchStatistics.
     */
    private static Catch fish(double weight, boolean missed) {
        Catch fish = new Catch(0, 0, weight, new Date());
        fish.setMissedCatch(missed);
        return fish;
    }

    @Test
    public void newCatchIsUnsavedAndTakesTheBaitOpenOnItsRod() {
        HookBait tigerNut = new HookBaitDao(db.getHookBaitDao()).findOrCreateByOtherBait("Tiger nut");
        // Rod index 2 gets an open bait history with the tiger nut; newCatch for rod 2 then takes
        // that bait, while rod 1, which has none, gets -1.
        new RodHookBaitHistoryDao(db.getRodHookBaitHistoryDao()).startHistory(2, tigerNut);

        GlobalSettings.getInstance().setTrackHookbaits(true);
        Catch onRod3 = catches.newCatch(trip.getId(), 2);
        // newCatch only builds the catch: its id is 0 and nothing is stored for the trip.
        assertEquals(0, onRod3.getId());
        assertTrue(catches.getByTrip(trip.getId(), true).isEmpty());
        // No milliseconds remain, so the catch date is cut to whole seconds.
        assertEquals(0, onRod3.getCatchDate().getTime() % 1000);
        assertEquals(tigerNut.getId(), onRod3.getHookBaitId());
        assertEquals(-1, catches.newCatch(trip.getId(), 1).getHookBaitId());

        // With tracking off, rod 2's open bait is not taken either.
        GlobalSettings.getInstance().setTrackHookbaits(false);
        assertEquals(-1, catches.newCatch(trip.getId(), 2).getHookBaitId());
    }

    @Test
    public void deleteRestoreAndPurgeCascadeToPictures() {
        CatchMultimediaDao pictures = new CatchMultimediaDao(db.getCatchMultimediaDao());
        // fish is stored without a sid and synced with sid 77, so purge later treats the two
        // differently.
        Catch fish = catches.newCatch(trip.getId(), 0);
        catches.create(fish);
        Catch synced = catches.newCatch(trip.getId(), 0);
        synced.setSid(77);
        catches.create(synced);
        // fish appears twice in the list, so it owns two pictures and synced owns one; each URI
        // carries its owner's id.
        for (Catch owner : Arrays.asList(fish, fish, synced)) {
            CatchMultimedia picture = new CatchMultimedia();
            picture.setResourceURI("file:///carp" + owner.getId() + ".jpg");
            picture.setCatchId(owner.getId());
            pictures.create(picture);
        }
        // One of fish's two pictures is marked deleted on its own before the catch is; after
        // restore getPictureURIs still reports 2.
        pictures.markDeleted(pictures.getByCatch(fish.getId()).get(1));

        catches.deleteCatch(fish);
        // getByCatch leaves deleted pictures out while getAllByCatch keeps them, which shows the
        // delete was passed on to the pictures.
        assertTrue(pictures.getByCatch(fish.getId()).isEmpty());
        assertTrue(pictures.getAllByCatch(fish.getId()).get(0).isDeleted());
        // Once fish is deleted only synced still counts among the catches with images; after
        // restore both do.
        assertEquals(1, catches.getWithImages().size());
        catches.restore(fish);
        assertEquals(2, catches.getById(fish.getId()).getPictureURIs().size());
        assertEquals(2, catches.getWithImages().size());

        catches.deleteCatch(fish);
        catches.deleteCatch(synced);
        // purge removes fish and its pictures; synced, having a sid, stays as a deleted row, while
        // its picture is still removed.
        catches.purge(fish);
        catches.purge(synced);
        assertNull(catches.getById(fish.getId()));
        assertTrue(pictures.getAllByCatch(fish.getId()).isEmpty());
        assertTrue(catches.getById(synced.getId()).isDeleted());
        assertTrue(pictures.getAllByCatch(synced.getId()).isEmpty());
        // Neither catch is listed for the trip: one is gone and the other is marked deleted.
        assertTrue(catches.getByTrip(trip.getId(), true).isEmpty());
    }

    @Test
    public void totalsLeaveMissedCatchesOutOfTheCountAndCutToCents() {
        // The missed catch is left out, so the count is 2; 12.5 + 7.345 = 19.845 is reported as
        // 19.84, cut rather than rounded, and the average 19.845 / 2 = 9.9225 as 9.92.
        CatchStatistics totals = new CatchStatistics(Arrays.asList(fish(12.5, false), fish(7.345, false), fish(0, true)));
        assertEquals(2, totals.getCatchCount());
        assertEquals(19.84, totals.getTotalWeight(), 0);
        assertEquals(9.92, totals.getAverageWeight(), 0);
        assertEquals(12.5, totals.getBiggestWeight(), 0);

        // An empty list gives an average of 0 rather than the NaN of 0.0 / 0.
        assertEquals(0, new CatchStatistics(Collections.<Catch>emptyList()).getAverageWeight(), 0);
    }

    @Test
    public void weightUnitFollowsTheUnitSystem() {
        GeneralSettingDao settings = new GeneralSettingDao(db.getGeneralSettingDao());
        // A fresh process starts on eu, labelled kg; of the three systems set here only uk turns
        // the label to lbs, and us gives kg again.
        assertEquals("eu", settings.getUnitSystem());
        assertEquals("kg", settings.getUnitSystemLabel());
        settings.setUnitSystem("uk");
        assertEquals("lbs", settings.getUnitSystemLabel());
        settings.setUnitSystem("us");
        assertEquals("kg", settings.getUnitSystemLabel());
    }
}
