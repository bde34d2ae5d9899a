/*
 * Holds one process-wide FishingTrip in a static field; clearActiveTrip empties it only when the
 * given trip has the same id as the held one.
 */
package com.zalmevo.carpio.db.model;

public class ActiveFishingTripCache {

	private static FishingTrip activeTrip = null;
	
	public static void setActiveTrip(FishingTrip activeTrip) {
		ActiveFishingTripCache.activeTrip = activeTrip;
	}

	public static FishingTrip getActiveTrip() {
		return activeTrip;
	}

	public static void clearActiveTrip(FishingTrip fishingTrip) {
		if (activeTrip != null && activeTrip.getId() == fishingTrip.getId()) {
			activeTrip = null;
		}
	}
	
	
	
	
}
