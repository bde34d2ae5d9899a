/*
 * Shows every picture attached to a list of catches as a grid, in an order set by sorting the
 * catches and then flattening their multimedia in that order. Both the constructor and sort
 * reorder the shared catch list in place, rebuild the items from it and keep the comparator. That
 * comparator later decides which label row each cell shows and which sort type is handed to the
 * gallery screen. The filter matches search text against weight, catch type name or trip location,
 * and tapping a picture opens the gallery at that item.
 */
package com.zalmevo.carpio.gui.gallery.grid

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.squareup.picasso.Picasso
import com.zalmevo.carpio.CarpIOApplication
import com.zalmevo.carpio.R
import com.zalmevo.carpio.db.dao.FishingTripDao
import com.zalmevo.carpio.db.dao.GeneralSettingDao
import com.zalmevo.carpio.db.model.Catch
import com.zalmevo.carpio.db.model.CatchMultimedia
import com.zalmevo.carpio.filestorage.model.CatchTypes
import com.zalmevo.carpio.gui.catches.allrods.comparators.LocationComparator
import com.zalmevo.carpio.gui.catches.allrods.comparators.SortType
import com.zalmevo.carpio.gui.catches.allrods.comparators.SpeciesComparator
import com.zalmevo.carpio.gui.catches.allrods.comparators.TimeDescComparator
import com.zalmevo.carpio.gui.catches.allrods.comparators.WeightDescComparator
import com.zalmevo.carpio.gui.gallery.CatchGalleryActivity
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity
import com.zalmevo.carpio.gui.util.BaseRecyclerViewAdapter
import com.zalmevo.carpio.gui.util.inflateView
import com.zalmevo.carpio.gui.util.setViewVisible
import com.zalmevo.carpio.util.DateUtils
import kotlinx.android.synthetic.main.item_grid_catch_picture.view.*

import java.util.Collections
import java.util.LinkedList

import javax.inject.Inject

class CatchMultimediaGridAdapter(itemsList: MutableList<CatchMultimedia>,
								 private val catchList: List<Catch>,
								 private val activity: BaseActivity,
								 comparator: Comparator<Catch>) :
        BaseRecyclerViewAdapter<CatchMultimedia, CatchMultimediaGridAdapter.Holder>(itemsList) {
    /**
     * Filled by injection in init, before any cell is bound or filtered.
     */
    @Inject lateinit var picasso: Picasso
	@Inject lateinit var generalSettingDao: GeneralSettingDao
	@Inject lateinit var catchTypes: CatchTypes
	@Inject lateinit var fishingTripDao: FishingTripDao

	/**
	 * Placeholder only; init replaces it with the constructor's comparator.
	 */
	private var comparator: Comparator<Catch> = TimeDescComparator()

	companion object {
		// Keeps catch order first, then each catch's own multimedia order: catches A(p1, p2) and
		// B(p3) give p1, p2, p3. An empty list, or catches without multimedia, give an empty list.
		fun collectMultimedia(catchesWithPictures: List<Catch>): MutableList<CatchMultimedia> =
				LinkedList<CatchMultimedia>().apply {
					catchesWithPictures.forEach { c ->
						c.catchMultimedias.forEach { catchMultimedia ->
							add(catchMultimedia)
						}
					}
				}
	}

    init {
        // Injection runs first so Picasso and the DAOs are set before anything uses them.
        CarpIOApplication.getInstance().component.inject(this)
		this.comparator = comparator
		// Sorts the caller's list in place, so the caller sees the new order as well.
		Collections.sort(catchList, comparator)
		setItems(collectMultimedia(catchList))
	}

	// Position of the item with the same id, or -1 if absent
	override fun getViewType(item: CatchMultimedia) = getItems().indexOfFirst { it.id == item.id }
	override fun onBindViewHolder(holder: Holder, position: Int) {
		holder.bindHolder(getItems()[position])
    }
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflateView(R.layout.item_grid_catch_picture))
    }

	override fun getFilter() = getFilter(
			predicate = { value: CatchMultimedia, constraint: String -> value.matches(constraint) }
	)

	fun sort(comparator: Comparator<Catch>){
		this.comparator = comparator
		Collections.sort(catchList, comparator)
		setItems(collectMultimedia(catchList))
		updateOriginalItems()
		notifyDataSetChanged()
	}

	/**
	 * Missed catches can match only by location, since both the weight and type tests require not
	 * isMissedCatch. Each call fetches the trip from fishingTripDao.
	 */
	private fun CatchMultimedia.matches(search: String) = with(catch) {
		(!isMissedCatch && weight.toString().contains(search, ignoreCase = true))
				|| (catchTypes.getCatchTypeName(this, activity).contains(search, ignoreCase = true) && !isMissedCatch)
				|| fishingTripDao.getById(this.idFishingTrip).location?.name?.contains(search, ignoreCase = true) == true
	}

	private fun ImageView.setListenerOnCatchImg(catchMultimedia: CatchMultimedia) {
		setOnClickListener {
			val intent = Intent(activity, CatchGalleryActivity::class.java)
			// This instance is never started; it only writes its state into the intent, and the
			// intent then starts the gallery.
			CatchGalleryActivity().also {
				it.selectedCatchMultimediaId = catchMultimedia.id
				// Derived from the current comparator so the gallery pages through pictures in the
				// same order as the grid.
				it.sortType = SortType.getSortTypeOf(comparator)
				it.allItems = true
				it.saveStateToIntent(intent)
			}
			activity.startActivity(intent)
		}
	}

	inner class Holder(view: View) : RecyclerView.ViewHolder(view){
		fun bindHolder(item: CatchMultimedia) {
			itemView.apply {
				// For each of the four comparator classes tested here, exactly one label row is
				// visible; any other comparator shows none.
				layoutDate.setViewVisible(comparator is TimeDescComparator)
				layoutType.setViewVisible(comparator is SpeciesComparator)
				layoutLocation.setViewVisible(comparator is LocationComparator)
				layoutWeight.setViewVisible(comparator is WeightDescComparator)
				val catchItem = item.catch
				txtType.text = (catchTypes.getCatchTypeName(catchItem, activity))
				txtWeightLabel.text = "${catchItem.weight}"
				txtUnitWeightLabel.text = generalSettingDao.unitSystemLabel
				txtDate.text = DateUtils.formatMediumDate(catchItem.catchDate)
				// One trip lookup per bound cell, giving the location name.
				fishingTripDao.getById(catchItem.idFishingTrip).let {
					txtLocation.text = it.locationName
				}
				txtLocationWeightLabel.text = "${catchItem.weight}"
				txtLocationUnitWeightLabel.text = generalSettingDao.unitSystemLabel

				// fit() with centerInside() scales the picture to the view's size without
				// cropping.
				picasso.load(item.pictureURI).fit().centerInside().into(imageView)
				imageView.setListenerOnCatchImg(item)
			}
		}
	}
}
