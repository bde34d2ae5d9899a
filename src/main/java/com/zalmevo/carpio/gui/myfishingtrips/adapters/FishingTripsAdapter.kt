/*
 * Lists fishing trips in a RecyclerView, one row per trip, showing location, optional description,
 * year, type, total catch weight, start time and duration. The caller supplies the row click and
 * long-click listeners, which are attached once per created view. Bind fills in each row's
 * contents and wires a share action and an open button. The injected DAOs are set in init before
 * any row is bound, because bind reads the unit label and the user profile. Opening a trip makes
 * it the active trip, clears fragment history, restarts the hosting activity and requests the map
 * tab.
 */
package com.zalmevo.carpio.gui.myfishingtrips.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.CarpioAnalytics
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.db.dao.GeneralSettingDao
import com.zalmevo.carpio.db.dao.UserProfileDao
import com.zalmevo.carpio.db.model.ActiveFishingTripCache
import com.zalmevo.carpio.db.model.FishingTrip
import com.zalmevo.carpio.db.model.statistics.CatchStatistics
import com.zalmevo.carpio.filestorage.model.GlobalSettings
import com.zalmevo.carpio.filestorage.model.LocalizedPropertiesList
import com.zalmevo.carpio.gui.INavigationRequestListener
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity
import com.zalmevo.carpio.gui.util.BaseRecyclerViewAdapter
import com.zalmevo.carpio.gui.util.FragmentController
import com.zalmevo.carpio.gui.util.inflateView
import com.zalmevo.carpio.gui.util.setViewVisible
import com.zalmevo.carpio.util.DateUtils
import javax.inject.Inject

class FishingTripsAdapter(itemsList: MutableList<FishingTrip>, private var activity: BaseActivity, private val tabListener: INavigationRequestListener,
                          private var clickListener: View.OnClickListener, private var longClickListener: View.OnLongClickListener) : BaseRecyclerViewAdapter<FishingTrip, FishingTripsAdapter.Holder>(itemsList) {

    @Inject
    lateinit var generalSettingDao: GeneralSettingDao

    @Inject
    lateinit var userProfileDao: UserProfileDao

    @Inject
    lateinit var fishingTripDao: FishingTripDao


    /**
     * Injection runs during construction, so the lateinit DAOs are ready before the RecyclerView
     * creates or binds rows; reading them before injection would throw.
     */
    init {
        val application = CarpIOApplication.getInstance()
        application.component.inject(this)
    }

    /**
     * The row id is the trip's own id widened to Long, not its position in the list.
     */
    override fun getItemId(i: Int): Long {
        return getItems()[i].getId().toLong()
    }

    /**
     * Row listeners are set here rather than in bind, so a recycled view keeps the same
     * caller-supplied handlers and they must work out the trip from the view themselves.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = parent.inflateView(R.layout.holder_mytrip)
        itemView.setOnClickListener(clickListener)
        itemView.setOnLongClickListener(longClickListener)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItems()[position] as FishingTrip)
    }

    /**
     * Case-insensitive substring match on location or description. A null description counts as no
     * match, so "lake" matches the location "Big Lake" but nothing in a trip without a
     * description.
     */
    private fun matchesSearch(trip: FishingTrip, string: String): Boolean {
        return trip.getLocationName().contains(string, true) || trip.getDescription()?.contains(string, true) == true
    }

    /**
     * Sharing needs an email on the profile; the profile is read again on every call, twice per
     * bound row.
     */
    private fun canShareTrips(): Boolean {
        return userProfileDao.profile.email != null
    }

    override fun getFilter(): Filter {
        return getFilter({ trip: FishingTrip, string: String -> this.matchesSearch(trip, string) })
    }

    /**
     * Returns the index of the first item whose id equals the given trip's id, found by a linear
     * scan, or -1 when none matches.
     */
    override fun getViewType(item: FishingTrip): Int {
        for (i in getItems().indices) {
            if (getItems()[i].id == item.id) {
                return i
            }
        }
        return -1
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: FishingTrip) {
            itemView.findViewById<TextView>(R.id.txtTotalWeightLable).setText(generalSettingDao.getUnitSystemLabel())
            itemView.findViewById<TextView>(R.id.txtLocation).setText(item.getLocationName())
            val description = item.getDescription()
            val hasDescription = description != null && "" != description
            // Visibility is set on every bind so a recycled row does not keep a previous trip's
            // description; the text itself is only written when the layout is shown.
            itemView.findViewById<LinearLayout>(R.id.descriptionLayout).setViewVisible(hasDescription)
            if (hasDescription) {
                itemView.findViewById<TextView>(R.id.txtDescription).setText(description)
            }
            itemView.findViewById<TextView>(R.id.txtYear).setText(DateUtils.formatYear(item.getStartDate()))

            itemView.findViewById<ImageView>(R.id.imgShare).setViewVisible(canShareTrips())
            // Tapping the header records a sharing event first, then shares this particular trip.
            if (canShareTrips()) {
                itemView.findViewById<LinearLayout>(R.id.headerLayout).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        CarpioAnalytics.trackSharing("shareTrip")
                        FishingTripShareUtils(activity as Context, item).share()
                    }
                })
            }

            // Total weight is recalculated from the trip's catches on each bind and shown as a
            // plain number.
            val statistics = CatchStatistics(item.getCatchesDescendingDate())
            itemView.findViewById<TextView>(R.id.txtTotalWeight).setText("" + statistics.totalWeight)
            val type = LocalizedPropertiesList.createTripTypeList(activity as Context).getLocalizedValue(item.getType())
            itemView.findViewById<TextView>(R.id.txtType).setText(type)
            val formatMediumDateTime = DateUtils.formatMediumDateTime(item.getStartDate())
            var duration = "-"
            // A trip with no end date shows "-" instead of a day count.
            if (item.getEndDate() != null) {
                duration = DateUtils.formatDayCount(item.getStartDate().time, item.getEndDate().time)
            }
            itemView.findViewById<TextView>(R.id.txtFrom).setText(formatMediumDateTime)
            itemView.findViewById<TextView>(R.id.txtDuration).setText(duration)

            // The trip is stored as active before the restart so the relaunched activity, started
            // with the current intent, can pick it up; the refresh flag and the map navigation
            // follow the restart.
            itemView.findViewById<ImageView>(R.id.imgOpen).setOnClickListener {
                ActiveFishingTripCache.setActiveTrip(item)
                FragmentController.getInstance().clearHistory()
                // Restart the activity so the selected trip is loaded as the active one
                val intent = activity.getIntent()
                activity.finish()
                activity.startActivity(intent)
                val globalSettings = GlobalSettings.getInstance()
                globalSettings.setRefreshNeeded(true)
                tabListener.navigateTo(activity.getString(R.string.menu_map))
            }
        }
    }
}
