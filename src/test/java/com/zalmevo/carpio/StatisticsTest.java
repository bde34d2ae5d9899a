/*
 * Drives the trip and all-trips statistics screens end to end in Robolectric. tripWithCatches
 * builds a trip through the screens, then stores fixed past dates, a second trip and catches
 * through the DAOs so every expected number is known. Each test launches the app, moves through
 * the drawer with menu and clicks with tap, and reads chart entries, list row texts and spinner
 * items straight from the views. Every interaction is followed by ShadowLooper.idleMainLooper, so
 * posted work such as fragment switches runs before the assertions look at the screen.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.LeftMenuController;
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragment;
import com.zalmevo.carpio.gui.statistics.StatisticsFragment;
import com.zalmevo.carpio.gui.statistics.drilldown.StatisticsCatchesFragment;
import com.zalmevo.carpio.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** Trip and all-trips statistics, from the drawer through charts, chart detail and drill-down. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest {

    /**
     * Labels for the two Lake catch days as DateUtils.formatMediumDate renders them, compared with
     * chart slices and day rows.
     */
    private static final String DAY1 = DateUtils.formatMediumDate(at(2023, 6, 10, 0));
    private static final String DAY2 = DateUtils.formatMediumDate(at(2023, 6, 11, 0));

    /**
     * Month is 1-based, hence month - 1; minutes are always 0 because fish adds its own minute
     * offset.
     */
    private static Date at(int year, int month, int day, int hour) {
        return new GregorianCalendar(year, month - 1, day, hour, 0).getTime();
    }

    /**
     * Stores a hook bait holding only an other-bait name and returns its generated id, which is
     * what catches refer to.
     */
    private static int bait(String name) {
        HookBait bait = new HookBait();
        bait.setOtherBait(name);
        DBController.getInstance().getDatabaseHelper().getHookBaitDao().create(bait);
        return bait.getId();
    }

    /**
     * The minute offset is added in milliseconds (60000 per minute), so several catches can share
     * one hour base; bait -1 marks the catch missed.
     */
    private static void fish(CatchDao dao, FishingTrip trip, int rod, Date date, int minute, double weight, int bait) {
        Catch fish = new Catch(trip.getId(), rod, weight, new Date(date.getTime() + minute * 60000L));
        fish.setHookBaitId(bait);
        fish.setMissedCatch(bait == -1);
        dao.create(fish);
    }

    /**
     * A training trip at Lake started through the screens, then given two past days (10-12 June 2023)
     * and five catches on three rods (one missed, without bait) through the DAOs; and an ended trip
     * at Pond in 2021 with one catch.
     */
    private static Intent tripWithCatches() {
        // The returned intent is passed back to the caller, who launches the app with it.
        Intent saved = AppFixture.startTrip(R.id.txtTraining, "Lake");
        DatabaseHelper db = DBController.getInstance().getDatabaseHelper();
        FishingTripDao trips = new FishingTripDao(db.getFishingTripDao());
        // The trip just started through the screens has its dates moved to fixed past days, so
        // expectations do not depend on the clock.
        FishingTrip lake = trips.getCurrentTrip();
        lake.setStartDate(at(2023, 6, 10, 5));
        lake.setEndDate(at(2023, 6, 12, 5));
        trips.updateTrip(lake);
        FishingTrip pond = new FishingTrip();
        // Found or created by name, giving the location spinner a second entry besides Lake.
        pond.setLocationId(LocationDao.getInstance().findOrCreateByName("Pond").getId());
        pond.setStartDate(at(2021, 5, 1, 8));
        pond.setEndDate(at(2021, 5, 1, 20));
        trips.create(pond);
        int tiger = bait("Tiger");
        int maize = bait("Maize");
        CatchDao catches = new CatchDao(db.getCatchDao());
        // Lake catches: 10 June 06:15 rod 0 10 kg Tiger, 06:40 rod 1 12.5 kg Tiger, 22:05 rod 1 8
        // kg Maize; 11 June 06:30 rod 2 15 kg Tiger, 14:10 rod 0 missed.
        fish(catches, lake, 0, at(2023, 6, 10, 6), 15, 10, tiger);
        fish(catches, lake, 1, at(2023, 6, 10, 6), 40, 12.5, tiger);
        fish(catches, lake, 1, at(2023, 6, 10, 22), 5, 8, maize);
        fish(catches, lake, 2, at(2023, 6, 11, 6), 30, 15, tiger);
        fish(catches, lake, 0, at(2023, 6, 11, 14), 10, 0, -1);
        fish(catches, pond, 0, at(2021, 5, 1, 9), 0, 7, maize);
        return saved;
    }

    private static void menu(BaseActivity activity, int title) {
        // The drawer row is found by its title text rather than a fixed position, then clicked
        // through the ListView; the looper is idled so the new fragment is in place.
        int position = LeftMenuController.getInstance().indexOfTitle(activity.getString(title));
        ((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the screen out, drawn to target/statistics-NAME.png; returns the fragment it shows. */
    private static Fragment show(BaseActivity activity, String name) throws Exception {
        Screens.draw(activity, "target/statistics-" + name + ".png");
        // content_view holds the fragment of the screen now shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    private static View chart(View row) {
        // Each statistics row hosts its chart as the first child of viewLayout.
        return ((ViewGroup) row.findViewById(R.id.viewLayout)).getChildAt(0);
    }

    private static List<String> slices(View chart) {
        List<String> slices = new ArrayList<>();
        // Labels and values come from data set 0, in the order the chart holds them.
        for (PieEntry entry : ((PieChart) chart).getData().getDataSetByIndex(0).getValues()) {
            slices.add(entry.getLabel() + "=" + entry.getValue());
        }
        return slices;
    }

    private static List<Float> bars(View chart, int set) {
        List<Float> values = new ArrayList<>();
        // set picks the bar data set; the per-hour chart has one per day.
        for (BarEntry entry : ((BarDataSet) ((BarChart) chart).getData().getDataSetByIndex(set)).getValues()) {
            values.add(entry.getY());
        }
        return values;
    }

    /** 24 hourly values, zero but at the given hour/value pairs. */
    private static List<Float> hours(float... pairs) {
        // Pairs are flat hour/value: hours(6, 1.5f, 22, 0.5f) sets index 6 to 1.5 and index 22 to
        // 0.5, the rest stay 0.
        List<Float> values = new ArrayList<>(Collections.nCopies(24, 0f));
        for (int i = 0; i < pairs.length; i += 2) {
            values.set((int) pairs[i], pairs[i + 1]);
        }
        return values;
    }

    /** The texts of the views under root with any of the ids, in layout order. */
    private static List<String> texts(View root, Integer... ids) {
        List<String> texts = new ArrayList<>();
        // The root is checked before its children, so texts come depth-first; any view whose id
        // matches is cast to TextView.
        if (Arrays.asList(ids).contains(root.getId())) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i), ids));
        }
        return texts;
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are cast to String, as both spinners hold plain text.
            items.add((String) spinner.getItemAtPosition(i));
        }
        return items;
    }

    @Test
    public void tripStatisticsChartsFromCatches() throws Exception {
        BaseActivity activity = AppFixture.launch(tripWithCatches()).get();
        menu(activity, R.string.title_menu_statistics);
        show(activity, "trip");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // A hidden empty view means the trip has data to chart.
        assertEquals(View.GONE, activity.findViewById(R.id.txtEmptyView).getVisibility());
        List<String> titles = new ArrayList<>();
        // Expected row order, by title, top to bottom.
        for (int id : new int[] {R.string.statistics_top_baits, R.string.statistics_average_bytes_per_hour,
                R.string.statistics_avg_catches_per_date, R.string.statistics_avg_kg_per_date,
                R.string.statistics_average_kg_per_rod, R.string.statistics_avg_catches_per_rod,
                R.string.statistics_average_catches_per_hour}) {
            titles.add(activity.getString(id));
        }
        assertEquals(titles, texts(list, R.id.txtTitle));

        // The missed catch shows as ?; the tie between ? and Maize keeps this order.
        assertEquals(Arrays.asList("Tiger=3.0", "?=1.0", "Maize=1.0"), slices(chart(list.getChildAt(0))));
        // Two days fished: hour 6 has 3 bites (06:15, 06:40, 06:30) / 2 = 1.5; the missed 14:10
        // catch counts as a bite, 1 / 2 = 0.5; 22:05 gives 0.5.
        assertEquals(hours(6, 1.5f, 14, 0.5f, 22, 0.5f), bars(chart(list.getChildAt(1)), 0));
        // Catches per date leave out the missed catch: 3 on the first day, 1 on the second.
        assertEquals(Arrays.asList(DAY1 + "=3.0", DAY2 + "=1.0"), slices(chart(list.getChildAt(2))));
        // 10 + 12.5 + 8 = 30.5 kg on the first day, 15 kg on the second.
        assertEquals(Arrays.asList(DAY1 + "=30.5", DAY2 + "=15.0"), slices(chart(list.getChildAt(3))));
        // Rod 0: 10; rod 1: 12.5 + 8 = 20.5; rod 2: 15; rod 3: none.
        assertEquals(Arrays.asList(10f, 20.5f, 15f, 0f), bars(chart(list.getChildAt(4)), 0));
        // Rod 0 shows 1 because its missed catch is left out.
        assertEquals(Arrays.asList(1f, 2f, 1f, 0f), bars(chart(list.getChildAt(5)), 0));
        BarChart perHour = (BarChart) chart(list.getChildAt(6));
        // Data set 0 is the first day, set 1 the second, labelled with its date.
        assertEquals(DAY2, ((BarDataSet) perHour.getData().getDataSetByIndex(1)).getLabel());
        // Here the missed catch counts: first day 2 at hour 6 and 1 at hour 22; second day 1 at
        // hour 6 and 1 at hour 14.
        assertEquals(hours(6, 2, 22, 1), bars(perHour, 0));
        assertEquals(hours(6, 1, 14, 1), bars(perHour, 1));
    }

    @Test
    public void tripStatisticsWithoutRodsOrCatches() throws Exception {
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtFun, "Lake");
        menu(activity, R.string.title_menu_statistics);
        show(activity, "empty");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtEmptyView).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // The adapter still holds 5 rows while the list is hidden, against 7 for a trip with
        // catches.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void rowTapOpensItsFullChart() throws Exception {
        BaseActivity activity = AppFixture.launch(tripWithCatches()).get();
        menu(activity, R.string.title_menu_statistics);
        show(activity, "trip");
        View row = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0);
        // The row's small pie has no legend; the full chart opened by the tap enables it.
        assertFalse(((PieChart) chart(row)).getLegend().isEnabled());
        tap(row);

        assertTrue(show(activity, "detail") instanceof StatisticsFragment);
        assertEquals(activity.getString(R.string.section_title_top_baits), activity.getSupportActionBar().getTitle());
        // The full-size chart is the first child of chartLayout.
        PieChart full = (PieChart) ((ViewGroup) activity.findViewById(R.id.chartLayout)).getChildAt(0);
        assertEquals(Arrays.asList("Tiger=3.0", "?=1.0", "Maize=1.0"), slices(full));
        assertTrue(full.getLegend().isEnabled());
    }

    @Test
    public void drillDownByDayAndHourFromTotalsAndFromRod() throws Exception {
        Intent saved = tripWithCatches();
        // the per-rod catch lists in the drawer, as a customized trip has them
        GlobalSettings.getInstance().setUseRodCatches(true);
        BaseActivity activity = AppFixture.launch(saved).get();
        menu(activity, R.string.title_menu_catches);
        // layoutTotals opens the by-date breakdown of all catches.
        tap(activity.findViewById(R.id.layoutTotals));
        ExpandableListView days = (ExpandableListView) show(activity, "by-date").getView().findViewById(R.id.myExpandableListView);
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        Integer[] day = {R.id.txtDate, R.id.txtCatchCount, R.id.txtTotalWeight, R.id.txtAverageWeight, R.id.txtBiggestWeight};
        Integer[] hour = {R.id.txtHourPeriod, R.id.txtHourCatchCount, R.id.txtTotalWeight, R.id.txtHourWeightUnit};
        assertEquals(2, adapter.getGroupCount());
        // Average 30.5 / 3 = 10.1666… is shown as 10.16, cut rather than rounded to two places;
        // the biggest is 12.5.
        assertEquals(Arrays.asList(DAY1, "3", "30.5", "10.16", "12.5"), texts(adapter.getGroupView(0, true, null, days), day));
        assertEquals(Arrays.asList(DAY2, "1", "15.0", "15.0", "15.0"), texts(adapter.getGroupView(1, true, null, days), day));
        // Day one has two hour groups: child 0 is 06 - 07, child 1 is 22 - 23.
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(Arrays.asList("22 - 23", "1", "8.0", "kg"), texts(adapter.getChildView(0, 1, true, null, days), hour));
        View morning = adapter.getChildView(0, 0, false, null, days);
        // Two morning catches: 10 + 12.5 = 22.5 kg.
        assertEquals(Arrays.asList("06 - 07", "2", "22.5", "kg"), texts(morning, hour));

        // Tapping an hour row opens a StatisticsCatchesFragment listing that hour's catches.
        tap(morning.findViewById(R.id.parentLayout));
        Fragment catches = show(activity, "hour");
        assertTrue(catches instanceof StatisticsCatchesFragment);
        // Expected: day and hour headers, then weight, unit and bait name for each catch.
        assertEquals(Arrays.asList(DAY1, "06 - 07", "10.0", "kg", "Tiger", "12.5", "kg", "Tiger"),
                texts(catches.getView(), R.id.timechunk_header_row_date, R.id.timechunk_header_row_hour,
                        R.id.chunk_catch_row_weight, R.id.chunk_catch_row_unit, R.id.chunk_catch_row_hh));

        menu(activity, R.string.title_menu_rod_catches);
        show(activity, "rods");
        // Opens the rod at list position 1, then its totals; that rod has the 06:40 Tiger and
        // 22:05 Maize catches.
        tap(((ListView) activity.findViewById(R.id.rods_list)).getChildAt(1).findViewById(R.id.chaches_middle_area));
        tap(activity.findViewById(R.id.layoutTotals));
        View rod = show(activity, "by-rod").getView();
        assertEquals(activity.getString(R.string.statistics_by_rod), ((TextView) rod.findViewById(R.id.txtTitle)).getText());
        days = (ExpandableListView) rod.findViewById(R.id.myExpandableListView);
        adapter = days.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        // 12.5 + 8 = 20.5 kg over 2 catches, average 10.25, biggest 12.5.
        assertEquals(Arrays.asList(DAY1, "2", "20.5", "10.25", "12.5"), texts(adapter.getGroupView(0, true, null, days), day));
        // In the per-rod view the evening hour comes first, unlike the totals view.
        assertEquals(Arrays.asList("22 - 23", "1", "8.0", "kg"), texts(adapter.getChildView(0, 0, false, null, days), hour));
        assertEquals(Arrays.asList("06 - 07", "1", "12.5", "kg"), texts(adapter.getChildView(0, 1, true, null, days), hour));
    }

    @Test
    public void allTripsStatisticsFilteredByLocationAndYear() throws Exception {
        BaseActivity activity = AppFixture.launch(tripWithCatches()).get();
        menu(activity, R.string.section_title_general_statistics);
        show(activity, "all-trips");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        Spinner location = (Spinner) activity.findViewById(R.id.locationSpinner);
        Spinner year = (Spinner) activity.findViewById(R.id.yearSpinner);
        String all = activity.getString(R.string.all);
        // "All" comes first, then both stored locations.
        assertEquals(Arrays.asList(all, "Lake", "Pond"), items(location));
        List<String> years = items(year);
        // "All", then the current year; 2021, the earliest trip year, is last.
        assertEquals(Arrays.asList(all, "" + Calendar.getInstance().get(Calendar.YEAR)), years.subList(0, 2));
        assertEquals("2021", years.get(years.size() - 1));
        // the current trip's location comes first
        assertEquals("Lake", location.getSelectedItem());
        assertEquals(Arrays.asList("Tiger=3.0", "?=1.0", "Maize=1.0"), slices(chart(list.getChildAt(0))));
        // Hours per year: Pond 08:00 to 20:00 = 12; Lake 10 June 05:00 to 12 June 05:00 = 48.
        assertEquals(Arrays.asList("2021=12.0", "2023=48.0"), slices(chart(list.getChildAt(2))));

        location.setSelection(0);
        ShadowLooper.idleMainLooper();
        show(activity, "all-locations");
        // With all locations, Pond's Maize catch joins Lake's: Maize 2.
        assertEquals(Arrays.asList("Tiger=3.0", "Maize=2.0", "?=1.0"), slices(chart(list.getChildAt(0))));

        year.setSelection(years.indexOf("2021"));
        ShadowLooper.idleMainLooper();
        show(activity, "2021");
        // 2021 holds only the Pond catch at 09:00, so the per-hour chart has a single bar of 1 at
        // hour 9.
        assertEquals(Arrays.asList("Maize=1.0"), slices(chart(list.getChildAt(0))));
        assertEquals(hours(9, 1), bars(chart(list.getChildAt(1)), 0));

        // Tapping the bait row opens GeneralStatisticsFragment with the same location and year
        // filter.
        tap(list.getChildAt(0));
        assertTrue(show(activity, "all-trips-detail") instanceof GeneralStatisticsFragment);
        assertEquals(Arrays.asList("Maize=1.0"),
                slices(((ViewGroup) activity.findViewById(R.id.chartLayout)).getChildAt(0)));
    }

    @Test
    public void allTripsStatisticsForATripWithoutLocation() throws Exception {
        // The trip is started with an empty location name, so the spinner selects "All".
        BaseActivity activity = AppFixture.launchWithTrip(R.id.txtTraining, "");
        menu(activity, R.string.section_title_general_statistics);
        assertEquals(activity.getString(R.string.all), ((Spinner) activity.findViewById(R.id.locationSpinner)).getSelectedItem());
    }
}
