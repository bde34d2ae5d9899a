/*
 * Builds a bar chart of how many catches each rod has, for rods 0 up to rodCount - 1, as counted
 * by RodStatistics. getValues and getLabels both loop over the same index range, so they always
 * have equal length. A rodCount of 0 gives two empty lists. The labels count rods from 1, so
 * rodCount 3 gives indices 0, 1 and 2, shown as rods 1, 2 and 3. customizeChart attaches the
 * selection listener and a formatter for non-zero values.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.RodStatistics
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyBarChartValueSelectedListener
import com.zalmevo.carpio.gui.statistics.charts.custom.NonZeroVisibleValueFormatter
import java.util.LinkedList

class CatchesPerRodChart(catches: List<Catch>, private val rodCount: Int) : AbstractBarChart() {
    private val rodStatistics: RodStatistics
    private var previewAction: Action? = null

    init {
        // The statistics are computed once here from the catch list passed to the constructor.
        rodStatistics = RodStatistics(catches)
    }

    constructor(catches: List<Catch>, rodCount: Int, previewAction: Action) : this(catches, rodCount) {

        this.previewAction = previewAction
    }

    override fun getValues(): Collection<Float> {
        val values = LinkedList<Float>()
        for (i in 0 until rodCount) {
            // Index i is zero-based here, while its label shows i + 1.
            values.add(rodStatistics.getCatchesForRod(i).toFloat())
        }

        return values
    }

    override fun getLabels(context: Context): Collection<String> {
        val labels = LinkedList<String>()

        for (i in 0 until rodCount) {
            // The rod number is passed to the format string as text.
            labels.add(context.getString(R.string.rod, "" + (i + 1)))
        }

        return labels
    }

    override fun customizeChart(mChart: BarChart, context: Context) {
        val id = MyBarChartValueSelectedListener(previewAction)
        mChart.setOnChartValueSelectedListener(id)

        val valueFormatter = NonZeroVisibleValueFormatter()

        mChart.data.setValueFormatter(valueFormatter)
    }

}
