/*
 * Fills a RecyclerView with one chart card per id in viewIds, building each card in Holder.bind.
 * Each bind collects catches from the trips picked by selectedTripId and year. It then builds the
 * chart for that id and swaps it into the card's container. The chart and the whole row share one
 * action that opens GeneralStatisticsFragment with the id, trip id and year. selectedTripId and
 * year are mutable and are read at bind and click time, so rows already bound keep their old
 * charts until they are rebound.
 */
package com.zalmevo.carpio.gui.statistics.adapter

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.CatchDao
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.db.dao.GeneralSettingDao
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.FishingTrip
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.GeneralStatisticsFragment
import com.zalmevo.carpio.gui.statistics.charts.AverageBytesPerHourChart
import com.zalmevo.carpio.gui.statistics.charts.HoursPerYearChart
import com.zalmevo.carpio.gui.statistics.charts.TopBaitsChart
import com.zalmevo.carpio.gui.util.FragmentController
import com.zalmevo.carpio.gui.util.inflateView
import javax.inject.Inject

class GeneralStatisticsAdapter(
        private val viewIds: List<Int>,
        val activity: FragmentActivity,
        var selectedTripId: Int = 0,
        var year: String = "2008"
) : RecyclerView.Adapter<GeneralStatisticsAdapter.Holder>() {

    @Inject
    lateinit var fishingTripDao: FishingTripDao

    @Inject
    lateinit var catchDao: CatchDao

    @Inject
    lateinit var generalSettingDao: GeneralSettingDao

    /**
     * A centred placeholder that fills its parent, used for ids 8 and 9 when no catches match. Its
     * layoutParams must be set here, because bind overwrites their height.
     */
    fun createEmptyView(context: Context): TextView {
        return TextView(context).apply {
            text = context.resources.getString(R.string.empty)
            layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }
    }

    /**
     * There is one row per entry, so a repeated id gives a repeated card.
     */
    override fun getItemCount(): Int = viewIds.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(viewIds[position])
    }

    init {
        // Runs at construction, so the DAOs are injected before any bind can use them.
        CarpIOApplication.getInstance().component.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflateView(R.layout.item_statistics_container_layout))
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(viewId: Int) {
            val dimension = R.dimen.advice_statistics_view_height
            // getDimension returns pixels as a float, and toInt truncates them.
            val viewHeight = activity.resources.getDimension(dimension).toInt()

            val trips: List<FishingTrip>

            // 0 means no selection and takes every trip; any other value is passed to
            // getTripsByLocationOrAll.
            if (selectedTripId != 0) {
                trips = fishingTripDao.getTripsByLocationOrAll(selectedTripId)
            } else {
                // all trips
                trips = fishingTripDao.allTrips
            }

            val catches = ArrayList<Catch>()

            for (trip in trips) {
                // "-" takes all of a trip's catches. Any other year must be numeric, or parseInt
                // throws NumberFormatException. Catches are appended trip by trip in the order the
                // trips are returned.
                if ("-" == year) {
                    // All Years
                    catches.addAll(trip.catchesAscendingDate)
                } else {
                    catches.addAll(catchDao.getByTripAndDate(trip.id, Integer.parseInt(year)))
                }
            }

            // The action captures viewId, but it reads selectedTripId and year when it runs, so a
            // click uses their values at that moment.
            val generalPreviewAction = object : Action {
                override public fun run() {
                    GeneralStatisticsFragment.newInstance(viewId, selectedTripId, year).let {
                        FragmentController.getInstance().navigateTo(activity, it)
                    }
                }
            }

            // Ids 8 and 9 depend on the collected catches; id 10 ignores them and always charts
            // the DAO's yearly totals. Any other id throws, so viewIds may hold only these three
            // ids.
            val chart: View = when (viewId) {
                8 -> {
                    itemView.findViewById<TextView>(R.id.txtTitle).text = activity.getString(R.string.pref_fav_baits)
                    if (catches.isEmpty()) createEmptyView(activity)
                    else {
                        TopBaitsChart(5, catches, generalPreviewAction).createView(activity)
                    }
                }
                9 -> {
                    itemView.findViewById<TextView>(R.id.txtTitle).text = activity.getString(R.string.pref_trip_statistics_ABPH)
                    if (catches.isEmpty()) createEmptyView(activity)
                    else {
                        AverageBytesPerHourChart(catches, generalPreviewAction).createView(activity)
                    }
                }
                10 -> {
                    itemView.findViewById<TextView>(R.id.txtTitle).text = activity.getString(R.string.pref_hours_per_year)
                    val yearlyTotals = fishingTripDao.getYearlyTotals()
                    HoursPerYearChart(yearlyTotals, generalPreviewAction).createView(activity)
                }
                else -> throw NullPointerException()
            }

            // Holders are recycled, so the previous chart must be removed first; otherwise a
            // reused row would show the old and new charts together.
            itemView.findViewById<LinearLayout>(R.id.viewLayout).removeAllViews()
            // Every card is forced to the same fixed height, whatever the chart or placeholder
            // asked for.
            chart.layoutParams.height = viewHeight
            itemView.findViewById<LinearLayout>(R.id.viewLayout).addView(chart)
            itemView.findViewById<LinearLayout>(R.id.viewLayout).invalidate()

            // Tapping anywhere on the row triggers the same navigation as the chart's own action.
            itemView.setOnClickListener { generalPreviewAction.run() }
        }

    }
}
