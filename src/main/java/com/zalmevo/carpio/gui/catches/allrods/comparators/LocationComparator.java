/*
 * Orders catches by the location name of their fishing trip, A to Z with case ignored, loading
 * both trips through the DAO on every comparison.
 */
package com.zalmevo.carpio.gui.catches.allrods.comparators;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;

import java.util.Comparator;

public class LocationComparator implements Comparator<Catch> {

	FishingTripDao fishingTripDao;
	
	public LocationComparator(FishingTripDao fishingTripDao) {
		this.fishingTripDao = fishingTripDao;
	}
	
	public int compareByLocation(Catch lhs, Catch rhs) {
		FishingTrip fishingTripA = fishingTripDao.getById(lhs.getIdFishingTrip());
		FishingTrip fishingTripB = fishingTripDao.getById(rhs.getIdFishingTrip());
		// Case is ignored, so "lake" and "Lake" compare equal, and "Pond" sorts after "lake".
		return fishingTripA.getLocationName().compareToIgnoreCase(fishingTripB.getLocationName());
	}
	
	@Override
	public int compare(Catch lhs, Catch rhs) {
		return compareByLocation(lhs, rhs);
	}

}
