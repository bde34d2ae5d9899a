/*
 * Shows a toast with a pie slice's label, its whole-number value and a singular or plural ending
 * when a slice is selected, and runs the optional action when the selection is cleared.
 */
package com.zalmevo.carpio.gui.statistics.charts.custom

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.util.Toaster

class MyPieChartValueSelectedListener(private val singleValueEnding: String?,
                                      private val pluralValueEnding: String?,
                                      private val action: Action?) : OnChartValueSelectedListener {

    /**
     * Uses one ending for both singular and plural.
     */
    constructor(singleValueEnding: String, action: Action?) : this(singleValueEnding, singleValueEnding, action)

    override fun onValueSelected(entry: Entry?, h: Highlight) {
        if (entry != null) {
            // Selections are expected to come from a pie chart; any other Entry type fails this
            // cast.
            val pieEntry = entry as PieEntry
            val intValue: Int = pieEntry.value.toInt()
            var ending = if (intValue == 1 && singleValueEnding != null) " $singleValueEnding" else ""
            // The choice uses the truncated value, so 1.5 counts as 1 and takes the singular
            // ending.
            ending = if (intValue != 1 && pluralValueEnding != null) " $pluralValueEnding" else ending
            Toaster.getInstance().showText("${pieEntry.label} : $intValue$ending")
        }
    }

    override fun onNothingSelected() {
        action?.run()
    }

}
