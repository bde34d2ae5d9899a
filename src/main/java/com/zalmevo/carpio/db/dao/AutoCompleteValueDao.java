package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalmevo.carpio.db.model.AutoCompleteValue;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DAO for AutoCompleteValue rows. Names are stored in the form StringUtils.normalize returns, and
 * lookups normalize their input the same way, so both sides compare like with like.
 */
public class AutoCompleteValueDao extends BaseDao<AutoCompleteValue> {

    // region Private Properties

    /**
     * The dao
     */
    private final RuntimeExceptionDao<AutoCompleteValue, Integer> dao;

    /**
     * A dao instance
     */
    private static AutoCompleteValueDao instance = null;

    // endregion

    // region Constructors

    public AutoCompleteValueDao(RuntimeExceptionDao<AutoCompleteValue, Integer> dao) {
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
    public RuntimeExceptionDao<AutoCompleteValue, Integer> getDao() {
        return dao;
    }

    // endregion

    // region Public Methods

    /**
     * Returns a dao instance
     *
     * @return A dao instance
     */
    public static AutoCompleteValueDao getInstance() {

        // Check if there is already an instance
        if (instance == null) {

            // Get the dao from the database helper
            RuntimeExceptionDao<AutoCompleteValue, Integer> dao = DBController.getInstance().getDatabaseHelper().getAutoCompleteValueDao();

            // Created lazily on the first call and then shared. It wraps the dao held by
            // DBController's database helper.
            instance = new AutoCompleteValueDao(dao);
        }

        return instance;
    }

    /**
     * Gets an existing AutoCompleteValue object or creates a new one
     * The object normalization is applied so all values are saved normalized
     *
     * @param type Type of value
     * @param name Name of value
     * @return An AutoCompleteValue object
     */
    public AutoCompleteValue getOrCreate(int type, String name) {

        // Search for an existing object
        AutoCompleteValue entity = findByNameAndType(type, name);

        // Check if the object already exists
        if (entity == null) {

            // Create a new one and store it
            entity = new AutoCompleteValue(type, StringUtils.normalize(name));
            // The new row is stored before it is returned, so a later call with the same type and
            // name finds it instead of creating a second one.
            create(entity);
        }

        return entity;
    }

    /**
     * Gets all entities by type, ordered by name case insensitive
     *
     * @param type Type of entity
     * @return List of entities
     */
    public List<AutoCompleteValue> getByType(int type) {

        QueryBuilder<AutoCompleteValue, Integer> queryBuilder;
        List<AutoCompleteValue> entities;

        try {
            queryBuilder = dao.queryBuilder();
            // COLLATE NOCASE makes SQLite sort case-insensitively, so "apple", "Banana" and
            // "cherry" keep that order instead of "Banana" sorting first.
            queryBuilder.orderByRaw("name COLLATE NOCASE").where().eq("type", type);
            entities = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            // On a query error the trace is printed and an empty list is returned, so callers
            // never receive null.
            entities = new ArrayList<>();
        }

        return entities;
    }

    /**
     * Finds an entity by type and name
     *
     * @param type Type of AutoCompleteValue
     * @param name Name of AutoCompleteValue
     * @return Found AutoCompleteValue object, null otherwise
     */
    public AutoCompleteValue findByNameAndType(int type, String name) {

        // Prepare the name
        name = StringUtils.normalize(name);

        // Build the fields map
        Map<String, Object> fields = new HashMap<>();
        // The name key holds the normalized value, which is the same form getOrCreate stores.
        fields.put("name", name);
        fields.put("type", type);

        // Query
        List<AutoCompleteValue> entities = dao.queryForFieldValuesArgs(fields);

        // Prepare the result
        AutoCompleteValue entity = null;
        if (!entities.isEmpty()) {
            // Only the first match is used, and an empty result gives null.
            entity = entities.get(0);
        }

        return entity;
    }

    // endregion
}
