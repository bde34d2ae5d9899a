/*
 * Seeds a new database with default manufacturers and two boilies types, writing every row through
 * the DAOs of the DatabaseHelper it is given. createDefaultValues fixes the order: the plain
 * manufacturer list first, then the manufacturer from createDynamiteManufacturer, then both
 * boilies types, which link to that manufacturer.
 */
package com.zalmevo.carpio.db.utils;

import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.db.model.Manufacturer;

/**
 * Creates default values for DB.
 */
public class DatabaseDefaultValuesCreator {
    /** Database helper. */
    private DatabaseHelper databaseHelper;

    /**
     * Constructor with database helper.
     *
     * @param databaseHelper Database helper.
     */
    public DatabaseDefaultValuesCreator(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Create default database values.
     */
    public void createDefaultValues() {
        // The boilies types read the manufacturer's id after its create call, so the manufacturer
        // must be inserted before either type.
        createManufacturers();
        Manufacturer dynamiteManufacturer = createDynamiteManufacturer();
        createSourceBoiliesType(dynamiteManufacturer);
        createFluroBoiliesType(dynamiteManufacturer);
    }

    /**
     * Creates all manufacturers.
     */
    private void createManufacturers() {
        // Each name becomes its own row. Nothing here checks whether a row already exists, so
        // calling this twice stores the names twice.
        String[] manufacturersNames = {
                "CC Moore", "Essential Baits", "Mainline", "Nash", "Nutrabaits", "Prologic", "Quest Baits", "SBS", "Solar Tackle", "Vision Baits"
        };
        for (String name : manufacturersNames) {
            Manufacturer manufacturer = new Manufacturer(name);
            databaseHelper.getManufacturerDao().create(manufacturer);
        }
    }

    /**
     * Creates Fluro boilies types.
     */
    private void createFluroBoiliesType(Manufacturer manufacturer) {
        // The id passed here is whatever getId returns after the earlier create. The boolean
        // constructor argument is passed as written, without interpretation.
        BoiliesType fluroBoiliesType = new BoiliesType(manufacturer.getId(), "Fluro", true);
        fluroBoiliesType.setColor("#F5E107");
        // Only this type is marked pop-up; the other type leaves setPopUp uncalled.
        fluroBoiliesType.setPopUp(true);
        databaseHelper.getBoiliesTypeDao().create(fluroBoiliesType);
    }

    /**
     * Creates source boilies type.
     *
     * @param manufacturer Dynamite manufacturer.
     */
    private void createSourceBoiliesType(Manufacturer manufacturer) {
        BoiliesType sourceBoiliesType = new BoiliesType(manufacturer.getId(), "The Source", false);
        sourceBoiliesType.setColor("#CC441E");
        databaseHelper.getBoiliesTypeDao().create(sourceBoiliesType);
    }

    /**
     * Creates Dynamite manufacturer.
     *
     * @return Dynamite manufacturer.
     */
    private Manufacturer createDynamiteManufacturer() {
        // The same instance that was created is returned, so callers see the state it has after
        // create.
        Manufacturer dynamite = new Manufacturer("Dynamite Baits");
        databaseHelper.getManufacturerDao().create(dynamite);
        return dynamite;
    }
}
