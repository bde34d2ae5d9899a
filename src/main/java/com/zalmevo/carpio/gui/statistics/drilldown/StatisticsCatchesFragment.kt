/*
 * Shows the statistics of one HourChunk of catches: the caller passes the chunk in through
 * setCatchHourChunk, then onViewCreated asks StatisticsViewBuilder for a layout of that chunk and
 * appends it to the scroll view.
 */
package com.zalmevo.carpio.gui.statistics.drilldown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.statistics.chunks.impl.HourChunk
import com.zalmevo.carpio.gui.BaseFragment
import com.zalmevo.carpio.gui.util.inflateView
import kotlinx.android.synthetic.main.fragment_drilldown_catches.*

class StatisticsCatchesFragment : BaseFragment() {

    // Held only in memory and not written to the instance state, so a recreated fragment has it
    // unset and shows no chunk layout.
    private lateinit var catchHourChunk: HourChunk<Catch>

    // The container must be non-null; the !! throws otherwise.
    override fun onCreateView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View = container!!.inflateView(R.layout.fragment_drilldown_catches)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // The builder works against the hosting activity.
        val statisticsViewBuilder = StatisticsViewBuilder(this.activity)
        if (::catchHourChunk.isInitialized) {
            scrollView.addView(statisticsViewBuilder.createChunkLayout(catchHourChunk))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Must be called before the view is created. onViewCreated reads catchHourChunk, and adds no
    // chunk layout while it is unset.
    fun setCatchHourChunk(catchHourChunk: HourChunk<Catch>) {
        this.catchHourChunk = catchHourChunk
    }

}
