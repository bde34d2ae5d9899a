/*
 * Upgrades the schema from version 26 to 27 and rebuilds boilies data around a new boiliestype
 * table. upgrade seeds ten manufacturer names into autocompletevalue, adds the color and
 * idBoiliesType columns to boilies, creates the boiliestype table and adds sync columns to three
 * tables. It then loads every boilie and has groupBoilies fold them into one BoiliesType per
 * manufacturer, pop-up flag and name. Each type is stored, and its boilies are pointed at it
 * through idBoiliesType.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.BoiliesType;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DatabaseUpgrade26To27Helper extends DatabaseUpgradeHelper {

    /**
     * Seeded as autocompletevalue rows of type 3, the type the 29-to-30 step later reads as boilie
     * manufacturers.
     */
    private static final String[] CARP_MANUFACTURERS = { "CC Moore", "Essential Baits", "Mainline", "Nash", "Nutrabaits", "Prologic",
        "Quest Baits", "SBS", "Solar Tackle", "Vision Baits" };

    public DatabaseUpgrade26To27Helper(SQLiteDatabase database, ConnectionSource connectionSource, DatabaseHelper databaseHelper) {
        super(database, connectionSource, databaseHelper);
    }

    /**
     * The schema changes come before the DAO work because the loop below writes idBoiliesType and
     * inserts into boiliestype, and both must already exist.
     */
    public void upgrade() throws SQLException {

			// Insert default carp manufacturers
			insertManufacturerNames(databaseHelper);

			// Boilies: add variable for color and boilies type
			database.execSQL("ALTER TABLE `boilies` ADD COLUMN color TEXT DEFAULT `#808080`");
			database.execSQL("ALTER TABLE `boilies` ADD COLUMN idBoiliesType INTEGER");

			// Create table for boilies types
			TableUtils.createTableIfNotExists(connectionSource, BoiliesType.class);

			// Add sync columns on autocompletevalue, boiliestype and boilies tables
			try {
				// If any statement in a group throws, for example because the column already
				// exists, the exception is discarded and the remaining statements of that group
				// are skipped.
				database.execSQL("ALTER TABLE `autocompletevalue` ADD COLUMN sid INTEGER");
				database.execSQL("ALTER TABLE `autocompletevalue` ADD COLUMN actionPerformed TEXT");
				database.execSQL("ALTER TABLE `autocompletevalue` ADD COLUMN actionDate TEXT");
			} catch (Throwable t) {
			}

			try {
				database.execSQL("ALTER TABLE `boiliestype` ADD COLUMN sid INTEGER");
				database.execSQL("ALTER TABLE `boiliestype` ADD COLUMN actionPerformed TEXT");
				database.execSQL("ALTER TABLE `boiliestype` ADD COLUMN actionDate TEXT");
			} catch (Throwable t) {
			}

			try {
				database.execSQL("ALTER TABLE `boilies` ADD COLUMN sid INTEGER");
				database.execSQL("ALTER TABLE `boilies` ADD COLUMN actionPerformed TEXT");
				database.execSQL("ALTER TABLE `boilies` ADD COLUMN actionDate TEXT");
			} catch (Throwable t) {
			}

			// Get all boilies and group them by manufacturer, pop-up flag and name
			RuntimeExceptionDao<Boilies, Integer> boiliesDao = databaseHelper.getRuntimeExceptionDao(Boilies.class);
			List<Boilies> boilies = boiliesDao.queryForAll();
			Map<BoiliesType, List<Boilies>> groupedBoilies = groupBoilies(boilies);

			// Insert the boilies type records in the database
			RuntimeExceptionDao<BoiliesType, Integer> boiliesTypeDao = databaseHelper.getRuntimeExceptionDao(BoiliesType.class);
			for (BoiliesType boiliesType : groupedBoilies.keySet()) {
				// The type is stored before its boilies are updated so that getId returns the id
				// used for the link.
				boiliesTypeDao.createIfNotExists(boiliesType);
				List<Boilies> userBoilies = groupedBoilies.get(boiliesType);
				for (Boilies b : userBoilies) {
					b.setIdBoiliesType(boiliesType.getId());
					boiliesDao.update(b);
				}
			}
    }

    private void insertManufacturerNames(DatabaseHelper helper) {

        for (String carpManufacturer : CARP_MANUFACTURERS) {
            database.execSQL("INSERT INTO `autocompletevalue` (name,  type) values ('" + carpManufacturer + "', 3)");
        }
    }

	private Map<BoiliesType, List<Boilies>> groupBoilies(List<Boilies> boilies) {

		// Collect them by manufacturer, pop-up flag and name
		Map<String, List<Boilies>> boiliesGrouped = new LinkedHashMap<String, List<Boilies>>();
		for (Boilies b : boilies) {
			// Example: manufacturer 5, pop-up true and name Tutti give the key 5|true|Tutti, so
			// boilies sharing all three values land in the same list.
			String key = b.getIdManufacturer() + "|" + b.isPopUp() + "|" + b.getName();
			if (!boiliesGrouped.keySet().contains(key)) {
				List<Boilies> temp = new LinkedList<Boilies>();
				temp.add(b);
				boiliesGrouped.put(key, temp);
			} else {
				boiliesGrouped.get(key).add(b);
			}
		}

		// Produce the boilies types to insert
		Map<BoiliesType, List<Boilies>> groupedBoilies = new LinkedHashMap<BoiliesType, List<Boilies>>();
		for (String key : boiliesGrouped.keySet()) {
			// Only the first two separators are split on, so 5|true|Tutti yields manufacturer 5,
			// popUp true and name Tutti, and a name that itself contains | is kept whole.
			String manufacturer = key.substring(0, key.indexOf("|"));
			String rest = key.substring(key.indexOf("|") + 1, key.length());
			String popUp = rest.substring(0, rest.indexOf("|"));
			String name = rest.substring(rest.indexOf("|") + 1, rest.length());

			BoiliesType carpBoiliesType = new BoiliesType(Integer.parseInt(manufacturer), name, Boolean.parseBoolean(popUp));
			List<Boilies> typeBoilies = boiliesGrouped.get(key);
			for (Boilies b : typeBoilies) {
				// Only sizes of boilies with status 1 are added to the type, but every boilie of
				// the group is still linked to it.
				if (b.getStatus() == 1) {
					carpBoiliesType.addSize(b.getSize());
				}
			}
			// LinkedHashMap keeps the groups in the order their first boilie was read.
			groupedBoilies.put(carpBoiliesType, typeBoilies);
		}

		return groupedBoilies;
	}

}
