/*
 * Plots, for each hour of the day, how many catches fall on that hour on average per date chunk.
 * hourValues starts from the base class's 24-hour map. It counts every catch whose isOnHour is
 * true for that hour, then divides each count by the number of chunks DateChunkList produces.
 * configure hides the bar value labels and attaches the selection listener.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.formatter.IValueFormatter
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunkList
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyBarChartValueSelectedListener

class AverageBytesPerHourChart(private val catches: List<Catch>) : AbstractPerHourBarChart() {
    private var previewAction: Action? = null

    constructor(catches: List<Catch>, previewAction: Action) : this(catches) {

        this.previewAction = previewAction
    }

    override val values: Collection<Float>
        get() {
            return hourValues().values
        }

    private fun hourValues(): LinkedHashMap<Float, Float> {
        val values = zeroValuesMap()

        val dateChunkList = DateChunkList(this.catches)

        for (hour in values.keys) {
            for (fishingActivity in this.catches) {
                // A catch adds 1 to every hour for which isOnHour returns true.
                if (fishingActivity.isOnHour(hour.toDouble())) {
                    values[hour] = values[hour]!! + 1f
                }
            }
        }

        // average the per-hour counts over the number of date chunks
        val numberOfIntervals = dateChunkList.chunks.size
        // Example: 6 catches on hour 7 spread over 3 chunks gives 6 / 3 = 2.0. With no chunks this
        // is a float division by zero, so it yields NaN or infinity instead of throwing.
        for (hour in values.keys) {
            values[hour] = values[hour]!! / numberOfIntervals.toFloat()
        }

        return values
    }

    override fun configure(mChart: BarChart, context: Context) {
        // The formatter returns an empty string for every bar, so no value text is drawn.
        val valueFormatter = IValueFormatter { _, _, _, _ ->
            // don't show value
            ""
        }

        // previewAction stays null when the one-argument constructor is used.
        val id = MyBarChartValueSelectedListener(previewAction)
        mChart.setOnChartValueSelectedListener(id)

        mChart.data.setValueFormatter(valueFormatter)
    }

}
