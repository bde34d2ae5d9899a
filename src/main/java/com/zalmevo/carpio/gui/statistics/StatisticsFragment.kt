/*
 * Shows one chart for the current fishing trip, chosen by statisticsIndex. newInstance stores that
 * index in the arguments bundle through StateSaver, and onCreateView restores it before inflating
 * the chart container. onViewCreated picks the title and chart class by index, gives the chart the
 * trip's catches in ascending date order and adds the chart's view to chartLayout. Only indexes 1,
 * 3 to 7 and 11 are handled; any other index throws.
 */
package com.zalmevo.carpio.gui.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters
import com.zalmevo.carpio.gui.BaseFragment
import com.zalmevo.carpio.gui.statistics.charts.AverageBytesPerHourChart
import com.zalmevo.carpio.gui.statistics.charts.CatchesPerDateChart
import com.zalmevo.carpio.gui.statistics.charts.CatchesPerHourChart
import com.zalmevo.carpio.gui.statistics.charts.CatchesPerRodChart
import com.zalmevo.carpio.gui.statistics.charts.KgPerDateChart
import com.zalmevo.carpio.gui.statistics.charts.KgPerRodChart
import com.zalmevo.carpio.gui.statistics.charts.TopBaitsChart
import com.zalmevo.carpio.gui.util.inflateView
import javax.inject.Inject

/**
 * Fragment showing a single statistics chart for the active fishing trip,
 * chosen by the statistics index.
 */
class StatisticsFragment : BaseFragment() {

    @Inject
    lateinit var fishingTripDao: FishingTripDao

    /**
     * The default 0 has no branch in onViewCreated, so the fragment must be created through
     * newInstance with a handled index.
     */
    @field:State
    var statisticsIndex = 0

    companion object {
        /**
         * Saving the index with StateSaver into the arguments puts it in the same format that
         * onCreateView later restores.
         */
        fun newInstance(index: Int): StatisticsFragment {
            val fragment = StatisticsFragment()
            fragment.statisticsIndex = index
            val state = Bundle()
            StateSaver.saveInstanceState(fragment, state)
            fragment.arguments = state
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before onViewCreated reads fishingTripDao.
        CarpIOApplication.getInstance().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Restored before the view is built, so onViewCreated sees the index chosen in newInstance
        // or the saved one.
        StateSaver.restoreInstanceState(this, getRestoreBundle(savedInstanceState))

        lockDrawer()

        return container!!.inflateView(R.layout.fragment_charts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The active rod count is only used by the two per-rod charts.
        val rodCount = RodCounters.getInstance().activeCounters.size
        val currentTrip = fishingTripDao.currentTrip

        val chart: View
        // Read once and shared by every branch, so each chart gets the same catches in ascending
        // date order.
        val catchesAscendingDate = currentTrip.getCatchesAscendingDate()
        when (statisticsIndex) {
            1 -> {
                setTitle(getString(R.string.section_title_top_baits), true)
                chart = TopBaitsChart(5, catchesAscendingDate).createView(activity)
            }

            3 -> {
                setTitle(getString(R.string.section_title_catches_per_date), true)
                chart = CatchesPerDateChart(catchesAscendingDate).createView(activity)
            }

            4 -> {
                setTitle(getString(R.string.section_title_weight_per_date), true)
                // The unit system label from the settings is passed to the chart for its weight
                // labels.
                val weightLabel = generalSettingDao.unitSystemLabel
                chart = KgPerDateChart(catchesAscendingDate, weightLabel).createView(activity)
            }

            5 -> {
                setTitle(getString(R.string.section_title_weight_per_rod_number), true)
                val weightLabel = generalSettingDao.unitSystemLabel
                chart = KgPerRodChart(catchesAscendingDate, rodCount, weightLabel).createView(activity)
            }

            6 -> {
                setTitle(getString(R.string.section_title_catches_per_rod_number), true)
                chart = CatchesPerRodChart(catchesAscendingDate, rodCount).createView(activity)
            }

            7 -> {
                setTitle(getString(R.string.section_title_catches_per_hour), true)
                chart = CatchesPerHourChart(catchesAscendingDate).createView(activity)
            }

            11 -> {
                setTitle(getString(R.string.catches_per_hour), true)
                chart = AverageBytesPerHourChart(catchesAscendingDate).createView(activity)
            }

            else -> throw NullPointerException()
        }

        // The chart view is created in code and appended to chartLayout in the fragment_charts
        // layout.
        getView()!!.findViewById<LinearLayout>(R.id.chartLayout).addView(chart)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so statisticsIndex is written into the same outState bundle.
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
