/*
 * Labels axis positions with strings from the collection, truncating each axis value to an index,
 * so 2.9 shows the third element.
 */
package com.zalmevo.carpio.gui.statistics.charts.custom

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class CollectionAxisValueFormatter(private val elements: Collection<String>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String = elements.elementAt(value.toInt())

}
