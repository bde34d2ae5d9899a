/*
 * Turns catches into a pie chart of total weight per date chunk. The chunk list is built once at
 * construction, and every call to getValues or getLabels recomputes CatchStatistics for each
 * chunk. Chunks whose total weight is zero are left out of both lists by the same test, which
 * keeps each date label paired with its weight.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.PieChart
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.CatchStatistics
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunk
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunkList
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueFormatter
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueSelectedListener
import com.zalmevo.carpio.util.DateUtils
import java.util.LinkedList

class KgPerDateChart(catches: List<Catch>,
                     private val weightLabel: String,
                     private val previewModeAction: Action? = null) : AbstractPieChart() {

    /**
     * Grouping into date chunks happens once, when the chart object is created.
     */
    private val chunks: List<DateChunk<Catch>> = DateChunkList(catches).chunks

    override fun getValues(): List<Float> {
        val list = LinkedList<Float>()
        chunks.forEach { chunk ->
            val floatWeight = CatchStatistics(chunk.activities).totalWeight.toFloat()
            // Example: chunk weights 2.5, 0 and 4 give values [2.5, 4] and only two date labels.
            if (floatWeight != 0f) {
                list.add(floatWeight)
            }
        }
        return list
    }

    override fun getLabels(): List<String> {
        val list = LinkedList<String>()
        chunks.forEach { chunk ->
            if (CatchStatistics(chunk.activities).totalWeight.toFloat() != 0f) {
                list.add(DateUtils.formatMediumDate(chunk.date))
            }
        }
        return list
    }

    override fun configure(pieChart: PieChart, context: Context) {
        pieChart.setOnChartValueSelectedListener(MyPieChartValueSelectedListener(weightLabel, previewModeAction))

        // pieChart.data must already be set before configure is called.
        pieChart.data.setValueFormatter(MyPieChartValueFormatter(weightLabel))
    }
}
