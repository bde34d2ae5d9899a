package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DAO for Boilies. The name column is matched using normalized names.
 */
public class BoiliesDao extends BaseSyncableDao<Boilies> {

    // region Column Names


    /**
     * The 'isPopUp' column name
     */
    private final String popUpColumn = "isPopUp";

    /**
     * The 'idBoiliesType' column name
     */
    private final String typeColumn = "idBoiliesType";

    /**
     * The 'name' column name
     */
    private final String nameColumn = "name";

    // endregion

    // region Private Properties

    /**
     * The dao
     */
    private final RuntimeExceptionDao<Boilies, Integer> dao;

    // endregion

    // region Constructors

    public BoiliesDao(RuntimeExceptionDao<Boilies, Integer> dao) {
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
    public RuntimeExceptionDao<Boilies, Integer> getDao() {
        return dao;
    }

    // endregion

    // region Public Methods

    /**
     * Gets all entities by type id
     *
     * @param idType Id of boilies type
     * @return Boilies matching the specified type
     */
    public List<Boilies> getByType(int idType) {

        List<Boilies> entities = new ArrayList<>();

        try {
            entities = dao.queryBuilder()
                    .where()
                    .eq(typeColumn, idType)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Filters boilies by pop up status
     *
     * @param filter Set to true in order to show boilies flagged as pop-up, false otherwise
     * @return List of filtered boilies
     */
    private List<Boilies> getByPopUp(boolean filter) {

        List<Boilies> entities = new ArrayList<>();

        try {
            entities = dao.queryBuilder()
                    .orderBy(nameColumn, true)
                    .where()
                    .eq(popUpColumn, filter)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * This method returns all names regardless of the pop-up status
     *
     * @return An array with all boilies names
     */
    public String[] getNames() {
        // Non-pop-up entries come first, then pop-up ones, each sorted by name. A name found in
        // both groups keeps its non-pop-up position.
        List<Boilies> boilies = getByPopUp(false);
        boilies.addAll(getByPopUp(true));
        List<String> names = distinctNames(boilies);
        return names.toArray(new String[names.size()]);
    }

    /**
     * Builds a list that contains all boilies names in the order of the given boilies.
     * No repeated names are allowed
     *
     * @param boilies List of boilies
     * @return List of unique names
     */
    private List<String> distinctNames(List<Boilies> boilies) {

        List<String> names = new ArrayList<>();

        for (Boilies entity : boilies) {
            // The first occurrence wins, so the input order is kept. Example: [A, B, A] gives [A,
            // B].
            if (!names.contains(entity.getName())) {
                names.add(entity.getName());
            }
        }

        return names;
    }

    /**
     * A row matches only if all four fields are equal, with the name normalized first. The first
     * match is returned, or null when none matches.
     */
    public Boilies findBoilies(String name, int idManufacturer, Integer size, boolean popUp){

        // Build the fields map
        Map<String, Object> fields = new HashMap<>();
        fields.put("isPopUp", popUp);
        fields.put("name", StringUtils.normalize(name));
        fields.put("idManufacturer", idManufacturer);
        fields.put("size", size);

        // Query
        List<Boilies> entities = dao.queryForFieldValuesArgs(fields);

        // Prepare the result
        Boilies entity = null;
        if (!entities.isEmpty()) {
            entity = entities.get(0);
        }

        return entity;
    }

    // endregion
}
