package com.zalmevo.carpio.db.dao;

import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.Where;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.util.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * DAO for fishing trips. Deleting only flags a trip; deleteIfUnsynced later removes rows that are
 * flagged and still have sid 0. Route writes through updateTrip so the cached active trip stays in
 * step.
 */
public class FishingTripDao extends BaseSyncableDao<FishingTrip> {

    private final RuntimeExceptionDao<FishingTrip, Integer> tripDao;

    @Inject
    RodHookBaitHistoryDao rodHookBaitHistoryDao;

    @Inject
    ActiveFishingTripCache activeTripCache;

    private final String endDateField = "endDate";
    private final String startDateField = "startDate";
    private final String locationIdField = "locationId";

    @Override
    public void update(FishingTrip trip) {
        updateTrip(trip);
    }

    /**
     * Injection runs in the constructor, so rodHookBaitHistoryDao and activeTripCache are set as
     * soon as the object exists.
     */
    public FishingTripDao(RuntimeExceptionDao<FishingTrip, Integer> tripDao) {
        CarpIOApplication.getInstance().getComponent().inject(this);
        this.tripDao = tripDao;
    }

    @Override
    public RuntimeExceptionDao<FishingTrip, Integer> getDao() {
        return tripDao;
    }

    /**
     * Re-reads the row by id so the flag is set on the stored state, not on the copy passed in.
     * Throws NullPointerException if no row has that id.
     */
    public void deleteTrip(FishingTrip trip) {
        FishingTrip toDeleteTrip = tripDao.queryForId(trip.getId());
        toDeleteTrip.setDeleted();
        tripDao.update(toDeleteTrip);
    }

    /**
     * One timestamp is used for the trip end and for every active rod history, so they match
     * exactly. Active counters are read before stopAll() is called.
     */
    public void endTrip(FishingTrip trip) {
        Date currentTime = new Date(System.currentTimeMillis());
        trip.setEndDate(currentTime);
        updateTrip(trip);
        for(RodCounter counter : RodCounters.getInstance().getActiveCounters()){
            this.rodHookBaitHistoryDao.endHistory(counter.getIndex(), currentTime.getTime());
        }
        RodCounters.getInstance().stopAll();
    }

    /**
     * The cache is replaced only when the saved trip has the cached active trip's id. Later
     * getCurrentTrip calls then see the new values.
     */
    public void updateTrip(FishingTrip trip) {
        tripDao.update(trip);
        FishingTrip activeTrip = ActiveFishingTripCache.getActiveTrip();
        if (activeTrip != null && activeTrip.getId() == trip.getId()) {
            activeTripCache.setActiveTrip(trip);
        }
    }

    public List<FishingTrip> getTripsNewestFirst() {
        return filterPending(tripDao.queryBuilder().orderBy(startDateField, false).where(), 0);
    }

    public List<FishingTrip> getAllTrips() {
        return getPending();
    }

    public long countTrips() {
        return getPending().size();
    }

    public boolean hasTrips() {
        return countTrips() != 0;
    }

    /**
     * The cached active trip wins. Otherwise it falls back to the trip with the newest start at or
     * before now and caches it, so every caller shares one object. Returns null if no trip has
     * started.
     */
    public FishingTrip getCurrentTrip() {
        FishingTrip trip = null;
        if (activeTripCache.getActiveTrip() != null) {
            trip = activeTripCache.getActiveTrip();
        } else {
           trip = findLatestStartedTrip();
           activeTripCache.setActiveTrip(trip);
        }
        return trip;
    }

    /**
     * Trips with a start date in the future are skipped. Newest start comes first. An SQLException
     * is logged and gives null.
     */
    public FishingTrip findLatestStartedTrip() {
        try {
            List<FishingTrip> list = filterPending(tripDao.queryBuilder().orderBy(startDateField, false).where().le(startDateField, new Date()), 1);
            if (!list.isEmpty()) {
                return list.get(0);
            }
        } catch (SQLException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A range is free when neither endpoint lies inside a trip and no trip starts within it. A
     * null endDate means open-ended: only startDate is checked for coverage.
     */
    public boolean isRangeFree(Date startDate, Date endDate) {
        return findTripCoveringDate(startDate) == null &&
                (endDate == null || findTripCoveringDate(endDate) == null) &&
                !hasTripOverlapping(startDate, endDate);
    }

    /*
    returns true if there is already a trip in the specified date range, false otherwise
     */
    private boolean hasTripOverlapping(Date startDate, Date endDate) {

        try {

            // With an end date, a trip starting in [startDate, endDate] counts, with both bounds
            // inclusive. Without one, any trip starting at or after startDate counts. An
            // SQLException gives false.
            if (endDate != null) {
                return !filterPending(tripDao.queryBuilder().orderBy(startDateField, false).where().ge(startDateField, startDate).le(startDateField, endDate), 2).isEmpty();
            } else {
                return !filterPending(tripDao.queryBuilder().orderBy(startDateField, false).where().ge(startDateField, startDate), 1).isEmpty();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    private FishingTrip findTripCoveringDate(Date date) {

        // check to see if there are any trips that end AFTER this date.
        // check to see if there are any trips that start BEFORE this date
        try {
            // Covering means startDate <= date <= endDate, bounds inclusive. Trips with a null end
            // date never match, because SQL comparisons with NULL are never true. The newest start
            // is returned.
            List<FishingTrip> list = filterPending(tripDao.queryBuilder().orderBy(startDateField, false).where().ge(endDateField, date).le(startDateField, date), 2);

            if (!list.isEmpty()) {
                return list.get(0);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The newest trip that starts at or before the given trip's start and has no end date. The
     * bound is inclusive, so the given trip itself matches if it is still open.
     */
    public FishingTrip findOpenTripBefore(FishingTrip tripToContinue) {
        try {
            List<FishingTrip> list = filterPending(tripDao.queryBuilder().orderBy(startDateField, false).where().le(startDateField, tripToContinue.getStartDate()).
                    isNull(endDateField), 2);
            if (!list.isEmpty()) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public FishingTrip findLatestEndedTrip() {
        try {
            // Only trips whose end date is at or before now match. Open trips, with a null end
            // date, never do.
            List<FishingTrip> list = filterPending(tripDao.queryBuilder().orderBy(endDateField, false).where().le(endDateField, new Date(System.currentTimeMillis())), 1);
            if(!list.isEmpty()) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * There is no date bound, so a trip with a future start date counts as the latest.
     */
    public FishingTrip getLatestTrip() {
        List<FishingTrip> list = filterPending(tripDao.queryBuilder().orderBy(startDateField, false).where(), 0);
        return !list.isEmpty() ? list.get(0) : null;
    }

    public FishingTrip getEarliestTrip() {
        List<FishingTrip> list = filterPending(tripDao.queryBuilder().orderBy(startDateField, true).where(), 0);
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * Compared by id, so another instance of the same row still matches. False when there are no
     * trips.
     */
    public boolean isLatestTrip(FishingTrip trip) {
        FishingTrip latest = getLatestTrip();
        return (latest != null && latest.getId() == trip.getId());
    }

    private List<FishingTrip> getTripsByLocation(int locationId) {
        List<FishingTrip> trips = new ArrayList<>();
        try {
            trips = filterPending(tripDao.queryBuilder().where().eq(locationIdField, locationId), 1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return trips;
    }

    // a location id of -1 selects the trips of all locations
    public List<FishingTrip> getTripsByLocationOrAll(int locationId) {
        return locationId != -1 ? getTripsByLocation(locationId) : getAllTrips();
    }

    private List<FishingTrip> getTripsInYear(int year) {

        Date startOfYear = DateUtils.getYearStart(year);
        Date endOfYear = DateUtils.getYearEnd(year);
        List<FishingTrip> trips = new ArrayList<>();

        try {
            Where<FishingTrip, Integer> where = tripDao.queryBuilder().where();
            trips = filterPending(where.or(where.between(startDateField, startOfYear, endOfYear), where.between(endDateField, startOfYear, endOfYear),
                    where.and(where.isNull(endDateField), where.le(startDateField, endOfYear))), 1); // trips that started or ended in the given year, or are still open
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return trips;
    }

    // returns a map of yearly totals, where the key is the year and value is the total duration
    public LinkedHashMap<String, Double> getYearlyTotals() {

        LinkedHashMap<String, Double> map = new LinkedHashMap<>();
        // Years start at 2014, so earlier trips never appear. Years whose total is 0 are left out.
        // LinkedHashMap keeps insertion order, so keys come out in ascending years.
        int endYear = Integer.parseInt(DateUtils.formatYear(new Date()));

        for (int i = 2014; i <= endYear; i++) {
            String year = "" + i;
            List<FishingTrip> tripsInYear = getTripsInYear(i);
            Double totalDuration = sumDurationForYear(tripsInYear, i);
            if (totalDuration != 0) {
                map.put(year, totalDuration);
            }
        }
        return map;
    }

    /**
     * Sums hours per trip, clipped to the given year. For example, with year 2016, a trip that
     * started in 2015 counts hours from getYearStart(2016) to its end. A trip with no end date
     * counts up to now.
     */
    private Double sumDurationForYear(List<FishingTrip> tripsInYear, int year) {

        Double totalDuration = 0.0d;

        for (FishingTrip trip : tripsInYear) {
            // the trip can end in the middle of the year, or it might end in a future year.. we only want to calculate the duration for up to the current time if it is not yet ended.
            Date end = trip.getEndDate() != null ? trip.getEndDate() : new Date();

            if (DateUtils.getYear(trip.getStartDate()) < year) {
                // the trip started in a previous year but continues into this year.. grab it, up to this year's end.
                totalDuration += DateUtils.hoursBetween(DateUtils.getYearStart(year), DateUtils.getYear(end) > year ? DateUtils.getYearEnd(year) : end);
            } else if (DateUtils.getYear(end) > year) {
                // the trip ended in a future year.. grab hours up until the final day of this year.
                totalDuration += DateUtils.hoursBetween(trip.getStartDate(), DateUtils.getYearEnd(year));
            } else {
                // the trip started and ended in the current year.
                totalDuration += DateUtils.hoursBetween(trip.getStartDate(), end);
            }
        }
        return totalDuration;
    }

    /**
     * A null trip is ignored. The row is removed only if isDeletableLocally holds; otherwise it
     * stays.
     */
    public void deleteIfUnsynced(FishingTrip tripToDelete) {
        if(tripToDelete != null) {
            FishingTrip trip = tripDao.queryForId(tripToDelete.getId());

            if (trip != null && isDeletableLocally(trip)) {
                tripDao.delete(trip);
            }
        }
    }

    /*
     * This call determines if the model can be locally deleted, eg. if it has not been uploaded to the server
     * or otherwise can just be deleted locally when the sync is finished.
     */
    public boolean isDeletableLocally(FishingTrip trip) {

        FishingTrip toDeleteTrip = tripDao.queryForId(trip.getId());

        return toDeleteTrip != null &&  // trip exists
                toDeleteTrip.getSid() == 0 && // not synced
                toDeleteTrip.isDeleted(); // set to deleted
    }

    /**
     * Writes only when the row is flagged deleted, so restoring a live trip issues no update.
     * Throws NullPointerException if the row is gone.
     */
    public void restoreTrip(FishingTrip tripToRestore) {
        FishingTrip trip = tripDao.queryForId(tripToRestore.getId());
        if(trip.isDeleted()) {
            trip.clearDeleted();
            tripDao.update(trip);
        }
    }
 }
