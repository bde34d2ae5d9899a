/*
 * Orders catches newest first by negating the natural comparison of their catch dates.
 */
package com.zalmevo.carpio.gui.catches.allrods.comparators;

import com.zalmevo.carpio.db.model.Catch;

import java.util.Comparator;

public class TimeDescComparator implements Comparator<Catch> {

	public int compareByTimeDesc(Catch lhs, Catch rhs) {
		// When lhs is later, compareTo is positive and the negation makes it negative, so lhs
		// sorts first.
		return -lhs.getCatchDate().compareTo(rhs.getCatchDate());
	}

	@Override
	public int compare(Catch lhs, Catch rhs) {
		return compareByTimeDesc(lhs, rhs);
	}
	
}
