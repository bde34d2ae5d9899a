/*
 * Shows a list of catches in a RecyclerView, sorted by a comparator both when the adapter is built
 * and whenever setComparator is called. The init block injects the DAO, catch-type lookup and
 * Picasso before sorting, and Holder.bind reads all three for every row. Each row is inflated with
 * the shared click and long-click listeners and filled by Holder.bind. For a missed catch, bind
 * hides the weight, type and unit labels. Tapping a row's preview image opens the gallery at the
 * catch's first multimedia. Filtering goes through the base adapter, using matchesFilter as the
 * predicate.
 */
package com.zalmevo.carpio.gui.catches.allrods.adapters

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.GeneralSettingDao
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.filestorage.model.CatchTypes
import com.zalmevo.carpio.filestorage.model.GlobalSettings
import com.zalmevo.carpio.gui.catches.UpdateHookBaitOnAdapterRows
import com.zalmevo.carpio.gui.catches.allrods.comparators.SortType
import com.zalmevo.carpio.gui.catches.allrods.comparators.TimeDescComparator
import com.zalmevo.carpio.gui.gallery.CatchGalleryActivity
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity
import com.zalmevo.carpio.gui.util.BaseRecyclerViewAdapter
import com.zalmevo.carpio.gui.util.IOperationListener
import com.zalmevo.carpio.gui.util.inflateView
import com.zalmevo.carpio.gui.util.setViewVisible
import com.zalmevo.carpio.util.DateUtils
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject

class CatchesAdapter(itemsList: MutableList<Catch>,
                     val activity: BaseActivity,
                     comparator: Comparator<Catch>,
                     private val clickListener: View.OnClickListener,
                     private val longClickListener: View.OnLongClickListener) : BaseRecyclerViewAdapter<Catch, RecyclerView.ViewHolder>(itemsList) {

    /**
     * Set only through setOperationListener; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var listener: IOperationListener

    @Inject
    lateinit var generalSettingDao: GeneralSettingDao

    @Inject
    lateinit var catchTypes: CatchTypes

    @Inject
    lateinit var picasso: Picasso

    /**
     * The init block replaces this default with the constructor's comparator.
     * setListenerOnCatchImg passes the current value to SortType.getSortTypeOf, so the gallery
     * gets the sort type that matches the list.
     */
    private var comparator = TimeDescComparator() as Comparator<Catch>

    init {
        // Injection has to run first, because bind and matchesFilter read the injected fields.
        CarpIOApplication.getInstance().component.inject(this)
        this.comparator = comparator
        // Sorts the list the caller passed in, in place, so the caller's own list is reordered
        // too.
        Collections.sort(itemsList, comparator)
    }

    /**
     * The view type is the catch's current position, found by id, or -1 if absent. createHolder
     * ignores viewType, so every row uses the same layout.
     */
    override fun getViewType(item: Catch): Int {
        return indexOfCatch(item as Catch)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        bindHolder(holder as Holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent!!, viewType)
    }

    override fun getFilter(): Filter = getFilter { it: Catch, searchString: String -> matchesFilter(it, searchString) }

    fun setOperationListener(listener: IOperationListener) {
        this.listener = listener
    }

    /**
     * The listeners are attached to the whole row view, not to a catch. They receive only the
     * clicked view.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = parent.inflateView(R.layout.layout_catch_list_item)
        view.setOnClickListener(clickListener)
        view.setOnLongClickListener(longClickListener)

        return Holder(this, view)
    }

    fun bindHolder(holder: Holder, position: Int) {
        holder.bind(getItems()[position])
    }

    /**
     * Called on every bind, so each call replaces the image's previous listener with one for the
     * newly bound catch. A tap does nothing when the catch has no picture URI.
     */
    private fun setListenerOnCatchImg(imgView: ImageView?, catch: Catch) {
        imgView!!.setOnClickListener {
            if (catch.hasPictureURI()) {
                val firstCatchMultimedia = catch.catchMultimedias[0]
                val intent = Intent(activity, CatchGalleryActivity::class.java)
                // This instance is never shown. It only carries the selected multimedia id and
                // sort type, which saveStateToIntent writes into the intent.
                val galleryActivity = CatchGalleryActivity()
                galleryActivity.selectedCatchMultimediaId = firstCatchMultimedia.id
                galleryActivity.sortType = SortType.getSortTypeOf(comparator)
                galleryActivity.saveStateToIntent(intent)

                activity.startActivity(intent)
            }
        }
    }

    /**
     * Order matters here. The visible list is sorted, then updateOriginalItems runs before
     * notifyDataSetChanged redraws every row.
     */
    fun setComparator(comparator: Comparator<Catch>) {
        this.comparator = comparator as Comparator<Catch>
        Collections.sort(getItems(), comparator)
        updateOriginalItems()
        notifyDataSetChanged()
    }

    /**
     * Linear scan that compares ids, not object identity. It returns the first match, or -1 when
     * no catch has that id.
     */
    fun indexOfCatch(item: Catch): Int {
        var i = 0
        for (c in getItems()) {
            if (c.id == item.id) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * Every comparison ignores case. A kept catch of weight 12.5 matches the search "12.5" through
     * its weight text. A missed catch never matches on weight or type, only on the missed-catch
     * label text.
     */
    private fun matchesFilter(c: Catch, searchString: String): Boolean {
        if (!c.isMissedCatch && c.weight.toString().contains(searchString, true)) {
            return true
        }
        val catchTypeStr = catchTypes.getCatchTypeName(c, activity)
        if (!c.isMissedCatch && catchTypeStr.contains(searchString, true)) {
            return true
        }
        if (c.isMissedCatch) {
            val missedCatchText = activity.getString(R.string.missed_catch_label)
            if (missedCatchText.contains(searchString, true)) {
                return true
            }
        }

        return false
    }

    /**
     * Views are looked up with findViewById on every bind.
     */
    class Holder(private val adapter: CatchesAdapter, view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: Catch) {
            val missedCatchLabel = itemView.findViewById<TextView>(R.id.txtMissedCatchLabel)
            missedCatchLabel.setViewVisible(item.isMissedCatch)

            val typeLabel = itemView.findViewById<TextView>(R.id.txtTypeLabel)
            typeLabel.setViewVisible(!item.isMissedCatch)
            // The type text is set even when the label is hidden for a missed catch.
            itemView.findViewById<TextView>(R.id.txtTypeLabel).text = adapter.catchTypes.getCatchTypeName(item, adapter.activity)

            val weightLabel = itemView.findViewById<TextView>(R.id.txtWeightLabel)
            weightLabel.setViewVisible(!item.isMissedCatch)
            itemView.findViewById<TextView>(R.id.txtWeightLabel).text = "" + item.weight.toString()

            val unitWeightLabel = itemView.findViewById<TextView>(R.id.txtUnitWeightLabel)
            unitWeightLabel.setViewVisible(!item.isMissedCatch)
            itemView.findViewById<TextView>(R.id.txtUnitWeightLabel).text = adapter.generalSettingDao.getUnitSystemLabel()
            itemView.findViewById<TextView>(R.id.txtDate).text = DateUtils.formatMediumDate(item.catchDate)
            itemView.findViewById<TextView>(R.id.txtHour).text = DateUtils.formatMediumTime(item.catchDate)

            // The hook-bait row appears only when hook-bait tracking is on and the catch has a
            // bait.
            val showHookBait = GlobalSettings.getInstance().isTrackHookbaits && item.hookBait != null
            val hookBaitLayout = itemView.findViewById<LinearLayout>(R.id.hookBaitLayout)
            hookBaitLayout.setViewVisible(showHookBait)
            if (showHookBait) {
                val hookBaitTextView = itemView.findViewById<TextView>(R.id.txtHookBait)
                UpdateHookBaitOnAdapterRows.setHookBaitText(hookBaitTextView, item.hookBait)
            }

            if (GlobalSettings.getInstance().isUseRods) {
                val rodLayout = itemView.findViewById<LinearLayout>(R.id.rodLayout)
                rodLayout.visibility = View.VISIBLE
                // rodId is stored zero-based and shown one-based. For example, rodId 0 is
                // formatted into rod_double_id as "1".
                val name = adapter.activity.getString(R.string.rod_double_id, "" + (item.rodId + 1))
                val txtRodName = itemView.findViewById<TextView>(R.id.txtRodValue)
                txtRodName.text = name
            } else {
                itemView.findViewById<TextView>(R.id.txtRodValue).visibility = View.GONE
            }

            // Picks the preview image: the catch's picture URI if it has one, otherwise the
            // missed_fish or unknown_fish drawable. Picasso then fits each image into the view,
            // centered inside.
            if (item.hasPictureURI()) {
                adapter.picasso.load(item.pictureURI).fit().centerInside().into(itemView.findViewById<ImageView>(R.id.imgPreview))
            } else {
                if (item.isMissedCatch) {
                    adapter.picasso.load(R.drawable.missed_fish).fit().centerInside().into(itemView.findViewById<ImageView>(R.id.imgPreview))
                } else {
                    adapter.picasso.load(R.drawable.unknown_fish).fit().centerInside().into(itemView.findViewById<ImageView>(R.id.imgPreview))
                }
            }
            adapter.setListenerOnCatchImg(itemView.findViewById<ImageView>(R.id.imgPreview), item)
        }

    }
}
