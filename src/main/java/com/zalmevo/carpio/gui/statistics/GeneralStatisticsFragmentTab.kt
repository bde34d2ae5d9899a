/*
 * Shows general statistics for fishing trips in a list that a location spinner and a year spinner
 * filter, or a blank layout when fishingTripDao reports no current trip. onCreate injects the DAO
 * and sets default filter labels. onCreateView restores any saved labels over those defaults and
 * picks the layout. onViewCreated builds the list adapter, fills both spinners and wires their
 * listeners. Each selection turns its label into a filter value on the adapter and redraws the
 * list, and StateSaver keeps the two labels across recreation.
 */
package com.zalmevo.carpio.gui.statistics

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.db.model.FishingTrip
import com.zalmevo.carpio.db.model.Location
import com.zalmevo.carpio.gui.BaseFragment
import com.zalmevo.carpio.gui.statistics.adapter.GeneralStatisticsAdapter
import com.zalmevo.carpio.gui.util.RecyclerViewUtils
import com.zalmevo.carpio.gui.util.WidgetUtils
import com.zalmevo.carpio.gui.util.inflateView
import com.zalmevo.carpio.util.DateUtils
import com.zalmevo.carpio.util.StringUtils
import java.util.Date
import java.util.LinkedList
import javax.inject.Inject

/**
 * Fragment for the set of widgets
 * Show to the user when the statistics tab is selected
 */
class GeneralStatisticsFragmentTab : BaseFragment() {

    /**
     * The spinner listeners write the filters into this adapter's selectedTripId and year and then
     * call notifyDataSetChanged, so the adapter must exist before either spinner fires.
     */
    lateinit var adapter: GeneralStatisticsAdapter
    lateinit var locationArrayAdapter : ArrayAdapter<Any>
    lateinit var yearArrayAdapter : ArrayAdapter<Any>

    /**
     * Filled by getLocationNames and read by findLocationId to turn a spinner label back into a
     * Location; it is only initialised on the statistics layout, before the listeners are
     * attached.
     */
    lateinit var locations: MutableSet<Location>

    @Inject
    lateinit var fishingTripDao: FishingTripDao

    /**
     * Both labels are saved in onSaveInstanceState and restored in onCreateView, so they survive
     * recreation and override the defaults set in onCreate.
     */
    @field:State
    lateinit var selectedLocation: String
    @field:State
    lateinit var selectedYear: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because fishingTripDao is read on the next lines.
        CarpIOApplication.getInstance().component.inject(this)

        val trip : FishingTrip? = fishingTripDao.getCurrentTrip()
        // Defaults the location filter to the current trip's location, in the form the spinner lists.
        selectedLocation = trip?.location?.nameFormatted ?: getString(R.string.all)
        // The "all" label is also the entry that getYearNames adds to the year list, so the
        // default always matches an option.
        selectedYear = getString(R.string.all)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        saveSettingFromResource(R.string.section_title_general_statistics)
        // Restoring here, after onCreate has set defaults, lets saved selections replace them
        // before the spinners are filled.
        StateSaver.restoreInstanceState(this, getRestoreBundle(savedInstanceState))

        setTitleRes(R.string.section_title_general_statistics, false)

        // onViewCreated repeats this check, so widget lookups only run when the statistics layout
        // was inflated.
        return if  (fishingTripDao.getCurrentTrip() != null) {
            container!!.inflateView(R.layout.fragment_general_statistics_tab)
        } else {
            container!!.inflateView(R.layout.fragment_blank_tab)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (fishingTripDao.getCurrentTrip() != null) {

            val stats: MutableList<Int> = LinkedList()
            stats.add(8)
            stats.add(9)
            stats.add(10)
            adapter = GeneralStatisticsAdapter(
                stats,
                activity
            )
            // The recycler view is configured before its adapter is assigned.
            RecyclerViewUtils.setupRecyclerView(getView()!!.findViewById(R.id.recyclerView),
                    context)
            getView()!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

            getView()!!.findViewById<Spinner>(R.id.locationSpinner).visibility = View.VISIBLE
            getView()!!.findViewById<Spinner>(R.id.yearSpinner).visibility = View.VISIBLE

            val allTrips = fishingTripDao.getAllTrips()
            // Location options come from every trip, not only the current one, and building them
            // also refills the locations set.
            locationArrayAdapter = WidgetUtils.createAdapter(activity, getLocationNames(allTrips))
            getView()!!.findViewById<Spinner>(R.id.locationSpinner).adapter = locationArrayAdapter

            val earliestTrip : FishingTrip = fishingTripDao.getEarliestTrip()
            // Year options run from the earliest trip's start year up to the current year.
            yearArrayAdapter = WidgetUtils.createAdapter(activity, getYearNames(DateUtils.getYear(earliestTrip.startDate)))
            getView()!!.findViewById<Spinner>(R.id.yearSpinner).adapter = yearArrayAdapter

            getView()!!.findViewById<Spinner>(R.id.locationSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The label is read back from the spinner and mapped to an id, which is pushed
                    // into the adapter as selectedTripId.
                    selectedLocation = getView()!!.findViewById<Spinner>(R.id.locationSpinner).selectedItem as String

                    val location : Int = findLocationId(selectedLocation)
                    adapter.selectedTripId = location
                    adapter.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            getView()!!.findViewById<Spinner>(R.id.yearSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // The label is read from the adapter at the selected position and stored so it
                    // is saved with the fragment state.
                    selectedYear = yearArrayAdapter.getItem(position) as String
                    // The "all" label becomes "-" before it reaches the adapter; any other label
                    // is passed through unchanged.
                    adapter.year = toFilterValue(selectedYear)
                    adapter.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            // Selections are set after both listeners are attached, so the resulting selection
            // events apply the restored or default filters to the adapter.
            getView()!!.findViewById<Spinner>(R.id.locationSpinner).setSelection(locationArrayAdapter.getPosition(selectedLocation))
            getView()!!.findViewById<Spinner>(R.id.yearSpinner).setSelection(yearArrayAdapter.getPosition(selectedYear))
        }
    }

    /**
     * Counts down from the current year to startYear inclusive, so a start two years back gives
     * three year strings; if startYear is after the current year, the guard skips the loop and
     * only the "all" label is returned.
     */
    private fun getYearNames(startYear : Int) : Array<String> {
        // Gets the range of years to present as options
        var year = DateUtils.getYear(Date())
        val dateSet : MutableSet<String> = HashSet()
        if (year >= startYear) {
            do {
                dateSet.add("" + year)
                --year
            } while (year != startYear - 1)
        }

        // The set removes duplicates but has no order, so the order of the options is left to
        // StringUtils.toArray.
        return StringUtils.prefixArray(StringUtils.toArray(dateSet, true), getString(R.string.all))
    }

    /**
     * Replaces the locations field on every call; trips with no location are skipped, and
     * locations that share a formatted name appear only once as a label.
     */
    private fun getLocationNames(trips : List<FishingTrip>) : Array<String> {
        // Gets the list of locations to present as options
        locations = HashSet()
        val locationSet : MutableSet<String> = HashSet()
        for (trip in trips) {
            val location = trip.location
            if (location != null) {
                locations.add(location)
                locationSet.add(location.nameFormatted)
            }
        }

        return StringUtils.prefixArray(StringUtils.toArray(locationSet, false), getString(R.string.all))
    }

    /**
     * Linear scan returning the first Location whose formatted name equals the label, or 0 when
     * none matches, as with the "all" label; with duplicate names the one found depends on HashSet
     * iteration order.
     */
    private fun findLocationId(locationName : String) : Int {
        // Finds the location id of the location with the given name
        var location : Location? = null
        for (loc in locations) {
            if (loc.nameFormatted == locationName) {
                location = loc
                break
            }
        }

        return location?.id ?: 0
    }

    private fun toFilterValue(year : String) : String {
        return if (year == getString(R.string.all)) "-" else year
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
