/*
 * Builds an animated pie chart from two parallel lists, labels and values, that a subclass
 * supplies. createView styles the chart and its vertical legend, then pairs each value with its
 * shortened label to form the entries. populateData wraps the entries in one data set with a long
 * color list and assigns it to mChart.data. Only then does the subclass's configure run, so it can
 * change the chart's data. The chart is then animated and invalidated so the new data is drawn.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.zalmevo.carpio.R

abstract class AbstractPieChart {

    companion object

    fun createView(context: Context): View {
        val chart = PieChart(context)

        styleChart(chart, context)

        val values = buildEntries()
        populateData(context, chart, values)
        configure(chart, context)

        chart.animateY(1000, Easing.EasingOption.EaseInOutQuad)
        chart.invalidate()

        return chart
    }

    private fun styleChart(mChart: PieChart, context: Context) {
        ChartFormatter.applyPieChartStyle(mChart, context)

        val l = mChart.legend
        ChartFormatter.styleVerticalLegend(l, context)
    }

    protected fun populateData(context: Context, mChart: PieChart, entries: ArrayList<PieEntry>) {

        // The data set gets a null label.
        val set = PieDataSet(entries, null)
        set.valueTextColor = context.resources.getColor(R.color.chart_highlight)
        set.setDrawIcons(false)

        set.sliceSpace = 3f
        set.iconsOffset = MPPointF(0f, 40f)
        set.selectionShift = 5f

        // add a lot of colors
        val colors = ArrayList<Int>()
        // The colors from three palettes plus holo blue are joined into one long list, so that
        // charts with many slices still get varied colors.
        for (index in ColorTemplate.MATERIAL_COLORS.indices) {
            colors.add(ColorTemplate.MATERIAL_COLORS[index])
        }
        for (index in ColorTemplate.VORDIPLOM_COLORS.indices) {
            colors.add(ColorTemplate.VORDIPLOM_COLORS[index])
        }
        for (index in ColorTemplate.JOYFUL_COLORS.indices) {
            colors.add(ColorTemplate.JOYFUL_COLORS[index])
        }
        colors.add(ColorTemplate.getHoloBlue())

        set.colors = colors

        val data = PieData(set)
        data.setValueTextSize(11f)
        data.setValueTextColor(context.resources.getColor(R.color.chart_background))

        mChart.data = data

    }

    protected fun buildEntries(): ArrayList<PieEntry> {
        val labels = getLabels()
        val values = getValues()

        // Subclasses must filter both lists the same way; any difference in length throws here
        // before any entry is built.
        if (labels.size != values.size)
            throw IllegalArgumentException("Labels and Values should have the same size")

        val valueList = ArrayList<PieEntry>()

        for (i in labels.indices) {
            // Entries are paired by index, so label i always names value i.
            valueList.add(PieEntry(values[i], truncateLabel(labels[i], 16)))
        }

        return valueList
    }

    private fun truncateLabel(label: String, length: Int): String {
        // A label is cut only when it is longer than length. With length 16, a 20-character label
        // keeps its first 15 characters plus the ellipsis, giving 16 characters. A label of
        // exactly 16 characters is kept whole.
        return if (label.length > length) label.substring(0, length - 1) + "\u2026" else label
    }

    protected abstract fun configure(mChart: PieChart, context: Context)

    abstract fun getValues(): List<Float>

    protected abstract fun getLabels(): List<String>

}
