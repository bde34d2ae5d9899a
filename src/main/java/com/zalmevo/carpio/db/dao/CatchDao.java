package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.util.DateUtils;
import com.zalmevo.carpio.util.RoundUtils;
import com.zalmevo.carpio.util.TimeUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * DAO for catches. Deleting, restoring and purging a catch cascade to its weather and multimedia,
 * and any change marks the owning trip modified.
 */
public class CatchDao extends BaseSyncableDao<Catch> {

    // region Dependency Injection

    /**
     * The CatchMultimediaDao
     */
    @Inject
    CatchMultimediaDao multimediaDao;

    /**
     * The RodHookBaitHistoryDao
     */
    @Inject
    RodHookBaitHistoryDao rodHookBaitHistoryDao;

    /**
     * The WeatherDao
     */
    @Inject
    WeatherDao weatherDao;

    /**
     * The FishingTripDao
     */
    @Inject
    FishingTripDao fishingTripDao;

    // endregion

    // region Private Properties

    /**
     * The dao
     */
    private final RuntimeExceptionDao<Catch, Integer> dao;

    // endregion

    // region Constructors

    public CatchDao(RuntimeExceptionDao<Catch, Integer> dao) {
        // Injection runs before the dao field is set. The other DAOs must be injectable at this
        // point.
        CarpIOApplication.getInstance().getComponent().inject(this);
        this.dao = dao;
    }

    // endregion

    // region Overrides

    /**
     * Returns the underlying dao
     *
     * @return Dao
     */
    @Override
    public RuntimeExceptionDao<Catch, Integer> getDao() {
        return dao;
    }

    // endregion

    // region Public Methods

    // region CRUD Methods

    /**
     * Creates a new catch.
     * This is the recommended method of getting a new Catch object
     *
     * @param rodId     Rod id of catch
     * @param rodNumber Rod number of catch
     * @return A new catch
     */
    public Catch newCatch(int rodId, int rodNumber) {

        // Build the catch object
        long catchDate = TimeUtils.truncateToSeconds(System.currentTimeMillis());
        // Milliseconds are dropped, e.g. 12:00:05.789 becomes 12:00:05.000. The weight starts at
        // 0.0, and the catch is not saved here.
        Catch entity = new Catch(rodId, rodNumber, 0.0, new Date(catchDate));

        // Assign a hook bait if it is available
        if (GlobalSettings.getInstance().isTrackHookbaits()) {

            // A hook bait is set only when tracking is on and the rod number has an open history
            // entry. Otherwise it stays unset.
            RodHookBaitHistory history = rodHookBaitHistoryDao.findOpenByRodNumber(rodNumber);

            if (history != null) {
                entity.setHookBaitId(history.getHookBaitId());
            }

        }

        // Returned unsaved; the caller stores it.
        return entity;
    }

    /**
     * Marks a catch as deleted
     *
     * @param entity Entity to mark as deleted
     */
    public void deleteCatch(Catch entity) {

        // Cascade deletion, weather data
        Weather weather = weatherDao.findByCatchId(entity.getId());
        if (weather != null) {
            // Order: weather first, then multimedia, then the catch, then the trip timestamp.
            weatherDao.markDeleted(weather);
        }

        deleteMultimedia(entity);

        // Update the catch
        Catch entityFromDb = dao.queryForId(entity.getId());
        // The fresh copy is marked, so unsaved edits on the passed object are not written.
        entityFromDb.setDeleted();
        dao.update(entityFromDb);

        // The trip is marked modified whenever one of its catches changes.
        updateTrip(entityFromDb);
    }

    /**
     * Updates a catch
     *
     * @param entity The entity to be updated
     */
    @Override
    public void update(Catch entity) {
        dao.update(entity);

        updateTrip(entity);
    }

    /**
     * Updates the time stamp of associated fishing trip
     *
     * @param entity Catch object
     */
    private void updateTrip(Catch entity) {

        int tripId = entity.getIdFishingTrip();
        // If no trip has this id, getById gives null and nothing is updated.
        FishingTrip trip = fishingTripDao.getById(tripId);

        if (trip != null) {
            trip.setModified();
            fishingTripDao.updateTrip(trip);
        }
    }

    // endregion

    // region Select Methods

    /**
     * Gets all catches sorted by date from a specified trip and rod
     *
     * @param trip A trip object
     * @param rod  The rod id
     * @return List of catches from selected rod and trip
     */
    public List<Catch> getByTripAndRod(int rod, FishingTrip trip) {
        List<Catch> entities = new ArrayList<>();

        if (trip != null) {

            try {
                // eq AND eq already forms one combined clause, so depth 1 is passed. A null trip
                // gives an empty list.
                Where<Catch, Integer> where = dao.queryBuilder()
                        .orderBy("catchDate", false)
                        .where()
                        .eq("idFishingTrip", trip.getId())
                        .and()
                        .eq("rodId", rod);

                entities = filterPending(where, 1);
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }

        return entities;
    }

    /**
     * Gets the maximum mirror weight
     *
     * @return Maximum mirror weight
     */
    public double getMirrorWeight() {
        // The type string must match the stored type value exactly, or the result is 0.
        return getMaxWeight("catch_type_mirror");
    }

    /**
     * Gets the maximum common weight
     *
     * @return Maximum common weight
     */
    public double getCommonWeight() {
        return getMaxWeight("catch_type_common");
    }

    /**
     * Gets the maximum amur weight
     *
     * @return Maximum amur weight
     */
    public double getAmurWeight() {
        return getMaxWeight("catch_type_amur");
    }

    /**
     * Gets the maximum weight for a catch type
     *
     * @param type Type of carp
     * @return Max weight
     */
    private double getMaxWeight(String type) {

        try {

            // Descending weight with limit 1 selects the heaviest pending catch of the type. When
            // there is none, 0 is returned.
            Where<Catch, Integer> where = dao.queryBuilder()
                    .orderBy("weight", false)
                    .limit(1)
                    .where()
                    .eq("type", type);

            List<Catch> entities = filterPending(where, 1);

            if (entities.size() == 1) {
                double maxWeight = entities.get(0).getWeight();

                return RoundUtils.truncateToCents(maxWeight);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Gets all catches from a trip sorted by date
     *
     * @param tripId    The fishing trip id
     * @param ascending true if order is ascending
     * @return Catches of the trip
     */
    public List<Catch> getByTrip(int tripId, boolean ascending) {
        List<Catch> entities = new ArrayList<>();

        try {
            // Ordering by id as well keeps catches with the same timestamp in a fixed order.
            Where<Catch, Integer> where = dao.queryBuilder()
                    .orderBy("catchDate", ascending)
                    .orderBy("id", ascending)
                    .where()
                    .eq("idFishingTrip", tripId);

            entities = filterPending(where, 1);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Gets all catches from a trip of the specified year
     *
     * @param tripId The fishing trip id
     * @param year   The year
     * @return Catches of the trip
     */
    public List<Catch> getByTripAndDate(int tripId, int year) {
        List<Catch> entities = new ArrayList<>();

        try {

            // Calculate the lapse
            Date start = DateUtils.getYearStart(year);
            // BETWEEN includes both ends, so catches exactly at the year's start or end are
            // counted.
            Date end = DateUtils.getYearEnd(year);

            QueryBuilder<Catch, Integer> queryBuilder = dao.queryBuilder();

            // eq plus and().between make one combined clause, hence depth 1.
            Where<Catch, Integer> where = queryBuilder.where().eq("idFishingTrip", tripId);
            where.and().between("catchDate", start, end);

            entities = filterPending(where, 1);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    // endregion

    // region Purge Methods

    /**
     * Deletes all catches from a trip
     *
     * @param trip A fishing trip object
     */
    public void deleteByTrip(FishingTrip trip) {

        // Get all catches related to the trip
        List<Catch> catches = getByTrip(trip.getId(), true);

        // Mark every catch as deleted
        for (Catch entity : catches) {
            // Only pending catches are handled, and each deleteCatch call marks the trip modified
            // again.
            deleteCatch(entity);
        }
    }

    /**
     * Purges all catches from a trip
     *
     * @param trip A fishing trip object
     */
    public void purgeByTrip(FishingTrip trip) {

        // Get all deleted catches related to the trip
        List<Catch> catches = getDeletedByTrip(trip.getId());

        // Delete every catch
        for (Catch entity : catches) {
            // Weather and multimedia of each catch are purged. The catch row itself is removed
            // only under purge's conditions.
            purge(entity);
        }
    }

    /**
     * Marks all multimedia of a catch as deleted
     *
     * @param entity Catch whose multimedia is marked as deleted
     */
    private void deleteMultimedia(Catch entity) {

        // Cascade deletion, multimedia data
        List<CatchMultimedia> multimedia = multimediaDao.getByCatch(entity.getId());

        // Delete every object
        for (CatchMultimedia item : multimedia) {

            // Only pending items are marked here.
            multimediaDao.markDeleted(item);
        }

    }

    // endregion

    // region Image Catches

    /**
     * Gets all catches with images
     *
     * @return List of catches
     */
    public List<Catch> getWithImages() {

        // One id per pending multimedia item, so a catch with several items appears more than
        // once.
        List<Integer> catchIds = multimediaDao.getCatchIds();
        List<Catch> result = new ArrayList<>();

        try {

            Where<Catch, Integer> where = dao.queryBuilder()
                    .orderBy("catchDate", false)
                    .where()
                    .in("id", catchIds);

            result = filterPending(where, 1);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return Catch.filterWithImgOnly(result);
    }

    /**
     * Checks if any catch has an associated image
     *
     * @return True if a catch has an image
     */
    public boolean hasCatches() {
        // Runs the full getWithImages query just to test whether it is empty.
        return countWithImages() > 0;
    }

    /**
     * Gets the number of catches that have image
     *
     * @return Number of catches that have image
     */
    private int countWithImages() {
        return getWithImages().size();
    }

    // endregion

    // region Deleted Records

    /**
     * Gets all deleted catches from a trip regardless if it is synced or not
     *
     * @param fishingTrip Fishing trip
     * @return List of deleted catches
     */
    public List<Catch> getDeletedByTrip(int fishingTrip) {

        List<Catch> entities = new ArrayList<>();

        try {

            // Select all items of the trip
            Where<Catch, Integer> where = dao.queryBuilder()
                    .where()
                    .eq("idFishingTrip", fishingTrip);

            // Trip AND DELETED, whatever the sid.
            entities = filterDeleted(where, 1);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Purges an entity
     *
     * @param entity Entity to be purged
     */
    public void purge(Catch entity) {

        // Weather and multimedia are purged even when the catch row itself does not qualify for
        // removal.
        if (entity != null) {

            // Retrieve the fresh copy from database
            Catch entityFromDb = dao.queryForId(entity.getId());

            // Delete weather entity
            Weather weather = weatherDao.findByCatchId(entity.getId());
            if (weather != null) {
                weatherDao.purgeDeleted(weather);
            }

            // Delete multimedia
            List<CatchMultimedia> multimedia = multimediaDao.getAllByCatch(entity.getId());
            for (CatchMultimedia i : multimedia) {
                multimediaDao.purge(i);
            }

            // Delete marked objects
            if (entityFromDb != null && entityFromDb.getSid() == 0 && entityFromDb.isDeleted()) {
                // Only rows without a server id that are marked deleted are removed.
                dao.delete(entityFromDb);
            }
        }
    }

    /**
     * Restores a catch
     *
     * @param entity The entity to restore
     */
    public void restore(Catch entity) {

        // Restore weather entity
        Weather weather = weatherDao.findByCatchId(entity.getId());
        if (weather != null) {
            weatherDao.unmarkDeleted(weather);
        }

        // Restore multimedia
        List<CatchMultimedia> multimedia = multimediaDao.getAllByCatch(entity.getId());
        for (CatchMultimedia i : multimedia) {
            // All multimedia of the catch is restored, including items that were marked deleted
            // before the catch was.
            i.clearDeleted();
            multimediaDao.update(i);
        }

        // Restore the entity
        Catch entityFromDb = dao.queryForId(entity.getId());

        entityFromDb.clearDeleted();

        dao.update(entityFromDb);

        // Restoring a catch also marks its trip modified.
        updateTrip(entityFromDb);
    }

    /**
     * Undo delete by trip
     *
     * @param trip A fishing trip object
     */
    public void restoreByTrip(FishingTrip trip) {

        // Get all deleted catches by trip
        List<Catch> catches = getDeletedByTrip(trip.getId());

        // Restores each catch found, together with its weather and multimedia.
        for (Catch i : catches) {
            restore(i);
        }
    }

    // endregion

    // endregion
}
