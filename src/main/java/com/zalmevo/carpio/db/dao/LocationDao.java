package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * A Dao to query the Location table
 */
public class LocationDao extends BaseSyncableDao<Location> {

    private final RuntimeExceptionDao<Location, Integer> dao;
    /**
     * Created lazily by getInstance. The public constructor still allows separate instances.
     */
    private static LocationDao instance = null;

    /**
     * @param dao The Database table dao object (provided by OrmLite)
     */
    public LocationDao(RuntimeExceptionDao<Location, Integer> dao) {
        this.dao = dao;
    }

    /**
     * @return The DB table Dao
     */
    @Override
    public RuntimeExceptionDao<Location, Integer> getDao() {
        return dao;
    }

    /**
     * Gets/creates a single instance of LocationDao
     *
     * @return The LocationDao
     */
    public static LocationDao getInstance() {
        if (instance == null) {
            // The database helper must be ready the first time this is called.
            RuntimeExceptionDao<Location, Integer> dao = DBController.getInstance().getDatabaseHelper().getLocationDao();
            instance = new LocationDao(dao);
        }
        return instance;
    }

    /**
     * @param name The name
     * @return The Location found with the given name, or a newly created one
     */
    public Location findOrCreateByName(String name) {
        Location location = findByName(name);
        if (location == null) {
            // The name is stored normalized, the same form findByName compares against, so a later
            // lookup finds this row.
            location = new Location(StringUtils.normalize(name));
            create(location);
        }
        return location;
    }

    /**
     * @return The list with all items from the table, sorted by the name
     */
    public List<Location> getAll() {
        List<Location> list;
        try {
            // NOCASE sorts names without regard to case. On an SQL error, an empty list is
            // returned instead.
            list = dao.queryBuilder().orderByRaw("name COLLATE NOCASE").query();
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Queries the database for a Location with a given name
     *
     * @param name The Checked user Input name
     * @return Null or an existing Location model that matches the given name
     */
    public Location findByName(String name) {
        Map<String, Object> map = new HashMap<>();
        // Normalizing here keeps the lookup consistent with how findOrCreateByName stores names.
        map.put("name", StringUtils.normalize(name));

        List<Location> result = dao.queryForFieldValuesArgs(map);

        // If several rows share a name, only the first is returned.
        return !result.isEmpty() ? result.get(0) : null;
    }
}
