/*
 * Draws one bar per rod, holding the total kilograms caught on it, with value text in whole units
 * followed by the unit label. Rods are indexed 0 until rodCount, both for the values taken from
 * RodStatistics and for the labels, so bar i and label i refer to the same rod. RodStatistics is
 * built once from the catches at construction.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.RodStatistics
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyBarChartValueSelectedListener
import java.util.LinkedList

class KgPerRodChart(catches: List<Catch>,
                    private val rodCount: Int,
                    private val weightUnitLabel: String,
                    private val previewAction: Action? = null) : AbstractBarChart() {

    private val rodStatistics = RodStatistics(catches)

    override fun getValues(): Collection<Float> {
        val list = LinkedList<Float>()
        (0  until rodCount).forEach { i ->
            list.add(rodStatistics.getKgForRod(i).toFloat())
        }
        return list
    }

    override fun getLabels(context: Context): Collection<String> {
        val list = LinkedList<String>()
        (0  until rodCount).forEach { i -> list.add(context.getString(R.string.rod_label, i.plus(1).toString())) }
        return list
    }

    override fun customizeChart(barChart: BarChart, context: Context) {
        barChart.setOnChartValueSelectedListener(MyBarChartValueSelectedListener(previewAction))

        (barChart.data as BarData).setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                // toInt truncates toward zero, so 3.9 shows as 3 and 0.6 becomes 0, whose label is
                // then left empty so empty bars carry no text.
                val intValue = value.toInt()
                return if (intValue != 0) "$intValue $weightUnitLabel" else ""
            }
        })
    }
}
