package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.BoiliesType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * DAO for boilies types. Types are marked deleted rather than removed, and boilies lists are
 * derived from the types' sizes.
 */
public class BoiliesTypeDao extends BaseSyncableDao<BoiliesType> {

    // region Dependency Injection

    /**
     * The BoiliesDao
     */
    @Inject
    BoiliesDao boiliesDao;

    // endregion

    // region Column Names

    /**
     * The 'isPopUp' column name
     */
    private final String popUpColumn = "isPopUp";

    /**
     * The 'name' column name
     */
    private final String nameColumn = "name";

    // endregion

    // region Private Properties

    /**
     * The dao
     */
    private final RuntimeExceptionDao<BoiliesType, Integer> dao;

    // endregion

    // region Constructors

    public BoiliesTypeDao(RuntimeExceptionDao<BoiliesType, Integer> dao) {
        // Injection runs before the dao field is set, so boiliesDao is available before any method
        // is called.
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
    public RuntimeExceptionDao<BoiliesType, Integer> getDao() {
        return dao;
    }

    // endregion

    // region Public Methods

    // region Delete Methods

    /**
     * Deletes a type
     * All boilies associated to this type are not deleted, instead their id of boilies type
     * is updated to 0, or no association at all
     *
     * @param type Type to delete
     */
    public void deleteType(BoiliesType type) {

        // Update all boilies
        for (Boilies i : boiliesDao.getByType(type.getId())) {
            // 0 means no type. The boilies rows are kept but detached, so later type updates no
            // longer rewrite them.
            i.setIdBoiliesType(0);
            boiliesDao.update(i);
        }

        // Update the type
        BoiliesType entity = dao.queryForId(type.getId());
        // The type is marked deleted rather than removed. restore clears the mark, and purge
        // removes the row.
        entity.setDeleted();

        dao.update(entity);
    }

    /**
     * Updates a type and all boilies associated to this type
     *
     * @param type Type to update
     */
    @Override
    public void update(BoiliesType type) {

        // Name, color and manufacturer are copied to every linked boilies before the type itself
        // is saved.
        for (Boilies i : boiliesDao.getByType(type.getId())) {
            i.setName(type.getName());
            i.setColor(type.getColor());
            i.setIdManufacturer(type.getIdManufacturer());
            boiliesDao.update(i);
        }

        dao.update(type);
    }

    // endregion

    // region Boilies Methods

    /**
     * Gets every boilies stored in the database.
     * Only non pop-up boilies are taken into account.
     *
     * @return List of all non pop-up boilies
     */
    public List<Boilies> getNonPopUpBoilies() {
        return buildBoilies(getNonPopUpTypes(), false);
    }

    /**
     * Gets every boilies stored in the database.
     * Only pop-up boilies are taken into account.
     *
     * @return List of all pop-up boilies
     */
    public List<Boilies> getPopUpBoilies() {
        return buildBoilies(getPopUpTypes(), true);
    }

    // endregion

    // region Boilies Type Methods

    /**
     * Finds all types considering if they are pop up or not
     *
     * @param isPopUp If true pop ups are selected, otherwise only regular boilies are selected
     * @return List of found boilies types
     */
    public List<BoiliesType> findTypes(boolean isPopUp) {

        List<BoiliesType> entities = new ArrayList<>();

        try {

            QueryBuilder<BoiliesType, Integer> queryBuilder = dao.queryBuilder()
                    .orderBy(nameColumn, true);

            // This single eq is one clause, hence depth 1: isPopUp AND pending.
            Where<BoiliesType, Integer> where = queryBuilder.where().eq(popUpColumn, isPopUp);

            entities = filterPending(where, 1);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entities;
    }

    /**
     * Gets all pop up boilies types.
     *
     * @return List of pop up types
     */
    public List<BoiliesType> getPopUpTypes() {
        return findTypes(true);
    }

    /**
     * Gets all non pop up boilies types.
     *
     * @return List of non pop up types
     */
    public List<BoiliesType> getNonPopUpTypes() {
        return findTypes(false);
    }

    /**
     * Builds a list of boilies
     *
     * @param types List of types available
     * @return A list of boilies
     */
    private List<Boilies> buildBoilies(List<BoiliesType> types, boolean fromPopUp) {

        List<Boilies> boilies = new LinkedList<>();

        // Build the boilies
        for (BoiliesType i : types) {

            // One entry is built per size. Example: a type with sizes 16 and 20 yields two
            // boilies.
            for (Integer size : i.getSizesList()) {

                // Search for an existing boilies
                Boilies b = boiliesDao.findBoilies(i.getName(), i.getIdManufacturer(), size, fromPopUp);

                // Nothing here is written to the database. New objects stay unsaved, and existing
                // ones get the type id and color only in memory.
                if (b == null) {
                    // Create the boilies
                    b = new Boilies(size, i.getName());
                    b.setIdManufacturer(i.getIdManufacturer());
                    b.setIdBoiliesType(i.getId());
                    b.setPopUp(fromPopUp);
                } else {
                    // Set the type id to enforce consistency
                    b.setIdBoiliesType(i.getId());
                }

                // Finally set the color
                b.setColor(i.getColor());

                // Add the object to the list
                boilies.add(b);
            }
        }

        return boilies;
    }

    /**
     * Purges an entity
     *
     * @param entity Entity to be purged
     */
    public void purge(BoiliesType entity) {

        if (entity != null) {

            // Retrieve the fresh copy from database
            BoiliesType entityFromDb = dao.queryForId(entity.getId());

            // Delete marked objects
            if (entityFromDb != null && entityFromDb.getSid() == 0 && entityFromDb.isDeleted()) {
                // Only rows without a server id (sid 0) that are already marked deleted are
                // removed. Synced rows stay marked.
                dao.delete(entityFromDb);
            }
        }
    }

    /**
     * Restores a boilies type
     *
     * @param type The type to restore
     */
    public void restore(BoiliesType type) {

        // The row is saved even when it was not marked deleted.
        BoiliesType entity = dao.queryForId(type.getId());

        if (entity.isDeleted()) {
            entity.clearDeleted();
        }

        dao.update(entity);
    }

    // endregion

    // endregion
}
