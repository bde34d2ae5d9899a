/*
 * Builds a RecyclerView list where each entry of viewIds becomes one card holding a statistics
 * chart for the current fishing trip. The DAOs are injected while the adapter is being
 * constructed, so they are filled before any row is bound. onCreateViewHolder inflates the same
 * card layout for every row. bind then picks a chart by id, sets the card title, and reads the
 * trip's catches and the active rod count fresh on every bind. Charts with no data are replaced by
 * a centred message, and tapping the card opens StatisticsFragment for the same id.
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
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters
import com.zalmevo.carpio.gui.general.slidingmenu.Action
import com.zalmevo.carpio.gui.statistics.StatisticsFragment
import com.zalmevo.carpio.gui.statistics.charts.AverageBytesPerHourChart
import com.zalmevo.carpio.gui.statistics.charts.CatchesPerDateChart
import com.zalmevo.carpio.gui.statistics.charts.CatchesPerHourChart
import com.zalmevo.carpio.gui.statistics.charts.CatchesPerRodChart
import com.zalmevo.carpio.gui.statistics.charts.KgPerDateChart
import com.zalmevo.carpio.gui.statistics.charts.KgPerRodChart
import com.zalmevo.carpio.gui.statistics.charts.TopBaitsChart
import com.zalmevo.carpio.gui.util.FragmentController
import com.zalmevo.carpio.gui.util.inflateView
import javax.inject.Inject

/**
 * The order of viewIds sets the order of the cards; activity supplies resources, strings and the
 * navigation target for every row.
 */
class StatisticsAdapter(private val viewIds: List<Int>,
                        val activity: FragmentActivity) : RecyclerView.Adapter<StatisticsAdapter.Holder>() {

    /**
     * The three DAOs are lateinit and assigned by the inject call in init; reading one that was
     * never assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fishingTripDao: FishingTripDao
    @Inject
    lateinit var catchDao: CatchDao
    @Inject
    lateinit var generalSettingDao: GeneralSettingDao

    init {
        // This runs in the constructor, so the fields are set before RecyclerView can call
        // onBindViewHolder.
        CarpIOApplication.getInstance().component.inject(this)
    }

    /**
     * The row layout does not depend on the id; bind adds the chart into viewLayout afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = parent.inflateView(R.layout.list_item_statistics)
        return Holder(itemView)
    }

    /**
     * The id stored at this position decides which chart the recycled holder shows.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(viewIds[position])
    }

    override fun getItemCount(): Int {
        return viewIds.size
    }

    /**
     * This TextView replaces a chart that has nothing to plot. Its MATCH_PARENT layout params
     * matter because bind sets a height on the view's layoutParams.
     */
    fun createEmptyView(context: Context): TextView {
        val txtInfo = TextView(context)
        txtInfo.text = context.resources.getString(R.string.add_trip_for_statistics)
        txtInfo.layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        txtInfo.gravity = Gravity.CENTER
        return txtInfo
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each bind queries the current trip and the rod counters again, so a rebind shows the
         * latest data.
         */
        fun bind(id: Int) {
            val currentTrip = fishingTripDao.getCurrentTrip()
            val tripCatches = currentTrip.getCatchesAscendingDate()
            val rodCount = RodCounters.getInstance().getActiveCounters().size
            // getDimension returns pixels as a Float; toInt truncates it for the height assignment
            // below.
            val chartHeight = activity.resources.getDimension(R.dimen.dimen_chart_100).toInt()
            // The same action goes to the chart constructor and to the row click, so both open
            // StatisticsFragment for this id.
            val previewAction = object : Action {
                override fun run() {
                    FragmentController.getInstance().navigateTo(activity, StatisticsFragment.newInstance(id))
                }
            }

            // Every branch sets txtTitle before building its view. Ids 11 and 7 always build a
            // chart, while the other ids fall back to the empty view when there is no data.
            val chartView: View? = when(id) {
                11 -> {
                    val title: TextView = itemView.findViewById(R.id.txtTitle)
                    title.text = activity.getString(R.string.statistics_average_bytes_per_hour)
                    AverageBytesPerHourChart(tripCatches, previewAction).createView(activity)
                }

                4 -> {
                    val title: TextView = itemView.findViewById(R.id.txtTitle)
                    title.text = activity.getString(R.string.statistics_avg_kg_per_date)
                    val unitSystemLabel = generalSettingDao.getUnitSystemLabel()
                    val averageKgPerDateChart = KgPerDateChart(tripCatches, unitSystemLabel, previewAction)
                    if (averageKgPerDateChart.getValues().isEmpty()) {
                        createEmptyView(activity)
                    } else {
                        averageKgPerDateChart.createView(activity)
                    }
                }

                5 -> {
                    val title: TextView = itemView.findViewById(R.id.txtTitle)
                    title.text = activity.getString(R.string.statistics_average_kg_per_rod)
                    val rodCountToUse = rodCount
                    val unitSystemLabel = generalSettingDao.getUnitSystemLabel()
                    val avgKgPerRodChart = KgPerRodChart(tripCatches, rodCountToUse, unitSystemLabel, previewAction)
                    // Per-rod values count as empty when every entry is zero. For example, [0f,
                    // 0f, 0f] for three rods with no catches gives a count of 0 and shows the
                    // empty view; an empty list does the same.
                    if (avgKgPerRodChart.getValues().count { it != 0f } == 0) {
                        createEmptyView(activity)
                    } else {
                        avgKgPerRodChart.createView(activity)
                    }
                }

                3 -> {
                    val title: TextView = itemView.findViewById(R.id.txtTitle)
                    title.text = activity.getString(R.string.statistics_avg_catches_per_date)
                    val catchesPerDateChart = CatchesPerDateChart(tripCatches, previewAction)
                    if (catchesPerDateChart.getValues().isEmpty()) {
                        createEmptyView(activity)
                    } else {
                        catchesPerDateChart.createView(activity)
                    }
                }

                6 -> {
                    val title: TextView = itemView.findViewById(R.id.txtTitle)
                    title.text = activity.getString(R.string.statistics_avg_catches_per_rod)

                    val averageCatchesPerRodChart = CatchesPerRodChart(tripCatches, rodCount, previewAction)
                    if (averageCatchesPerRodChart.getValues().count { it != 0f } == 0) {
                        createEmptyView(activity)
                    } else {
                        averageCatchesPerRodChart.createView(activity)
                    }
                }

                1 -> {
                    val title: TextView = itemView.findViewById(R.id.txtTitle)
                    title.text = activity.getString(R.string.statistics_top_baits)
                    // This branch tests the catch list itself rather than the chart values.
                    if (tripCatches.isEmpty()) {
                        createEmptyView(activity)
                    } else {
                        TopBaitsChart(5, tripCatches, previewAction).createView(activity)
                    }
                }

                7 -> {
                    val title: TextView = itemView.findViewById(R.id.txtTitle)
                    title.text = activity.getString(R.string.statistics_average_catches_per_hour)
                    CatchesPerHourChart(tripCatches, previewAction).createView(activity)
                }
                else -> null!!
            }

            // Holders are recycled, so the previous chart must be removed; otherwise each rebind
            // would stack another view into the same card.
            itemView.findViewById<LinearLayout>(R.id.viewLayout).removeAllViews()
            // The chart and the empty view both get the fixed chart_100 height.
            chartView!!.layoutParams.height = chartHeight
            itemView.findViewById<LinearLayout>(R.id.viewLayout).addView(chartView)
            itemView.findViewById<LinearLayout>(R.id.viewLayout).invalidate()

            // A tap anywhere on the card runs the same navigation as the chart's own action.
            itemView.setOnClickListener { previewAction.run() }
        }
    }
}
