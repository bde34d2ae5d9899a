/*
 * Checks that each catch-sorting comparator orders the same three catches as expected, and that
 * SortType maps each comparator back to its sort type. Two trips are saved first so that location
 * names can be found from their ids, then every comparator sorts a fresh copy of the list.
 */
package com.zalmevo.carpio.gui.catches.allrods.comparators;

import static org.junit.Assert.assertEquals;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.utils.DBController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortTypeTest {

    /**
     * One hour in milliseconds, 3,600,000, used to space the catch times apart.
     */
    private static final long HOUR = 3600 * 1000;

    private static Catch fish(FishingTrip trip, double weight, long time, String type) {
        Catch fish = new Catch(trip.getId(), 0, weight, new Date(time));
        fish.setType(type);
        return fish;
    }

    /**
     * Sorts a copy, so each assertion starts from the same light, heavy, middle order.
     * Collections.sort is stable, so catches that a comparator ties keep that order.
     */
    private static List<Catch> sorted(List<Catch> catches, Comparator<Catch> comparator) {
        List<Catch> result = new ArrayList<>(catches);
        Collections.sort(result, comparator);
        return result;
    }

    @Test
    public void comparatorsOrderCatches() {
        FishingTripDao trips = new FishingTripDao(DBController.getInstance().getDatabaseHelper().getFishingTripDao());
        FishingTrip zeta = new FishingTrip();
        zeta.setLocationId(LocationDao.getInstance().findOrCreateByName("zeta pond").getId());
        trips.create(zeta);
        FishingTrip alpha = new FishingTrip();
        alpha.setLocationId(LocationDao.getInstance().findOrCreateByName("Alpha lake").getId());
        trips.create(alpha);
        long t = System.currentTimeMillis();
        Catch light = fish(zeta, 5.0, t + HOUR, "mirror");
        Catch heavy = fish(alpha, 12.0, t, "Common");
        Catch middle = fish(zeta, 8.0, t + 2 * HOUR, "amur");
        List<Catch> all = Arrays.asList(light, heavy, middle);

        // Weights 12, 8 and 5 sort heaviest first.
        assertEquals(Arrays.asList(heavy, middle, light), sorted(all, SortType.comparatorFor(SortType.SORT_BY_WEIGHT)));
        // Times t+2h, t+h and t sort newest first.
        assertEquals(Arrays.asList(middle, light, heavy), sorted(all, SortType.comparatorFor(SortType.SORT_BY_TIME)));
        // amur, Common, mirror comes out only when case is ignored; otherwise the uppercase C
        // would sort before both lowercase names.
        assertEquals(Arrays.asList(middle, heavy, light), sorted(all, SortType.comparatorFor(SortType.SORT_BY_SPECIES)));
        // Alpha lake sorts first, and light and middle share zeta pond, so they keep their input
        // order.
        assertEquals(Arrays.asList(heavy, light, middle), sorted(all, new LocationComparator(trips)));

        for (int type : new int[]{SortType.SORT_BY_WEIGHT, SortType.SORT_BY_TIME, SortType.SORT_BY_SPECIES}) {
            assertEquals(type, SortType.getSortTypeOf(SortType.comparatorFor(type)));
        }
        // A LocationComparator reports SORT_BY_TIME.
        assertEquals(SortType.SORT_BY_TIME, SortType.getSortTypeOf(new LocationComparator(trips)));
    }
}
