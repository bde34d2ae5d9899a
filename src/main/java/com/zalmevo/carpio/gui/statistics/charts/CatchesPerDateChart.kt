/*
 * Shows a pie chart with one slice per date chunk that has at least one catch, sized by its catch
 * count and labelled with the chunk's date. The chunks are computed once at construction.
 * getValues and getLabels each walk them in the same order and skip chunks whose count is zero
 * under the same test. This keeps both lists the same length and aligned, which the base class's
 * buildEntries requires. configure attaches a selection listener and a value formatter, both built
 * from the same catch-count and day strings.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.PieChart
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.CatchStatistics
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunk
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunkList
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueFormatter
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueSelectedListener
import com.zalmevo.carpio.util.DateUtils
import java.util.LinkedList

class CatchesPerDateChart(catches: List<Catch>) : AbstractPieChart() {
    private val chunks: List<DateChunk<Catch>>
    private var previewAction: Action? = null

    init {
        // The chunks are built once here and reused by both getValues and getLabels.
        this.chunks = DateChunkList(catches).chunks
    }

    constructor(catches: List<Catch>, previewAction: Action) : this(catches) {

        this.previewAction = previewAction
    }

    override fun getValues(): List<Float> {
        val values = LinkedList<Float>()

        for (chunk in chunks) {
            val catchStatistics = CatchStatistics(chunk.activities)
            val numberOfCatches = catchStatistics!!.catchCount
            // Example: chunks with counts 3, 0 and 5 yield the values [3, 5].
            if (numberOfCatches != 0) values.add(numberOfCatches.toFloat())
        }

        return values
    }

    override fun getLabels(): List<String> {
        val labels = LinkedList<String>()

        for (chunk in chunks) {
            val catchStatistics = CatchStatistics(chunk.activities)
            val numberOfCatches = catchStatistics!!.catchCount
            // This test must match the one in getValues. For counts 3, 0 and 5 only the first and
            // third dates are labelled.
            if (numberOfCatches != 0) labels.add(DateUtils.formatMediumDate(chunk.date))

        }

        return labels
    }

    override fun configure(mChart: PieChart, context: Context) {
        val mPieChartValueSelectedListener = MyPieChartValueSelectedListener(
                context.getString(R.string.number_catches),
                context.getString(R.string.day),
                previewAction)
        mChart.setOnChartValueSelectedListener(mPieChartValueSelectedListener)

        mChart.data.setValueFormatter(MyPieChartValueFormatter(
                context.getString(R.string.number_catches),
                context.getString(R.string.day)))
    }
}
