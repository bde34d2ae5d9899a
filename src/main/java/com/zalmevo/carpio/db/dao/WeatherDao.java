package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.Weather;

import java.sql.SQLException;
import java.util.List;

/**
 * <p/>
 * Handles all the crud operations (create/update/delete/find)
 * for the Weather table
 */
public class WeatherDao extends BaseSyncableDao<Weather> {

    private final RuntimeExceptionDao<Weather, Integer> dao;

    /**
     * Creating a new WeatherDao
     *
     * @param dao The Weather table dao
     */
    public WeatherDao(RuntimeExceptionDao<Weather, Integer> dao) {
        this.dao = dao;
    }

    /**
     * The implemention returns the dao object that was passed to the constructor
     *
     * @return The Weather Dao
     */
    @Override
    public RuntimeExceptionDao<Weather, Integer> getDao() {
        return dao;
    }


    /**
     * Logical deletion - set flag + save
     */
    public void markDeleted(Weather weather) {
        // The row is reloaded by id, so the stored row is changed rather than the passed instance.
        // queryForId returns null for an unknown id, so the next line would then throw.
        Weather savedWeather = dao.queryForId(weather.getId());
        savedWeather.setDeleted();
        dao.update(savedWeather);
    }

    /**
     * Unmark the deleted
     */
    public void unmarkDeleted(Weather weather) {
        // The row is reloaded by id, as in markDeleted. An unknown id fails the same way.
        Weather savedWeather = dao.queryForId(weather.getId());
        savedWeather.clearDeleted();
        dao.update(savedWeather);
    }

    /**
     * Finds a Weather model by the id of the Catch. If the Weather model is not found,
     * it will be created.
     *
     * @param catchId The id of the catch.
     * @return The found Weather
     */
    public Weather findOrCreateByCatchId(int catchId) {
        Weather weather = findByCatchId(catchId);

        if (weather == null) {
            weather = new Weather();
            weather.setCatchId(catchId);
            // An SQL error in findByCatchId also yields null, which leads here to creating another
            // row for the same catch.
            create(weather);
        }
        return weather;
    }

    /***
     * @param catchId The id of the catch.
     * @return The weather elem or null
     */
    public Weather findByCatchId(int catchId) {
        Weather weather = null;

        try {
            List<Weather> result = dao.queryBuilder().where().eq("catchId", catchId).query();

            if (result != null && !result.isEmpty()) {
                // If several rows share the catch id, only the first is used.
                weather = result.get(0);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return weather;
    }

    /**
     * Physically deletes the weather if it is marked deleted and has no sync id
     */
    public void purgeDeleted(Weather weather) {
        Weather loadedWeather = dao.queryForId(weather.getId());
        // Only rows that were never synced (sid 0) and are already marked deleted are removed.
        // Synced rows keep their deleted flag.
        if ((loadedWeather != null) && (loadedWeather.getSid() == 0) && loadedWeather.isDeleted()) {
            dao.delete(loadedWeather);
        }
    }
}
