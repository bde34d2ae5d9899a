/*
 * Adapter for an expandable list whose groups are the date chunks of the given catches and whose
 * children are hour chunks rebuilt from each date's catches. Group rows show the date with catch
 * count and total, average and biggest weight. Child rows show the hour range, count, total weight
 * and the unit label from settings. Tapping a child row opens StatisticsCatchesFragment for that
 * hour through FragmentController. Ids are the positions themselves.
 */
package com.zalmevo.carpio.gui.statistics.drilldown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.GeneralSettingDao
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.CatchStatistics
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunk
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunkList
import com.zalmevo.carpio.db.model.statistics.chunks.impl.HourChunk
import com.zalmevo.carpio.db.model.statistics.chunks.impl.HourChunkList
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity
import com.zalmevo.carpio.gui.util.FragmentController
import com.zalmevo.carpio.util.DateUtils
import com.zalmevo.carpio.util.TimeUtils
import javax.inject.Inject

class StatisticsExpandableAdapter(private val activity: BaseActivity, dateChunks: DateChunkList<Catch>) :
        BaseExpandableListAdapter() {

    @Inject
    lateinit var generalSettingDao: GeneralSettingDao

    init {
        // Injection in init fills generalSettingDao before any child view reads the unit label.
        CarpIOApplication.getInstance().component.inject(this)
    }

    /**
     * The chunk list is taken once at construction and is not rebuilt afterwards.
     */
    private val dateChunks: List<DateChunk<Catch>> = dateChunks.chunks

    override fun areAllItemsEnabled(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Ids are positions, and the group list is fixed after construction, so a given position keeps
     * its id.
     */
    override fun hasStableIds(): Boolean = true

    fun getDateChunk(position: Int): DateChunk<Catch> = this.dateChunks[position]

    /**
     * Hour chunks are recomputed from the date's catches on every call, so getChildrenCount,
     * getChild and getChildView each build a fresh HourChunkList, and child positions index that
     * list's chunks in its order.
     */
    fun getHourChunk(parentPosition: Int, childPosition: Int): HourChunk<Catch> {
        val dateChunk: DateChunk<Catch> = this.dateChunks[parentPosition]
        val hourChunks: HourChunkList<Catch> = HourChunkList(dateChunk.activities)
        return hourChunks.chunks[childPosition]
    }

    override fun getGroupCount(): Int = this.dateChunks.size

    override fun getChildrenCount(position: Int): Int {
        val dateChunk = this.dateChunks[position]
        val hourChunkList = HourChunkList<Catch>(dateChunk.activities)
        return hourChunkList.chunks.size
    }

    override fun getGroup(position: Int): Any = getDateChunk(position)

    override fun getChild(groupPosition: Int, childPosition: Int): Any = getHourChunk(groupPosition, childPosition)

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * The child id is the child position alone, so the first child of every group has id 0.
     */
    override fun getChildId(parentPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, departureView: View?, parent: ViewGroup): View {
        val dateChunk: DateChunk<Catch> = getDateChunk(groupPosition)
        val statistics = CatchStatistics(dateChunk.activities)
        // Reuses the recycled view when given; otherwise it inflates the group layout without
        // attaching it, leaving attachment to the list.
        val view: View = departureView ?: (activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.super_compact_date_statistics_item_view, parent, false)

        (view.findViewById(R.id.txtDate) as TextView).text = DateUtils.formatMediumDate(dateChunk.date)
        setTextViewText(view, R.id.txtCatchCount, "${statistics.catchCount}")
        setTextViewText(view, R.id.txtTotalWeight, "${statistics.totalWeight}")
        setTextViewText(view, R.id.txtAverageWeight, "${statistics.averageWeight}")
        setTextViewText(view, R.id.txtBiggestWeight, "${statistics.biggestWeight}")

        return view
    }

    private fun setTextViewText(view: View, resId: Int, text: String) {
        val textView = view.findViewById(resId) as TextView
        textView.text = text
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, departureView: View?,
                              parent: ViewGroup): View {
        val hourChunk: HourChunk<Catch> = getHourChunk(groupPosition, childPosition)
        // As in the group view, a recycled row is reused and only its texts and click listener are
        // refreshed.
        val view: View = departureView ?: (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater).inflate(R.layout.compact_hour_statistics_item_view, parent, false)
        // Statistics here cover only the catches in this hour chunk, not the whole date.
        val statistics = CatchStatistics(hourChunk.activities)

        (view.findViewById(R.id.txtHourPeriod) as TextView).text = TimeUtils.hourRange(hourChunk.number)
        (view.findViewById(R.id.txtHourCatchCount) as TextView).text = "${statistics.catchCount}"
        (view.findViewById(R.id.txtTotalWeight) as TextView).text = "${statistics.totalWeight}"
        (view.findViewById(R.id.txtHourWeightUnit) as TextView).text = generalSettingDao.getUnitSystemLabel()

        (view.findViewById(R.id.parentLayout) as LinearLayout).setOnClickListener {
            // The listener is set again on each bind and captures this bind's hour chunk, so a
            // recycled row opens the chunk it currently shows.
            val statisticsCatchesFragment = StatisticsCatchesFragment().apply {
                // The chunk has to be set before navigation, so it is present when the new
                // fragment's view is created.
                setCatchHourChunk(hourChunk)
            }

            FragmentController.getInstance().navigateTo(activity, statisticsCatchesFragment)
        }
        return view
    }
}
