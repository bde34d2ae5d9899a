/*
 * Holds the int codes for the sort orders and maps between codes and comparators in both
 * directions.
 */
package com.zalmevo.carpio.gui.catches.allrods.comparators;

import com.zalmevo.carpio.db.model.Catch;

import java.util.Comparator;

public class SortType {

	public static final int SORT_BY_TIME = 2;
	public static final int SORT_BY_WEIGHT = 1;
	public static final int SORT_BY_SPECIES = 3;
	public static final int SORT_BY_LOCATION = 4;
	
	/**
	 * Only weight and species comparators are recognised; any other comparator, including a
	 * LocationComparator, maps to SORT_BY_TIME.
	 */
	public static int getSortTypeOf(Comparator<Catch> comparator) {
		if (comparator instanceof WeightDescComparator){
			return SORT_BY_WEIGHT;
		}
		
		if (comparator instanceof SpeciesComparator){
			return SORT_BY_SPECIES;
		}
		
		return SORT_BY_TIME;
	}

	/**
	 * There is no location case, so code 4 yields time-descending order here;
	 * SortMenuController.createComparator builds the location comparator itself.
	 */
	public static Comparator<Catch> comparatorFor(int sortType) {
		Comparator<Catch> result;
		switch (sortType) {
		case SORT_BY_WEIGHT:
			result = new WeightDescComparator();
			break;
		case SORT_BY_SPECIES:
			result = new SpeciesComparator();
			break;
		default:
			result = new TimeDescComparator();
		}
		return result;
	}
	
}
