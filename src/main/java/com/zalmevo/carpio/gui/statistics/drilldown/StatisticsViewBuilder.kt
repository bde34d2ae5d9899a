/*
 * Builds the drill-down view for one hour's catches. createChunkLayout wraps the rows from
 * createChunkRows in a vertical LinearLayout that fills the parent's width. The first row is a
 * header showing the date of the chunk's first catch and the hour range from the chunk number. It
 * is followed by one row per catch with its time, catch type name, weight, unit label and, when
 * present, its hook bait. The settings DAO and the catch types are injected in init from the
 * application component, so both are set before any row is built.
 */
package com.zalmevo.carpio.gui.statistics.drilldown

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.GeneralSettingDao
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunk
import com.zalmevo.carpio.db.model.statistics.chunks.impl.HourChunk
import com.zalmevo.carpio.filestorage.model.CatchTypes
import com.zalmevo.carpio.gui.util.setViewVisible
import com.zalmevo.carpio.util.DateUtils
import com.zalmevo.carpio.util.TimeUtils

import java.util.LinkedList

import javax.inject.Inject

class StatisticsViewBuilder(private val context: Activity) {

    /**
     * Supplies unitSystemLabel, which is written unchanged into every catch row.
     */
    @Inject
    lateinit var generalSettingDao: GeneralSettingDao
    @Inject
    lateinit var catchTypes: CatchTypes

    init {
        // Inject dependencies from the application component
        val app = CarpIOApplication.getInstance()
        app.component.inject(this)
    }

    fun createChunkLayout(chunk: HourChunk<Catch>): LinearLayout {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL

        val rootlp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.layoutParams = rootlp

        val inflater = context.layoutInflater
        val rows = createChunkRows(chunk, inflater)
        // Rows are added in the order createChunkRows returns them, with the header first.
        for (row in rows) {
            root.addView(row)
        }

        return root
    }

    private fun createChunkRows(chunk: HourChunk<Catch>, inflater: LayoutInflater): Collection<View> {
        val result = LinkedList<View>()

        // The chunk must hold at least one catch, because the header date is taken from the first
        // one, wrapped in a DateChunk.
        val firstElement = chunk.activities.get(0)
        val dateChunk = DateChunk(firstElement)

        // The row is inflated with no parent, so the layout_* attributes on the layout's root are
        // not applied; createChunkLayout attaches the row later.
        val headerRow = inflater.inflate(R.layout.statistics_hourchunk_header_row, null, false)
        val dateView = headerRow.findViewById(R.id.timechunk_header_row_date) as TextView
        val hourView = headerRow.findViewById(R.id.timechunk_header_row_hour) as TextView
        hourView.text = TimeUtils.hourRange(chunk.number)
        val dateString = DateUtils.formatMediumDate(dateChunk.date)
        dateView.text = dateString
        result.add(headerRow)


        for (aCatch in chunk.activities) {
            val row = inflater.inflate(R.layout.statistics_hourchunk_catch_row, null, false)

            val timeView = row.findViewById(R.id.chunk_catch_row_time) as TextView
            val time = DateUtils.formatMediumTime(aCatch.catchDate)
            timeView.text = time

            val categoryView = row.findViewById(R.id.chunk_catch_row_category) as TextView
            val category = catchTypes.getCatchTypeName(aCatch, context)
            categoryView.text = category

            (row.findViewById(R.id.chunk_catch_row_weight) as TextView).text = "" + aCatch.weight

            val hbtv = row.findViewById(R.id.chunk_catch_row_hh) as TextView
            val unitView = row.findViewById(R.id.chunk_catch_row_unit) as TextView
            unitView.text = generalSettingDao.unitSystemLabel
            val bait = aCatch.hookBait
            val hasHookBait = (bait != null)

            // The bait view is hidden when the catch has no hook bait, and its text is filled in
            // only when a bait exists.
            hbtv.setViewVisible(hasHookBait)

            if (hasHookBait) {
                hbtv.text = bait!!.getDisplayString(false, null)
            }

            result.add(row)
        }

        return result
    }

}
