/*
 * Orders catches alphabetically by their type string with case ignored, so "Carp" and "carp" tie.
 */
package com.zalmevo.carpio.gui.catches.allrods.comparators;

import com.zalmevo.carpio.db.model.Catch;

import java.util.Comparator;

public class SpeciesComparator implements Comparator<Catch> {

	/**
	 * Sorts by species, ignoring case.
	 */
	public int compareBySpecies(Catch lhs, Catch rhs) {
		return lhs.getType().compareToIgnoreCase(rhs.getType());
	}

	@Override
	public int compare(Catch lhs, Catch rhs) {
		return compareBySpecies(lhs, rhs);
	}

}
