/*
 * Reports whether the app counts as initialized by asking two DAOs and the global settings
 * singleton on every call; nothing is cached.
 */
package com.zalmevo.carpio.db.model;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

public class ApplicationStatus {

	FishingTripDao fishingTripDao;
	UserProfileDao userProfileDao;
	
	public ApplicationStatus(FishingTripDao fishingTripDao, UserProfileDao userProfileDao) {
		this.fishingTripDao = fishingTripDao;
		this.userProfileDao = userProfileDao;
	}

	public boolean isInitialized() {
		FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
		UserProfile userProfile = userProfileDao.getProfile();
		
		// True if any one holds: a current trip exists, the stored profile is valid, or the main
		// tab is custom. When there is no current trip, getProfile must return non-null, since
		// isValid is called on it.
		return currentTrip != null || userProfile.isValid() || GlobalSettings.getInstance().isMainActivityTabCustom();
	}

	
}
