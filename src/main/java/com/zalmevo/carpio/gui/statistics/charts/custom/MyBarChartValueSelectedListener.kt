/*
 * Chart selection listener that ignores value selections and runs the optional action when the
 * selection is cleared.
 */
package com.zalmevo.carpio.gui.statistics.charts.custom

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zalmevo.carpio.gui.general.slidingmenu.Action

class MyBarChartValueSelectedListener(private val action: Action?) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
    }

    override fun onNothingSelected() {
        // With a null action, clearing the selection does nothing.
        action?.run()
    }

}
