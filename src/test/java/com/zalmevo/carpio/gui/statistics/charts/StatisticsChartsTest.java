/*
 * Builds each statistics chart view from one fixed list of seven catches and reads back the
 * numbers the chart classes put into the chart data sets and formatters. The helpers create
 * catches at given days and times in a single month, store baits in the database so that charts
 * can resolve bait names, and flatten bar or pie data into lists that can be compared. The chart
 * views draw nothing here, so every assertion checks only the values the chart classes computed.
 * Missed catches count in some charts and not in others, as the worked sums below show.
 */
package com.zalmevo.carpio.gui.statistics.charts;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** What the statistics charts hand to the chart view, computed from one list of catches. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsChartsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Year and month are fixed, and Calendar months count from zero, so all catches fall in one
     * month and only day, hour and minute vary.
     */
    private static Date at(int day, int hour, int minute) {
        return new GregorianCalendar(2016, 4, day, hour, minute).getTime();
    }

    /**
     * The bait is created through the DAO, and its id is read back after create, so that charts
     * can find the bait by id.
     */
    private static int bait(String name) {
        HookBait bait = new HookBait();
        bait.setOtherBait(name);
        DBController.getInstance().getDatabaseHelper().getHookBaitDao().create(bait);
        return bait.getId();
    }

    /**
     * The missed catches in the test pass a bait id of -1 and a weight of 0.
     */
    private static Catch fish(int day, int hour, int minute, int rod, double weight, int bait, boolean missed) {
        Catch fish = new Catch(1, rod, weight, at(day, hour, minute));
        fish.setHookBaitId(bait);
        fish.setMissedCatch(missed);
        return fish;
    }

    private static List<Float> bars(BarChart chart, int set) {
        List<Float> values = new ArrayList<>();
        for (BarEntry entry : ((BarDataSet) chart.getData().getDataSetByIndex(set)).getValues()) {
            values.add(entry.getY());
        }
        return values;
    }

    private static List<String> slices(PieChart chart) {
        List<String> slices = new ArrayList<>();
        for (PieEntry entry : chart.getData().getDataSetByIndex(0).getValues()) {
            slices.add(entry.getLabel() + "=" + entry.getValue());
        }
        return slices;
    }

    /**
     * Takes pairs of hour and count. For example, hours(7, 2, 9, 1) gives 24 zeros, then 2 at
     * index 7 and 1 at index 9.
     */
    private static List<Float> hours(int... counts) {
        List<Float> values = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            values.add(0f);
        }
        for (int i = 0; i < counts.length; i += 2) {
            values.set(counts[i], (float) counts[i + 1]);
        }
        return values;
    }

    @Test
    public void chartValuesFromCatches() {
        int tiger = bait("Monster Crab Tiger Nut");
        int corn = bait("Corn");
        List<Catch> catches = Arrays.asList(
                fish(1, 7, 10, 0, 12.5, tiger, false),
                fish(1, 7, 40, 0, 3.9, tiger, false),
                fish(1, 9, 5, 2, 0, -1, true),
                fish(2, 7, 20, 1, 0.5, corn, false),
                fish(2, 22, 0, 2, 6.0, tiger, false),
                fish(2, 7, 50, 0, 2.25, corn, false),
                fish(3, 23, 0, 1, 0, tiger, true));
        String day1 = DateUtils.formatMediumDate(at(1, 0, 0));
        String day2 = DateUtils.formatMediumDate(at(2, 0, 0));

        // Rod 0 sums 12.5 + 3.9 + 2.25 = 18.65. Rod 1 has 0.5 plus a missed catch of 0, and rod 2
        // has 6.0 plus a missed 0. The value formatter is expected to drop the fraction (18.65
        // becomes "18 kg") and to leave 0.5 blank.
        BarChart kgPerRod = (BarChart) new KgPerRodChart(catches, 3, "kg", null).createView(context);
        assertEquals(Arrays.asList(18.65f, 0.5f, 6f), bars(kgPerRod, 0));
        assertEquals(Arrays.asList("18 kg", "", "6 kg"), Arrays.asList(
                kgPerRod.getData().getValueFormatter().getFormattedValue(18.65f, null, 0, null),
                kgPerRod.getData().getValueFormatter().getFormattedValue(0.5f, null, 0, null),
                kgPerRod.getData().getValueFormatter().getFormattedValue(6f, null, 0, null)));
        // X position 2 is labelled as rod "3", so positions are zero-based and labels are
        // one-based.
        assertEquals(context.getString(R.string.rod_label, "3"),
                kgPerRod.getXAxis().getValueFormatter().getFormattedValue(2f, kgPerRod.getXAxis()));

        // Missed catches are not counted. Rods 1 and 2 each have one landed and one missed catch
        // and show 1, while rod 0 has three landed catches.
        BarChart catchesPerRod = (BarChart) new CatchesPerRodChart(catches, 3).createView(context);
        assertEquals(Arrays.asList(3f, 1f, 1f), bars(catchesPerRod, 0));

        // One data set per day, labelled with the formatted date. Missed catches do count here:
        // day 1 has 7:10 and 7:40 in hour 7 and the missed 9:05 in hour 9, and day 3 holds only
        // its missed catch at hour 23.
        BarChart perHour = (BarChart) new CatchesPerHourChart(catches).createView(context);
        assertEquals(3, perHour.getData().getDataSetCount());
        assertEquals(day2, ((BarDataSet) perHour.getData().getDataSetByIndex(1)).getLabel());
        assertEquals(hours(7, 2, 9, 1), bars(perHour, 0));
        assertEquals(hours(7, 2, 22, 1), bars(perHour, 1));
        assertEquals(hours(23, 1), bars(perHour, 2));

        // Each hour's total is divided by the three days, including day 3, which has only a missed
        // catch. Hour 7 holds 2 + 2 = 4, giving 4/3, and hour 23 holds 1, giving 1/3.
        BarChart averagePerHour = (BarChart) new AverageBytesPerHourChart(catches).createView(context);
        assertEquals(4f / 3, bars(averagePerHour, 0).get(7), 0.001f);
        assertEquals(1f / 3, bars(averagePerHour, 0).get(23), 0.001f);

        // Day 1 weighs 12.5 + 3.9 = 16.4 and day 2 weighs 0.5 + 6.0 + 2.25 = 8.75. Day 3 has no
        // slice, and the counts per date leave out missed catches.
        assertEquals(Arrays.asList(day1 + "=16.4", day2 + "=8.75"),
                slices((PieChart) new KgPerDateChart(catches, "kg", null).createView(context)));
        assertEquals(Arrays.asList(day1 + "=2.0", day2 + "=3.0"),
                slices((PieChart) new CatchesPerDateChart(catches).createView(context)));
        // The tiger bait has four catches, including the missed one on day 3, and corn has two.
        // The bait name is cut to its first 15 characters followed by an ellipsis, and the catch
        // with bait id -1 does not appear.
        assertEquals(Arrays.asList("Monster Crab Ti\u2026=4.0", "Corn=2.0"),
                slices((PieChart) new TopBaitsChart(2, catches, null).createView(context)));
    }
}
