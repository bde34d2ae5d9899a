/*
 * Hides zero values by returning an empty label and shows every other value truncated to a whole
 * number, so 2.7 shows "2".
 */
package com.zalmevo.carpio.gui.statistics.charts.custom

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class NonZeroVisibleValueFormatter : IValueFormatter {

    override fun getFormattedValue(value: Float, entry: Entry, index: Int, viewPortHandler: ViewPortHandler): String =
            if (value == 0f) "" else "${value.toInt()}"

}
