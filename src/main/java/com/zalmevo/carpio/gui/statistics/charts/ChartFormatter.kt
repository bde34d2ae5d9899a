/*
 * Holds stateless helpers that give MPAndroidChart pie and bar charts, their axes and their
 * legends a shared look, with text colours read from the app's colour resources through the given
 * Context. The style methods only set properties and do not touch chart data. setBarChartData is
 * the exception: it either swaps the values of an existing first data set or builds and attaches a
 * new BarData, so the styling it applies (colours, text size, bar width) takes effect only on the
 * first call for a chart.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowManager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zalmevo.carpio.R

object ChartFormatter {

    fun applyPieChartStyle(pieChart: PieChart, context: Context) {
        // Replaces any existing layout params with WRAP_CONTENT in both directions.
        pieChart.layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pieChart.description.isEnabled = false
        // Extra padding around the pie in dp, in left, top, right, bottom order, so the top gets
        // twice the room of the other sides.
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        // Friction lies in [0, 1); 0.95 lets a flung pie keep spinning for a while before it
        // stops.
        pieChart.dragDecelerationFrictionCoef = 0.95f

        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.TRANSPARENT)

        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)

        // The hole takes 58% of the radius and the translucent ring reaches 61%, so a white band
        // about 3% wide shows at alpha 110 of 255.
        pieChart.holeRadius = 58f
        pieChart.transparentCircleRadius = 61f

        pieChart.rotationAngle = 0f
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true

        pieChart.setEntryLabelColor(context.resources.getColor(R.color.black))
        pieChart.setEntryLabelTextSize(12f)
    }

    fun applyBarChartStyle(mChart: BarChart) {
        mChart.layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mChart.setDrawBarShadow(false)
        mChart.setDrawValueAboveBar(true)
        mChart.description.isEnabled = false
        // Value labels are drawn only while fewer than 60 entries are visible.
        mChart.setMaxVisibleValueCount(60)
        mChart.setPinchZoom(false)
        mChart.setDrawGridBackground(false)
    }

    /**
     * If the chart already holds data, only the entries of data set 0 are replaced and barColors
     * and context are ignored. Both notify calls are needed so the data recomputes its min/max and
     * the chart recomputes its axes before redrawing.
     */
    fun setBarChartData(mChart: BarChart, yVals1: List<BarEntry>, context: Context, barColors: List<Int>) {
        if (mChart.data != null &&
                mChart.data.dataSetCount > 0) {
            (mChart.data.getDataSetByIndex(0) as BarDataSet).setValues(yVals1)
            mChart.data.notifyDataChanged()
            mChart.notifyDataSetChanged()

        } else {
            // A null label gives the data set no name in the legend.
            val set1 = BarDataSet(yVals1, null)
            set1.setDrawIcons(false)

            set1.setColors(barColors)

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.setValueTextColor(context.resources.getColor(R.color.dialog_text))
            // Bar width is in x-axis units, so with entries one unit apart a 0.1 gap is left
            // between neighbouring bars.
            data.barWidth = 0.9f

            mChart.data = data
        }
    }

    fun styleXAxis(xAxis: XAxis, context: Context) {
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Granularity 1 stops labels at fractional x positions; at most 7 labels are requested.
        xAxis.granularity = 1f
        xAxis.labelCount = 7
        xAxis.textColor = context.resources.getColor(R.color.dialog_text)
    }

    fun styleLeftAxis(leftAxis: YAxis, context: Context) {
        leftAxis.textColor = context.resources.getColor(R.color.dialog_text)
        // With force false, 8 is a target count and the axis may pick a different number to get
        // round steps.
        leftAxis.setLabelCount(8, false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Leaves 15% headroom above the tallest bar while pinning the axis base at zero.
        leftAxis.spaceTop = 15f
        leftAxis.axisMinimum = 0f
    }

    fun styleHorizontalLegend(legend: Legend, context: Context) {
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        // The legend is laid out outside the chart area, which shrinks the drawing area to make
        // room.
        legend.setDrawInside(false)

        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f

        legend.textColor = context.resources.getColor(R.color.dialog_text)
        legend.textSize = 11f

        legend.xEntrySpace = 4f
    }

    fun styleVerticalLegend(legend: Legend, context: Context) {
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(false)
        // Entries are stacked with no vertical gap and 7 units of horizontal space.
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f

        legend.textColor = context.resources.getColor(R.color.dialog_text)
        legend.textSize = 12f
    }

}
