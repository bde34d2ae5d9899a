/*
 * Formats chart values as whole numbers followed by a singular or plural ending, chosen by the
 * exact float value.
 */
package com.zalmevo.carpio.gui.statistics.charts.custom

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The plural ending defaults to the singular one when omitted.
 */
class MyPieChartValueFormatter(private val singleValueEnding: String?,
                               private val pluralValueEnding: String? = singleValueEnding) : IValueFormatter {

    override fun getFormattedValue(value: Float, entry: Entry, index: Int, viewPortHandler: ViewPortHandler): String {
        val intValue: Int = value.toInt()
        var ending = if (value == 1f && singleValueEnding != null) " $singleValueEnding" else ""
        // Any value other than exactly 1f takes the plural ending, so 1.5 prints "1" with the
        // plural ending; a null ending adds nothing.
        ending = if (value != 1f && pluralValueEnding != null) " $pluralValueEnding" else ending
        return "$intValue$ending"
    }

}
