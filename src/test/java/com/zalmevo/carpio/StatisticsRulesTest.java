/*
 * Tests the rules beneath the statistics screens without any screen. Catches are built in memory
 * and grouped into day and hour chunks, counted per bait name and per rod, and trips are stored
 * through FishingTripDao to total hours per year. Catches refer to baits only by id, so the bait
 * test stores boilies and hook baits through the DatabaseHelper DAOs before counting. The trip
 * tests call AppFixture.newProcess first.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.statistics.HookbaitStatistics;
import com.zalmevo.carpio.db.model.statistics.RodStatistics;
import com.zalmevo.carpio.db.model.statistics.chunks.AbstractChunk;
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunkList;
import com.zalmevo.carpio.db.model.statistics.chunks.impl.HourChunkList;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/** The rules the statistics screens rest on: day and hour chunks, per-rod and per-bait counts, hours per year. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest {

    /**
     * Months are 1-based here but 0-based in GregorianCalendar, hence month - 1; at(2016, 1, 5,
     * 10, 15) is 5 January 2016, 10:15.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
    }

    /**
     * Every catch gets trip id 1; a null bait gives hook bait id -1 and marks the catch missed.
     */
    private static Catch fish(Date date, int rod, double weight, HookBait bait) {
        Catch fish = new Catch(1, rod, weight, date);
        fish.setHookBaitId(bait == null ? -1 : bait.getId());
        fish.setMissedCatch(bait == null);
        return fish;
    }

    /**
     * Renders each chunk as "number ISO-date xcount", so a whole chunk list compares as one
     * string.
     */
    private static String describe(List<? extends AbstractChunk<Catch>> chunks) {
        List<String> described = new ArrayList<>();
        for (AbstractChunk<Catch> chunk : chunks) {
            described.add(chunk.getNumber() + " " + DateUtils.formatIsoDate(chunk.getDate()) + " x" + chunk.getActivities().size());
        }
        return described.toString();
    }

    @Test
    public void chunksByDayAndByHour() {
        // Given out of order and across years: 10:15 and 10:59 share an hour, 11:00 starts the
        // next, and 2017-01-05 matches 2016-01-05 only in day and month.
        List<Catch> catches = Arrays.asList(
                fish(at(2016, 1, 5, 10, 15), 0, 1, null),
                fish(at(2017, 1, 5, 10, 20), 0, 1, null),
                fish(at(2016, 1, 5, 10, 59), 0, 1, null),
                fish(at(2016, 1, 5, 11, 0), 0, 1, null),
                fish(at(2016, 1, 4, 23, 30), 0, 1, null));

        // a chunk per calendar day (the same day a year on is another), in order of first catch, numbered from 1
        assertEquals("[1 2016-01-05 x3, 2 2017-01-05 x1, 3 2016-01-04 x1]",
                describe(new DateChunkList<>(catches).getChunks()));
        // a chunk per hour of a day, numbered by that hour
        assertEquals("[10 2016-01-05 x2, 10 2017-01-05 x1, 11 2016-01-05 x1, 23 2016-01-04 x1]",
                describe(new HourChunkList<>(catches).getChunks()));
    }

    @Test
    public void catchesPerRodAndPerBaitName() {
        DatabaseHelper db = DBController.getInstance().getDatabaseHelper();
        Boilies scopex = new Boilies(20, "Scopex");
        Boilies pineapple = new Boilies(15, "Pineapple");
        db.getBoiliesDao().create(scopex);
        db.getBoiliesDao().create(pineapple);
        // Snowman has a Scopex first boilie and a Pineapple pop-up, so it counts as Scopex; popUp
        // has only a Scopex pop-up; tiger's other bait wins over its Pineapple boilie.
        HookBait snowman = new HookBait();
        snowman.setFirstBoilieId(scopex.getId());
        snowman.setPopUpId(pineapple.getId());
        HookBait popUp = new HookBait();
        popUp.setPopUpId(scopex.getId());
        HookBait tiger = new HookBait();
        tiger.setOtherBait("Tiger");
        tiger.setFirstBoilieId(pineapple.getId());
        for (HookBait bait : Arrays.asList(snowman, popUp, tiger)) {
            db.getHookBaitDao().create(bait);
        }
        // Expected counts: Scopex 3 (two snowman, one popUp), Tiger 2, and ? 1 for the missed
        // catch without bait.
        List<Catch> catches = Arrays.asList(
                fish(at(2016, 5, 1, 6, 0), 0, 10, snowman),
                fish(at(2016, 5, 1, 7, 0), 1, 3, tiger),
                fish(at(2016, 5, 1, 8, 0), 0, 5.5, popUp),
                fish(at(2016, 5, 1, 9, 0), 1, 0, null),
                fish(at(2016, 5, 2, 6, 0), 2, 7, tiger),
                fish(at(2016, 5, 2, 7, 0), 0, 4.25, snowman));

        // baits are counted by base name (other bait, else first boilie, else pop-up), most catches first
        assertEquals("{Scopex=3, Tiger=2, ?=1}", new HookbaitStatistics(catches).getOrderedCatchesPerHookbait().toString());
        RodStatistics rods = new RodStatistics(catches);
        List<String> perRod = new ArrayList<>();
        // Rod 0: 10 + 5.5 + 4.25 = 19.75 kg over 3 catches; rod 1: only tiger's 3 kg, the missed 0
        // kg catch left out; rod 2: 7 kg; rod 3 has none and gives 0/0.0.
        for (int rod = 0; rod < 4; rod++) {
            perRod.add(rods.getCatchesForRod(rod) + "/" + rods.getKgForRod(rod));
        }
        // a missed catch is no catch
        assertEquals(Arrays.asList("3/19.75", "1/3.0", "1/7.0", "0/0.0"), perRod);
    }

    /**
     * Stores a trip with only start and end set; a null end leaves it open.
     */
    private static FishingTrip trip(FishingTripDao trips, Date start, Date end) {
        FishingTrip trip = new FishingTrip();
        trip.setStartDate(start);
        trip.setEndDate(end);
        trips.create(trip);
        return trip;
    }

    @Test
    public void hoursFishedPerYear() {
        AppFixture.newProcess();
        FishingTripDao trips = new FishingTripDao(DBController.getInstance().getDatabaseHelper().getFishingTripDao());
        // Worked totals: 2013 is before 2014 and dropped; the new-year trip gives 4 h in 2015 and
        // 6.5 h rounded up to 7 in 2016; the March trip adds 24 h, so 2016 = 31; the 2017 trip is
        // deleted.
        trip(trips, at(2013, 6, 1, 8, 0), at(2013, 6, 1, 20, 0));
        trip(trips, at(2015, 12, 31, 20, 0), at(2016, 1, 1, 6, 30));
        trip(trips, at(2016, 3, 1, 10, 0), at(2016, 3, 2, 10, 0));
        trips.deleteTrip(trip(trips, at(2017, 4, 1, 8, 0), at(2017, 4, 1, 20, 0)));

        // from 2014 on; a trip over new year is split at it, each part in whole hours rounded up; deleted trips left out
        assertEquals("{2015=4.0, 2016=31.0}", trips.getYearlyTotals().toString());
    }

    @Test
    public void tripStillOpenFromLastYearCountsInBothYears() {
        AppFixture.newProcess();
        FishingTripDao trips = new FishingTripDao(DBController.getInstance().getDatabaseHelper().getFishingTripDao());
        // The open trip starts at 20:00 on 31 December of last year, so last year gets 4 h; this
        // year's share depends on the clock, so only its key is checked.
        int year = DateUtils.getYear(new Date());
        trip(trips, at(year - 1, 12, 31, 20, 0), null);
        Map<String, Double> totals = trips.getYearlyTotals();
        // Totals are keyed by the year as a string.
        assertEquals(4.0, totals.get("" + (year - 1)), 0);
        assertTrue(totals.containsKey("" + year));
    }
}
