/*
 * Shows one statistics chart, chosen by index, built from the catches of fishing trips filtered by
 * location and year. newInstance stores the three @State fields in the arguments bundle through
 * StateSaver. onCreate injects the DAOs, and onCreateView restores the fields. onViewCreated then
 * queries the DAOs and adds the chart, so it depends on both earlier steps. onSaveInstanceState
 * writes the fields back for recreation.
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
import com.zalmevo.carpio.db.dao.CatchDao
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.gui.BaseFragment
import com.zalmevo.carpio.gui.statistics.charts.AverageBytesPerHourChart
import com.zalmevo.carpio.gui.statistics.charts.HoursPerYearChart
import com.zalmevo.carpio.gui.statistics.charts.TopBaitsChart
import com.zalmevo.carpio.gui.util.inflateView
import javax.inject.Inject

/**
 * Stats screen
 */
class GeneralStatisticsFragment : BaseFragment() {

    @Inject
    lateinit var fishingTripDao: FishingTripDao

    @Inject
    lateinit var catchDao: CatchDao

    /**
     * Zero makes onViewCreated load trips with getPending() instead of filtering by this location.
     */
    @State
    var locationId: Int = 0

    @State
    var statisticsIndex: Int = 0

    /**
     * "-" keeps every catch of each trip. Any other value is passed to Integer.parseInt, which
     * throws NumberFormatException if it is not numeric.
     */
    @State
    var year: String = "-"

    companion object {
        /**
         * The values travel in the arguments bundle because Android recreates fragments through
         * the no-argument constructor, which drops fields set directly.
         */
        fun newInstance(statisticsIndex: Int, locationId: Int, year: String): GeneralStatisticsFragment {
            val fragment = GeneralStatisticsFragment()
            fragment.statisticsIndex = statisticsIndex
            fragment.locationId = locationId
            fragment.year = year
            val args = Bundle()
            StateSaver.saveInstanceState(fragment, args)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit DAOs would throw UninitializedPropertyAccessException in onViewCreated if
        // this injection had not run.
        CarpIOApplication.getInstance().getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // The fields must be restored here, before onViewCreated reads locationId, year and
        // statisticsIndex.
        StateSaver.restoreInstanceState(this, getRestoreBundle(savedInstanceState))
        lockDrawer()
        return container!!.inflateView(R.layout.fragment_statistics_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val catches : ArrayList<Catch> = ArrayList()
        // With year "2019", each trip contributes only catchDao.getByTripAndDate(trip.id, 2019).
        // With "-", it contributes all its catches.
        val trips = if(locationId != 0) fishingTripDao.getTripsByLocationOrAll(locationId) else fishingTripDao.getPending()
        for (trip in trips) {
            if("-" == year)
                catches.addAll(trip.catchesAscendingDate)
            else
                catches.addAll(catchDao.getByTripAndDate(trip.id, Integer.parseInt(year)))
        }

        // Index 10 ignores the collected catches and charts fishingTripDao.getYearlyTotals()
        // directly.
        val chart = when(statisticsIndex)
        {
            8 -> { //Top baits
                setTitle(getString(R.string.stats_top_baits_title), true)
                TopBaitsChart(5, catches).createView(this.activity)
            }
            9 -> { //Average lbs per hour
                setTitle(getString(R.string.stats_avg_time_title), true)
                AverageBytesPerHourChart(catches).createView(this.activity)
            }
            10 -> {
                setTitle(getString(R.string.stats_yearly_totals_title), true)
                HoursPerYearChart(fishingTripDao.getYearlyTotals()).createView(this.activity)
            }
            else -> {
                null!!
            }
        }

        // Adds the built chart under chartLayout in the container layout inflated by onCreateView.
        this.view!!.findViewById<LinearLayout>(R.id.chartLayout).addView(chart)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }
}
