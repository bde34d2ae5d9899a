/*
 * Shows a ready-made map of labels to Double values as a pie chart, with tap feedback and value
 * text labelled with the minutes strings. Values and labels are read from the same LinkedHashMap,
 * so its insertion order keeps index i of one list paired with index i of the other.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.PieChart
import com.zalmevo.carpio.R
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueFormatter
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueSelectedListener

class HoursPerYearChart(private val chunks: LinkedHashMap<String, Double>,
                        private val previewAction: Action? = null) : AbstractPieChart() {

    override fun getValues(): List<Float> {
        // Each Double is narrowed to Float, so very precise values lose digits.
        return chunks.values.map { it.toFloat() }.toMutableList()
    }

    override fun getLabels(): List<String> {
        return chunks.keys.toMutableList()
    }

    override fun configure(pieChart: PieChart, context: Context) {
        // configure reads pieChart.data, so chart data must already be set when it runs.
        pieChart.setOnChartValueSelectedListener(MyPieChartValueSelectedListener(context.getString(R.string.minutes_short), context.getString(R.string.minutes_title), previewAction))

        pieChart.data.setValueFormatter(MyPieChartValueFormatter(context.getString(R.string.minutes_short), context.getString(R.string.minutes_title)))
    }
}
