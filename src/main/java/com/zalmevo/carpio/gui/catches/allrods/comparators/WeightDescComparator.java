/*
 * Orders catches by weight, heaviest first.
 */
package com.zalmevo.carpio.gui.catches.allrods.comparators;

import com.zalmevo.carpio.db.model.Catch;

import java.util.Comparator;

public class WeightDescComparator implements Comparator<Catch> {
	
	/**
	 * Sorts by weight, where a higher weight sorts first.
	 */
	public int compareByWeightDesc(Catch lhs, Catch rhs) {
		// Subtracting lhs from rhs gives the descending order: lhs 5.0 and rhs 3.0 give -2.0, so
		// the result is -1 and lhs sorts first.
		double difference = rhs.getWeight() - lhs.getWeight();
		// Only the sign is returned, so a difference of 0.4 still counts as 1; a NaN weight makes
		// both tests false and yields 0.
		return difference < 0 ? -1 : (difference > 0 ? 1 : 0);
	}

	@Override
	public int compare(Catch lhs, Catch rhs) {
		return compareByWeightDesc(lhs, rhs);
	}
}
