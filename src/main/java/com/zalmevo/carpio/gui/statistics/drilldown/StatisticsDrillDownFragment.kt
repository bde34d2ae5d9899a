/*
 * Lists the current fishing trip's catches grouped by date in an expandable list, optionally
 * limited to one rod. The daos are injected in onCreate. onViewCreated then loads the catches,
 * wraps them in a DateChunkList and hands that to StatisticsExpandableAdapter, whose groups are
 * dates and whose children are hours. The rod filter comes from setFilterId before display and is
 * kept across recreation through the saved instance state.
 */
package com.zalmevo.carpio.gui.statistics.drilldown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.CatchDao
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.chunks.impl.DateChunkList
import com.zalmevo.carpio.gui.BaseFragment
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity
import com.zalmevo.carpio.gui.util.inflateView
import kotlinx.android.synthetic.main.fragment_drilldown_date.*
import javax.inject.Inject

class StatisticsDrillDownFragment : BaseFragment() {

    @Inject
    lateinit var fishingTripDao: FishingTripDao

    @Inject
    lateinit var catchDao: CatchDao

    /**
     * -1 means no rod filter: all of the trip's catches are listed and the default title is kept.
     */
    private var filterId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which reads both daos through buildDateChunks.
        CarpIOApplication.getInstance().component.inject(this)
        // A saved value replaces one set before recreation; with no saved state, the current value
        // stays.
        filterId = savedInstanceState?.getInt("filterId", filterId) ?: filterId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("filterId", filterId)
    }

    override fun onCreateView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View = container!!.inflateView(R.layout.fragment_drilldown_date)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        val dateChunks: DateChunkList<Catch> = buildDateChunks()
        val adapter = StatisticsExpandableAdapter(activity as BaseActivity, dateChunks)
        myExpandableListView.setAdapter(adapter)

        if (filterId != -1) {
            txtTitle.setText(R.string.statistics_by_rod)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must be called before the view is created, since buildDateChunks and the title check read
     * filterId only in onViewCreated.
     */
    fun setFilterId(filterId: Int) {
        this.filterId = filterId
    }

    private fun buildDateChunks(): DateChunkList<Catch> {
        val activeTrip = fishingTripDao.getCurrentTrip()
        val catchList = if (filterId != -1) {
            catchDao.getByTripAndRod(filterId, activeTrip)
        } else {
            activeTrip.catchesAscendingDate
        }
        return DateChunkList(catchList)
    }

}
