/*
 * Shows axis values as whole numbers truncated toward zero, so 4.8 shows "4" and -1.5 shows "-1".
 */
package com.zalmevo.carpio.gui.statistics.charts.custom

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class IntValueFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String = "${value.toInt()}"

}
