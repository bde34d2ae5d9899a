/*
 * Draws a pie chart of how many catches each hookbait produced, limited to the first `limit`
 * entries of a TreeMap from HookbaitStatistics. Values and labels walk the same map in its sort
 * order and stop at the same count, so they stay paired. The legend is hidden when a preview
 * action is supplied.
 */
package com.zalmevo.carpio.gui.statistics.charts

import android.content.Context
import com.github.mikephil.charting.charts.PieChart
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.HookbaitStatistics
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueFormatter
import com.zalmevo.carpio.gui.statistics.charts.custom.MyPieChartValueSelectedListener
import java.util.TreeMap

class TopBaitsChart(private val limit: Int, catches: List<Catch>, private val previewModeAction: Action? = null) : AbstractPieChart() {

    private val hookbaitStatistics = HookbaitStatistics(catches)
    /**
     * The map is read once at construction; its iteration order decides which baits count as the
     * top ones.
     */
    private val catchesPerHookbaitMap: TreeMap<String, Int> = hookbaitStatistics.orderedCatchesPerHookbait

    override fun getValues(): List<Float> {
        var i = 0
        val values = ArrayList<Int>()
        catchesPerHookbaitMap.values.forEach {
            // Post-increment compares the old count, so limit 3 keeps entries 0, 1 and 2; the loop
            // still visits every entry. A limit of 0 or less gives an empty list.
            if (i++ < limit) {
                values.add(it)
            }
        }
        return values.map { it.toFloat() }.toMutableList()
    }

    override fun getLabels(): List<String> {
        var i = 0
        val values = ArrayList<String>()
        // Same order and limit as getValues, so label i names the bait behind value i.
        catchesPerHookbaitMap.keys.forEach {
            if (i++ < limit) {
                values.add(it)
            }
        }
        return values
    }

    override fun configure(pieChart: PieChart, context: Context) {
        pieChart.setOnChartValueSelectedListener(MyPieChartValueSelectedListener(context.getString(R.string.num), context.getString(R.string.catches), previewModeAction))

        pieChart.data.setValueFormatter(MyPieChartValueFormatter(context.getString(R.string.num), context.getString(R.string.catches)))

        // In preview mode, a non-null action, the legend is turned off to leave more room for the
        // pie.
        if (previewModeAction != null) {
            val l = pieChart.legend
            l.isEnabled = false
        }
    }
}
