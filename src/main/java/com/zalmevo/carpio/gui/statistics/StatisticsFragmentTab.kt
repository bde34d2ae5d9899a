/*
 * Shows a statistics list for the trip that fishingTripDao reports as current, or only an empty
 * layout when there is none. onCreate injects the DAO, and onCreateView picks the layout from that
 * null check. onViewCreated repeats the check before filling the list, because recyclerView and
 * txtEmptyView exist only in the statistics layout. The ordered id list handed to
 * StatisticsAdapter decides which rows appear and in what order, and the trip's catch count
 * decides whether the list or the empty text is visible.
 */
package com.zalmevo.carpio.gui.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.filestorage.model.GlobalSettings
import com.zalmevo.carpio.gui.BaseFragment
import com.zalmevo.carpio.gui.statistics.adapter.StatisticsAdapter
import com.zalmevo.carpio.gui.util.RecyclerViewUtils
import com.zalmevo.carpio.gui.util.inflateView
import com.zalmevo.carpio.gui.util.setViewVisible
import kotlinx.android.synthetic.main.fragment_statistics_tab.*
import java.util.LinkedList
import javax.inject.Inject

/**
 * Statistics tab for the active fishing trip.
 */
class StatisticsFragmentTab : BaseFragment() {

    @Inject
    lateinit var fishingTripDao: FishingTripDao

    private lateinit var adapter: StatisticsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onCreateView reads the lateinit fishingTripDao, or
        // that read would throw.
        CarpIOApplication.getInstance().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // without an active fishing trip only the empty view is shown
        saveSettingFromResource(R.string.global_settings_key_statistics)
        setTitleRes(R.string.global_settings_key_statistics, false)
        val view = if (fishingTripDao.currentTrip == null) {
            // The !! throws if the fragment is inflated without a parent container.
            container!!.inflateView(R.layout.fragment_empty_view)
        } else {
            container!!.inflateView(R.layout.fragment_statistics_tab)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same check as onCreateView, so the synthetic views below are touched only when
        // fragment_statistics_tab was inflated.
        if(fishingTripDao.currentTrip!=null) {

            // ids of the statistics views shown in the list
            val recyclerIdList = LinkedList<Int>()
            // Row order follows insertion order: the adapter position matches the list index.
            recyclerIdList.add(1)
            recyclerIdList.add(11)
            recyclerIdList.add(3)
            recyclerIdList.add(4)
            // With rods enabled the list is 1, 11, 3, 4, 5, 6, 7 (seven rows); otherwise it is 1,
            // 11, 3, 4, 7 (five rows).
            if (GlobalSettings.getInstance().isUseRods) {
                recyclerIdList.add(5)
                recyclerIdList.add(6)
            }
            recyclerIdList.add(7)

            adapter = StatisticsAdapter(recyclerIdList, activity)

            RecyclerViewUtils.setupRecyclerView(recyclerView, context)
            recyclerView.adapter = adapter

            // The trip is read again from the DAO, and the !! relies on the null check above.
            val trip = fishingTripDao.currentTrip!!
            val catches = trip.catchesAscendingDate

            // empty view
            txtEmptyView.setViewVisible(catches.size == 0)
            recyclerView.setViewVisible(catches.size != 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
