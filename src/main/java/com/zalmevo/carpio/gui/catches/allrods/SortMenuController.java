/*
 * Chooses how a list of catches is ordered and remembers that choice. The constructor injects the
 * trip DAO and reads the stored sort type from the default shared preferences. showSortMenu builds
 * a popup that marks the current type. A click that reaches onItemClick turns the item id into a
 * comparator, hands it to the change listener and writes the id back. getComparator rebuilds the
 * comparator for the stored type, so callers can get the starting order before any click.
 */
package com.zalmevo.carpio.gui.catches.allrods;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.gui.catches.allrods.comparators.LocationComparator;
import com.zalmevo.carpio.gui.catches.allrods.comparators.SortType;
import com.zalmevo.carpio.gui.catches.allrods.comparators.SpeciesComparator;
import com.zalmevo.carpio.gui.catches.allrods.comparators.TimeDescComparator;
import com.zalmevo.carpio.gui.catches.allrods.comparators.WeightDescComparator;
import com.zalmevo.carpio.gui.catches.sortmenu.OnPopupItemClickListener;
import com.zalmevo.carpio.gui.catches.sortmenu.OptionMenuPopup;
import com.zalmevo.carpio.gui.catches.sortmenu.PopupItem;

import java.util.Comparator;

import javax.inject.Inject;

public class SortMenuController implements OnPopupItemClickListener {

	/**
	 * Filled by the application component in the constructor; of the comparators built here, only
	 * the location comparator uses it.
	 */
	@Inject FishingTripDao fishingTripDao;
	
	private final String preferenceKey = "SELECTED_SORT_TYPE";
	private final SortCatchesChangeListener changeListener;

	/**
	 * This initializer runs before the constructor body, so loadSortType reads SORT_BY_TIME here
	 * and uses it as the default when nothing has been stored yet.
	 */
	private int sortType = SortType.SORT_BY_TIME;
	private boolean locationSortEnabled;
	private Activity activity;
	
	public SortMenuController(final Activity activity,
			final SortCatchesChangeListener parent,
			final boolean sortByLocation) {
		// Injection runs first so that fishingTripDao is set before any location comparator can be
		// built from this controller.
		CarpIOApplication.getInstance().getComponent().inject(this);
		this.activity = activity;
		this.changeListener = parent;
		this.locationSortEnabled = sortByLocation;
		// Must stay after the assignments above, because loadSortType reads both activity and
		// locationSortEnabled.
		this.sortType = loadSortType();
	}
	
	@Override
	public void onItemClick(PopupItem item) {
		// The item id is one of the SortType codes, because showSortMenu builds every item from
		// those constants.
		Comparator<Catch> comparator = createComparator(item.getId());
		CarpioAnalytics.trackPictures("sort:" + item.getId());
		// The listener is told before the choice is saved, so during onSortChanged the sortType
		// field still holds the previous type.
		changeListener.onSortChanged(comparator);
		saveSortType(item.getId());
	}
	
	/**
	 * The caller supplies the click listener, which may or may not be this controller; only when
	 * it is does a pick reach onItemClick and get saved.
	 */
	public void showSortMenu(
			final View underView,
			final OnPopupItemClickListener clickListener) {
		
		OptionMenuPopup optionMenu = new OptionMenuPopup(activity);
		optionMenu.setOnPopupItemClickListener(clickListener);
		
		// Add the menu items
        optionMenu.addItem(new PopupItem(SortType.SORT_BY_WEIGHT, R.string.by_weight, R.drawable.ic_tree_hanging, SortType.SORT_BY_WEIGHT == sortType));		
        optionMenu.addItem(new PopupItem(SortType.SORT_BY_TIME, R.string.date, R.drawable.ic_calendar, SortType.SORT_BY_TIME == sortType));
		// The location entry is offered only when enabled, which matches loadSortType discarding a
		// stored location choice otherwise.
		if (locationSortEnabled) {
			optionMenu.addItem(new PopupItem(SortType.SORT_BY_LOCATION, R.string.location, R.drawable.ic_location_green, SortType.SORT_BY_LOCATION == sortType));
		}
        optionMenu.addItem(new PopupItem(SortType.SORT_BY_SPECIES, R.string.species, R.drawable.ic_fish_red, SortType.SORT_BY_SPECIES == sortType));

		// Show the menu
		optionMenu.show(underView);		
	}
	
	/**
	 * Any id outside the weight, species and location codes falls back to newest-first time order,
	 * so an unexpected stored value still sorts.
	 */
	public Comparator<Catch> createComparator(int sortType) {
        Comparator<Catch> result;
		switch (sortType) {
        case SortType.SORT_BY_WEIGHT:
        	result = new WeightDescComparator();
        	break;
        case SortType.SORT_BY_SPECIES:
        	result = new SpeciesComparator();
        	break;
        case SortType.SORT_BY_LOCATION:
        	result = new LocationComparator(fishingTripDao);
        	break;
        default:
        	result = new TimeDescComparator();
		}
		
		return result;
	}
	
	private int loadSortType() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		int type = prefs.getInt(preferenceKey, sortType);
		// A stored location type is dropped when location sorting is off: a stored 4 with the flag
		// false yields 2, while a stored 1 comes back unchanged.
		return locationSortEnabled || (type != SortType.SORT_BY_LOCATION) ? type : SortType.SORT_BY_TIME;
	}
	
	public void saveSortType(final int sortType) {
		this.sortType = sortType;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // commit() writes synchronously on the calling thread, and its boolean success result is
        // ignored.
        prefs.edit().putInt(preferenceKey, sortType).commit();
	}
	
	/**
	 * Returns a new comparator on each call, built from the type last loaded or saved.
	 */
	public Comparator<Catch> getComparator() {
		return createComparator(sortType);
	}
	
}
