/*
 * Base class for bar charts with several series drawn side by side in groups. Subclasses return a
 * list of value collections and one legend label per collection. Each collection becomes a
 * BarDataSet coloured from a cycled palette. When there are two to four sets, the bars are grouped
 * with fixed spacings. Unlike the single-series base, this one shows the left axis and a
 * horizontal legend.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.zalmevo.carpio.R
import com.zalmevo.carpio.gui.statistics.charts.custom.IntValueFormatter

abstract class AbstractGroupedBarChart {

    protected fun configureChart(context: Context, mChart: BarChart) {

        ChartFormatter.applyBarChartStyle(mChart)
        ChartFormatter.styleXAxis(mChart.xAxis, context)
        ChartFormatter.styleLeftAxis(mChart.axisLeft, context)
        mChart.axisRight.isEnabled = false

        ChartFormatter.styleHorizontalLegend(mChart.legend, context)
    }

    /**
     * Each inner collection is one series, and getLabels must return at least as many entries,
     * because labels[index] is read for each series.
     */
    protected abstract fun getValueSets(): List<Collection<Float>>

    protected abstract fun getLabels(): List<String>

    protected abstract fun customizeChart(chart: BarChart, context: Context)

    private fun setGroupedData(chart: BarChart, context: Context, labels: List<String>, barEntries: List<ArrayList<BarEntry>>) {

        // If the chart already has data, the existing sets are updated in place by index.
        // createView always passes a new chart, so on that path the else branch builds the data.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            barEntries.forEachIndexed { index, list -> (chart.data.getDataSetByIndex(index) as BarDataSet).setValues(list) }
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // One set is built per series, named by the label at the same index and coloured by
            // getColor(index).
            val dataSets = Array(barEntries.size) { index ->
                BarDataSet(barEntries[index], labels[index]).apply {
                    color = getColor(index)
                }
            }
            val data = BarData(*dataSets)

            data.setValueTextSize(10f)
            data.setValueTextColor(context.getResources().getColor(R.color.text_color_primary_default))

            chart.data = data
        }

        // specify the width each bar should have
        val fromX: Float
        val barSpace: Float
        val groupSpace: Float
        val barWidth: Float

        // Only 2, 3 or 4 series are grouped; any other count skips groupBars and keeps the default
        // bar width.
        if(barEntries.size in 2..4) {
            if (barEntries.size == 2) {
                // Each spacing set makes one group exactly 1.0 wide, which matches the x step of 1
                // between entries. For two series, (0.4 + 0.05) × 2 + 0.1 = 1.0.
                groupSpace = 0.1f
                barSpace = 0.05f
                barWidth = 0.4f
            } else if (barEntries.size == 3) {
                // For three series, (0.3 + 0.02) × 3 + 0.04 = 1.0.
                groupSpace = 0.04f
                barSpace = 0.02f
                barWidth = 0.3f
            } else if (barEntries.size == 4) {
                // For four series, (0.2 + 0.03) × 4 + 0.08 = 1.0.
                groupSpace = 0.08f
                barSpace = 0.03f
                barWidth = 0.2f
            } else {
                barWidth = 0f
                barSpace = 0f
                groupSpace = 0f
            }

            // Grouping starts at x = 0, the first index used by toBarEntries.
            fromX = 0f

            val data = chart.barData
            data.barWidth = barWidth
            chart.groupBars(fromX, groupSpace, barSpace)
        }
        chart.invalidate()
    }

    /**
     * The index wraps modulo the palette size, so colours repeat once there are more series than
     * MATERIAL_COLORS entries.
     */
    private fun getColor(index: Int): Int {
        return ColorTemplate.MATERIAL_COLORS[index % ColorTemplate.MATERIAL_COLORS.size]
    }

    /**
     * As in the single-series chart, the index within the collection becomes the x value.
     */
    private fun Collection<Float>.toBarEntries(): ArrayList<BarEntry> {
        return mapIndexedTo(ArrayList()) { index, value -> BarEntry(index.toFloat(), value) }
    }


    fun createView(context: Context): View {
        val mChart = BarChart(context)
        configureChart(context, mChart)
        // There are no per-bar labels here, so the x axis uses IntValueFormatter for its
        // positions.
        mChart.xAxis.valueFormatter = IntValueFormatter()
        val valueSets = getValueSets().map { collection -> collection.toBarEntries() }
        setGroupedData(mChart, context, getLabels(), valueSets)
        customizeChart(mChart, context)
        mChart.animateY(1000, Easing.EasingOption.EaseInOutQuad)
        return mChart
    }
}
