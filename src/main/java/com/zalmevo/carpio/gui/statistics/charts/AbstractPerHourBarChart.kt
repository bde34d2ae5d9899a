/*
 * Builds an animated bar chart with one bar per value that a subclass supplies, placing each value
 * at an x position equal to its index. createView styles the chart, maps the subclass's values to
 * entries and hands them to ChartFormatter with one color. It then calls the subclass's configure,
 * so configure runs only after the data has been applied. zeroValuesMap gives subclasses a map
 * keyed by the hours 0 to 23 to fill with their own figures.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.zalmevo.carpio.gui.statistics.charts.custom.IntValueFormatter
import com.zalmevo.carpio.gui.util.ArrayUtils

abstract class AbstractPerHourBarChart {

    fun createView(context: Context): View {
        val barChart = BarChart(context)

        configureChart(context, barChart)

        barChart.xAxis.valueFormatter = IntValueFormatter()
        // The x position is the value's place in iteration order, so bar order follows the
        // collection; for a map of 24 hours, hour 0 lands at x = 0 and hour 23 at x = 23.
        val values = values.withIndex()
                .map {
                    val value = it.value
                    BarEntry(it.index.toFloat(), value)
                }

        applyData(barChart, values, context)
        // configure comes after applyData because subclasses read mChart.data inside it.
        configure(barChart, context)

        barChart.animateY(1000, Easing.EasingOption.EaseInOutQuad)

        return barChart
    }

    protected fun configureChart(context: Context, mChart: BarChart) {
        ChartFormatter.applyBarChartStyle(mChart)

        val xAxis = mChart.xAxis
        ChartFormatter.styleXAxis(xAxis, context)

        val leftAxis = mChart.axisLeft
        ChartFormatter.styleLeftAxis(leftAxis, context)

        val rightAxis = mChart.axisRight
        rightAxis.isEnabled = false

        val legend = mChart.legend
        legend.isEnabled = false
    }

    private fun applyData(chart: BarChart, values: List<BarEntry>, context: Context) {
        // Only one color is passed, the first of the Material palette.
        val colors = listOf<Int>(ColorTemplate.MATERIAL_COLORS.get(0))
        ChartFormatter.setBarChartData(chart, values, context, colors)
    }

    /**
     * Exactly 24 keys, 0 through 23, one per hour of the day.
     */
    private fun hourValues(): FloatArray = floatArrayOf(0f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 20f, 21f, 22f, 23f)

    protected fun zeroValuesMap() : LinkedHashMap<Float, Float> {
        return ArrayUtils.createFloatKeyMap(hourValues())
    }

    protected abstract val values: Collection<Float>

    protected abstract fun configure(mChart: BarChart, context: Context)
}
