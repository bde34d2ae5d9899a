/*
 * Base class for single-series bar charts. Subclasses supply the values, the matching labels and
 * any final adjustments. createView builds a new BarChart in a fixed order: shared style, a label
 * formatter, entries from the values, colours, the subclass customisation, then the animation.
 * Both y-axes and the legend are hidden.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.zalmevo.carpio.gui.statistics.charts.custom.CollectionAxisValueFormatter

abstract class AbstractBarChart {

    protected fun configureChart(context: Context, mChart: BarChart) {

        ChartFormatter.applyBarChartStyle(mChart)
        ChartFormatter.styleXAxis(mChart.xAxis, context)

        mChart.axisLeft.isEnabled = false
        mChart.axisRight.isEnabled = false

        mChart.legend.isEnabled = false
    }

    /**
     * This is public so callers can check for empty data before building a view, as
     * StatisticsAdapter does.
     */
    abstract fun getValues(): Collection<Float>

    protected abstract fun getLabels(context: Context): Collection<String>

    protected abstract fun customizeChart(chart: BarChart, context: Context)

    /**
     * The palette joins the MATERIAL, VORDIPLOM and JOYFUL colour arrays in that order.
     */
    private fun setChartData(chart: BarChart, list: List<BarEntry>, context: Context) {

        val colorsForDataSet = ArrayList<Int>()
        for (c in ColorTemplate.MATERIAL_COLORS) {
            colorsForDataSet.add(c)
        }
        for (c in ColorTemplate.VORDIPLOM_COLORS) {
            colorsForDataSet.add(c)
        }
        for (c in ColorTemplate.JOYFUL_COLORS) {
            colorsForDataSet.add(c)
        }

        ChartFormatter.setBarChartData(chart, list, context, colorsForDataSet)
    }


    fun createView(context: Context): View {
        val mChart = BarChart(context)
        configureChart(context, mChart)
        // Labels are matched to bars by position, so label i names the bar built from value i.
        mChart.xAxis.valueFormatter = CollectionAxisValueFormatter(getLabels(context))
        // Each value's index becomes its x position; for example, [3f, 0f, 5f] gives the entries
        // (0, 3), (1, 0) and (2, 5).
        val barEntries = getValues().mapIndexed { index, value -> BarEntry(index.toFloat(), value) }
        setChartData(mChart, barEntries, context)
        // This runs after the data and defaults are applied, so a subclass can override them.
        customizeChart(mChart, context)
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad)
        return mChart
    }
}
