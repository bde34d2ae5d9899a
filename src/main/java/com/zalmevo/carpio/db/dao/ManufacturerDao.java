package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.Manufacturer;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * The dao to query the manufacturer table
 */
public class ManufacturerDao extends BaseSyncableDao<Manufacturer> {

    private final RuntimeExceptionDao<Manufacturer, Integer> dao;
    /**
     * Created lazily by getInstance. The public constructor still allows separate instances.
     */
    private static ManufacturerDao instance = null;

    /**
     * @param dao The Database table dao object (provided by OrmLite)
     */
    public ManufacturerDao(RuntimeExceptionDao<Manufacturer, Integer> dao) {
        this.dao = dao;
    }

    /**
     * @return The DB table Dao
     */
    @Override
    public RuntimeExceptionDao<Manufacturer, Integer> getDao() {
        return dao;
    }

    /**
     * Gets/creates a single instance of Manufacturer
     *
     * @return The ManufacturerDao
     */
    public static ManufacturerDao getInstance() {
        if (instance == null) {
            // The database helper must be ready the first time this is called.
            RuntimeExceptionDao<Manufacturer, Integer> dao = DBController.getInstance().getDatabaseHelper().getManufacturerDao();
            instance = new ManufacturerDao(dao);
        }
        return instance;
    }

    /**
     * @param name The name
     * @return The Manufacturer found with the given name, or a newly created one
     */
    public Manufacturer findOrCreateByName(String name) {
        Manufacturer manufacturer = findByName(name);
        if (manufacturer == null) {
            // The name is stored normalized, the same form findByName compares against, so a later
            // lookup finds this row.
            manufacturer = new Manufacturer(StringUtils.normalize(name));
            create(manufacturer);
        }
        return manufacturer;
    }

    /**
     * @return The list with all items from the table, sorted by the name
     */
    public List<Manufacturer> getAll() {
        List<Manufacturer> list;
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
     * Queries the database for a Manufacturer with a given name
     *
     * @param name The Checked user Input name
     * @return Null or an existing Manufacturer model that matches the given name
     */
    public Manufacturer findByName(String name) {
        Map<String, Object> map = new HashMap<>();
        // Normalizing here keeps the lookup consistent with how findOrCreateByName stores names.
        map.put("name", StringUtils.normalize(name));

        List<Manufacturer> result = dao.queryForFieldValuesArgs(map);

        return !result.isEmpty() ? result.get(0) : null;
    }
}
