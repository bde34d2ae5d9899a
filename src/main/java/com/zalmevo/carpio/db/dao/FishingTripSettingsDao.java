/*
 * Keeps one settings row per fishing trip, found by trip id, and handles its save, soft delete,
 * purge and restore. The update override and markTripModified route changes through
 * FishingTripDao.updateTrip, so the owning trip is flagged modified and the active trip cache
 * refreshed; saveSettings does not do this.
 */
package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripSettings;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FishingTripSettingsDao extends BaseSyncableDao<FishingTripSettings> {

	private final RuntimeExceptionDao<FishingTripSettings, Integer> settingsDao;

	@Inject
	FishingTripDao fishingTripDao;
	
	private final String fishingTripIdField = "fishingTripId";
	
	public FishingTripSettingsDao(RuntimeExceptionDao<FishingTripSettings, Integer> settingsDao) {
		CarpIOApplication.getInstance().getComponent().inject(this);
		this.settingsDao = settingsDao;
	}

    @Override
    public RuntimeExceptionDao<FishingTripSettings, Integer> getDao() {
        return settingsDao;
    }
		
	public void saveSettings(FishingTripSettings settings) {
		// An id of 0 means the row has not been stored yet, so it is created; any other id updates
		// the existing row.
		if(settings.getId() == 0) {
			settingsDao.create(settings);
		} else {
			settingsDao.update(settings);
		}		
	}
	
	public FishingTripSettings getSettingsForTrip(FishingTrip trip) {
		if(trip != null) {
			List<FishingTripSettings> settingsList = new ArrayList<>();
			try {
				// No deleted filter is applied, so a soft-deleted row is still found;
				// restoreSettingsForTrip and purgeSettingsForTrip depend on that. With several
				// rows for a trip, only the first is returned.
				settingsList = settingsDao.queryBuilder().where().eq(fishingTripIdField, trip.getId()).query();
			} catch (SQLException e) {
				e.printStackTrace();
			}			
			
			if(settingsList.size() > 0) {
				return settingsList.get(0);
			}
		}
		
		return null;
	}

    public void deleteSettingsForTrip(FishingTrip tripToDelete) {
        FishingTripSettings settingsToDelete = getSettingsForTrip(tripToDelete);
        if(settingsToDelete != null) {
            markDeleted(settingsToDelete);
        }
    }

    public void purgeSettingsForTrip(FishingTrip tripToDelete) {
        FishingTripSettings settingsToDelete = getSettingsForTrip(tripToDelete);
        if(settingsToDelete != null) {
            // Flags are read from the row just loaded; a row with a non-zero sid stays as a
            // soft-deleted row.
            if (settingsToDelete.getSid() == 0 && // not synced
                    settingsToDelete.isDeleted()) {// set to deleted
                settingsDao.delete(settingsToDelete);
            }
        }
    }

    private void markDeleted(FishingTripSettings settingsToDelete) {
        // The row is re-read by id so the flag is saved onto its current stored state.
        settingsToDelete = settingsDao.queryForId(settingsToDelete.getId());
        settingsToDelete.setDeleted();
        settingsDao.update(settingsToDelete);
    }

    private void restoreSettings(FishingTripSettings settingsToRestore) {
        settingsToRestore = settingsDao.queryForId(settingsToRestore.getId());
        settingsToRestore.clearDeleted();
        settingsDao.update(settingsToRestore);
    }

    @Override
    public void update(FishingTripSettings settings) {
        settingsDao.update(settings);
        markTripModified(settings);
    }

    public void markTripModified(FishingTripSettings settings) {
        int tripId = settings.getFishingTripId();
        // A trip that getById cannot find is skipped without any update.
        FishingTrip trip = fishingTripDao.getById(tripId);
        if(trip != null) {
            trip.setModified();
            fishingTripDao.updateTrip(trip);
        }
    }

    public void restoreSettingsForTrip(FishingTrip trip) {
        FishingTripSettings settings = getSettingsForTrip(trip);
        if(settings != null) {
            restoreSettings(settings);
        }
    }


}
