/*
 * Persisted fishing trip with start and end dates, a location id, type, description and a shared
 * flag; a trip is open while it has no end date. Construction injects a lazy CatchDao and a
 * settings DAO from the application component and stamps the start date with the current time, so
 * loaded rows hold their stored start date only after ORMLite fills the field. Catches, location
 * and settings come through DAOs on demand, and settings are cached in the instance once a stored
 * row is found.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.util.StringUtils;

import dagger.Lazy;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FishingTrip extends Syncable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private Date startDate = null;
    @DatabaseField
    private Date endDate = null;
    @DatabaseField
    private int locationId;
    @DatabaseField
    private String type;
    @DatabaseField
    private String description;
    @DatabaseField
    boolean shared;
    /**
     * Lazy defers building the CatchDao until the first catch query and returns that same instance
     * afterwards.
     */
    @Inject
    Lazy<CatchDao> catchDaoLazy;
    @Inject
    FishingTripSettingsDao fishingTripSettingsDao;

    private FishingTripSettings settings = new FishingTripSettings();

    public FishingTrip() {
        // data loading constructor;
        CarpIOApplication.getInstance().getComponent().inject(this);

        // Every new trip starts now; for loaded rows this is overwritten by the stored value.
        startDate = new Date(System.currentTimeMillis());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        setModified();
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        setModified();
    }

    // in millis
    public long getPassedMillis() {
        // Counts from startDate to the current time without consulting endDate; a start date in
        // the future gives a negative value.
        long now = new Date().getTime();
        return now - startDate.getTime();
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        setModified();
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
        setModified();
    }

    public int getLocationId() {
        return locationId;
    }

    public boolean isShared() {
        return shared;
    }

    /**
     * Does not call setModified, unlike the other setters for stored fields.
     */
    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public Location getLocation() {
        return LocationDao.getInstance().getById(locationId);
    }

    /**
     * Empty string when the location id matches no stored location.
     */
    public String getLocationName() {
        String result = "";
        Location location = getLocation();
        if (location != null) {
            result = location.getNameFormatted();
        }
        return result;
    }

    public boolean isOpen() {
        return endDate == null;
    }

    /**
     * The boolean given to getByTrip picks the order: false here for newest first, true in
     * getCatchesAscendingDate.
     */
    public List<Catch> getCatchesDescendingDate() {
        return catchDaoLazy.get().getByTrip(getId(), false);
    }

    /**
     * Newest catch, or null when the trip has none.
     */
    public Catch getLastCatch() {
        List<Catch> catches = getCatchesDescendingDate();
        return !catches.isEmpty() ? catches.get(0) : null;
    }

    /**
     * Runs one multimedia query per catch of the trip.
     */
    public List<Catch> getCatchesWithPicturesDescendingDate() {
        return Catch.filterWithImgOnly(catchDaoLazy.get().getByTrip(getId(), false));
    }

    public List<Catch> getCatchesAscendingDate() {
        return catchDaoLazy.get().getByTrip(getId(), true);
    }

    /**
     * Queries the DAO only while the held settings have no positive id; once a stored row is found
     * it is kept, and if none exists the placeholder is returned and the lookup repeats on the
     * next call.
     */
    public FishingTripSettings getTripSettings() {
        if (settings.getId() <= 0) {
            FishingTripSettings fishingTripSettings = fishingTripSettingsDao.getSettingsForTrip(this);
            settings = (fishingTripSettings != null) ? fishingTripSettings : settings;
        }
        return settings;
    }

    /**
     * The description passes through StringUtils on the way in and out, so the stored text may
     * differ from what callers see.
     */
    public String getDescription() {
        return StringUtils.fromStorage(description);
    }

    public void setDescription(String description) {
        this.description = StringUtils.toStorage(description);
        setModified();
    }
}
