/*
 * Builds the data for a grouped bar chart with one group of values per date chunk, each group
 * holding 24 hourly catch counts. getValueSets and getLabels iterate the same chunk list in the
 * same order, so value set i belongs to the date label i. collectHourCounts starts from a map
 * keyed by the hours 0 to 23. For each hour it adds 1 for every catch in the chunk whose isOnHour
 * is true for that hour. customizeChart attaches the selection listener and a formatter for
 * non-zero values.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.BarChart
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunk
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunkList
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyBarChartValueSelectedListener
import com.zalmevo.carpio.gui.statistics.charts.custom.NonZeroVisibleValueFormatter
import com.zalmevo.carpio.gui.util.ArrayUtils
import com.zalmevo.carpio.util.DateUtils

class CatchesPerHourChart(catches: List<Catch>) : AbstractGroupedBarChart() {

    /**
     * The chunks are built once from the catches and shared by getValueSets and getLabels.
     */
    private var dateChunks: DateChunkList<Catch> = DateChunkList(catches)
    private var previewAction: Action? = null

    constructor(catches: List<Catch>, previewAction: Action) : this(catches) {

        this.previewAction = previewAction
    }

    override fun getValueSets(): List<Collection<Float>> {
        val values = ArrayList<Collection<Float>>()
        val chunkList = dateChunks.chunks

        for (chunk in chunkList) {
            val hourValues = collectHourCounts(chunk)
            values.add(hourValues)
        }

        return values
    }

    override fun getLabels(): List<String> {
        val labels = ArrayList<String>()
        val chunks = dateChunks.chunks
        for (chunk in chunks) {
            labels.add(DateUtils.formatMediumDate(chunk.date))
        }

        return labels
    }

    /**
     * The same 24 hour keys as in the per-hour bar chart base class.
     */
    private fun hours(): FloatArray = floatArrayOf(0f, 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 20f, 21f, 22f, 23f)

    protected fun zeroValuesMap(): LinkedHashMap<Float, Float> {
        return ArrayUtils.createFloatKeyMap(hours())
    }

    private fun collectHourCounts(chunk: DateChunk<Catch>): Collection<Float> {
        val values = zeroValuesMap()

        for (hour in values.keys) {
            for (fishingActivity in chunk.activities) {
                if (fishingActivity.isOnHour(hour.toDouble())) {
                    // Example: if isOnHour is true at hour 6 for two catches in the chunk, that
                    // key ends at 2, while hours with no match keep their starting value.
                    values[hour] = values[hour]!! + 1f
                }
            }
        }

        // The values are returned in the map's key order, which fixes which hour each bar in the
        // group stands for.
        return values.values
    }

    override fun customizeChart(mChart: BarChart, context: Context) {
        val id = MyBarChartValueSelectedListener(previewAction)
        mChart.setOnChartValueSelectedListener(id)

        mChart.data.setValueFormatter(NonZeroVisibleValueFormatter())
    }

}
