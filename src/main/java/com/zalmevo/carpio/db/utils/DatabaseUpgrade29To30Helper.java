/*
 * Upgrades the schema from version 29 to 30 in three steps run in order. addSyncColumns adds sync
 * and media-hash columns to many tables. migrateManufacturers moves location and manufacturer
 * names out of autocompletevalue into new location and manufacturer tables and repoints the rows
 * that referenced them. migrateGeneralSettings copies four values from the default shared
 * preferences into a new generalsetting table. The query helpers at the end feed
 * migrateManufacturers and fall back to empty lists on failure.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.model.AutoCompleteValue;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.GeneralSetting;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.Manufacturer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseUpgrade29To30Helper extends DatabaseUpgradeHelper {

	public DatabaseUpgrade29To30Helper(SQLiteDatabase database, ConnectionSource connectionSource, DatabaseHelper databaseHelper) {
		super(database, connectionSource, databaseHelper);
	}

	/**
	 * addSyncColumns comes first so the tables already carry their new columns before
	 * migrateManufacturers rewrites fishingtrip, boilies and boiliestype rows through DAOs.
	 */
	public void upgrade() throws SQLException {

		// Add sync columns to the existing tables
		addSyncColumns();

		// Move locations and manufacturers out of autocompletevalue into their own tables
		migrateManufacturers();

		// Migrate general settings
		migrateGeneralSettings();
	}

	/**
	 * createTable is unguarded, so if the table already exists the SQLException propagates out of
	 * upgrade. Only the four listed keys are copied.
	 */
	private void migrateGeneralSettings() throws SQLException {

		TableUtils.createTable(connectionSource, GeneralSetting.class);

		RuntimeExceptionDao<GeneralSetting, Integer> generalSettingDao = databaseHelper.getGeneralSettingDao();
		importStringSetting("LANGUAGE", generalSettingDao);
		importStringSetting("UNIT_SYTEM_KEY", generalSettingDao);
		importStringSetting("CARP_SPECIES_KEY", generalSettingDao);
		importBooleanSetting("SHOW_NAVIGATION_HINTS", generalSettingDao);
	}

	/**
	 * Each autocompletevalue row is handled by its type. For type 1, the fishing trips whose
	 * locationId equals the row's id are repointed to a Location found or created by the row's
	 * name. For type 3, the boilies types and boilies whose idManufacturer equals the row's id are
	 * repointed to a Manufacturer found or created the same way. A name becomes a new row only
	 * when something references it.
	 */
	private void migrateManufacturers() throws SQLException {

		TableUtils.createTable(connectionSource, Manufacturer.class);
		TableUtils.createTable(connectionSource, Location.class);

		RuntimeExceptionDao<AutoCompleteValue, Integer> oldManufacturerDao = databaseHelper.getRuntimeExceptionDao(AutoCompleteValue.class);
		RuntimeExceptionDao<Location, Integer> locationDaoDao = databaseHelper.getRuntimeExceptionDao(Location.class);
		LocationDao lDao = new LocationDao(locationDaoDao);
		RuntimeExceptionDao<Manufacturer, Integer> manufacturerDaoDao = databaseHelper.getRuntimeExceptionDao(Manufacturer.class);
		ManufacturerDao mDao = new ManufacturerDao(manufacturerDaoDao);
		RuntimeExceptionDao<FishingTrip, Integer> fishingTripDao = databaseHelper.getRuntimeExceptionDao(FishingTrip.class);
		RuntimeExceptionDao<BoiliesType, Integer> boiliesTypeDao = databaseHelper.getRuntimeExceptionDao(BoiliesType.class);
		RuntimeExceptionDao<Boilies, Integer> boiliesDao = databaseHelper.getRuntimeExceptionDao(Boilies.class);

		// Type 1 values are locations, type 3 values are boilie manufacturers
		List<AutoCompleteValue> manufacturerTypeValues = oldManufacturerDao.queryForAll();
		List<AutoCompleteValue> toErase = new ArrayList<AutoCompleteValue>();
		for (AutoCompleteValue autoCompleteValue : manufacturerTypeValues) {
			if (1 == autoCompleteValue.getType()) {
				List<FishingTrip> tmp = queryFishingTripsByLocation(fishingTripDao, autoCompleteValue.getId());
				// Unreferenced locations are not carried over, and they are still deleted below.
				if (tmp.size() > 0) {
					Location newLocation = lDao.findOrCreateByName(autoCompleteValue.getName());
					for (FishingTrip fishingTrip : tmp) {
						fishingTrip.setLocationId(newLocation.getId());
						fishingTripDao.update(fishingTrip);
					}
				}
			} else if (3 == autoCompleteValue.getType()) {
				List<BoiliesType> boiliesTypes = queryBoiliesTypesByManufacturer(boiliesTypeDao, autoCompleteValue.getId());
				if (boiliesTypes.size() > 0) {
					Manufacturer newManufacturer = mDao.findOrCreateByName(autoCompleteValue.getName());
					for (BoiliesType boiliesType : boiliesTypes) {
						boiliesType.setIdManufacturer(newManufacturer.getId());
						boiliesTypeDao.update(boiliesType);
					}
				}
				List<Boilies> boilies = queryBoiliesByManufacturer(boiliesDao, autoCompleteValue.getId());
				if (boilies.size() > 0) {
					// findOrCreateByName is called again here rather than reused from the block
					// above, since that block does not run when no boilies type matched.
					Manufacturer newManufacturer = mDao.findOrCreateByName(autoCompleteValue.getName());
					for (Boilies boilie : boilies) {
						boilie.setIdManufacturer(newManufacturer.getId());
						boiliesDao.update(boilie);
					}
				}
			}
			// Every row read is queued whatever its type, so the delete removes all of them,
			// including types other than 1 and 3.
			toErase.add(autoCompleteValue);
		}
		oldManufacturerDao.delete(toErase);
	}

	/**
	 * Each table gets its own try block, so a failure on one table, such as a column that already
	 * exists, does not stop the others. Within a block, the first failing statement skips the rest
	 * of it.
	 */
	private void addSyncColumns() {
		try {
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
		try {
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `catch` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `catch` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `catch` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `hookbait` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `hookbait` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `hookbait` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `fishingtripnote` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `fishingtripnote` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `fishingtripnote` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}
		// The three fishingtripsettings columns sit in separate blocks, so each is attempted even
		// when another already exists.
		try {
			database.execSQL("ALTER TABLE `fishingtripsettings` ADD COLUMN sid INTEGER");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `fishingtripsettings` ADD COLUMN actionPerformed TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `fishingtripsettings` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `weather` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `weather` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `weather` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `catchmultimedia` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `catchmultimedia` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `catchmultimedia` ADD COLUMN actionDate TEXT");
			// The two multimedia tables also get a mediaHash column alongside the sync columns.
			database.execSQL("ALTER TABLE `catchmultimedia` ADD COLUMN mediaHash TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `fishingtripnotemultimedia` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `fishingtripnotemultimedia` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `fishingtripnotemultimedia` ADD COLUMN actionDate TEXT");
			database.execSQL("ALTER TABLE `fishingtripnotemultimedia` ADD COLUMN mediaHash TEXT");
		} catch (Throwable t) {
		}
	}

	/**
	 * Reads the key from the default shared preferences and stores it as a GeneralSetting row. A
	 * missing key and an empty string both read as "" and produce no row. Example: LANGUAGE set to
	 * de becomes a row with key LANGUAGE and value de.
	 */
	private void importStringSetting(String key, RuntimeExceptionDao<GeneralSetting, Integer> generalSettingDao) {
		String value = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext()).getString(key, "");
		if (!"".equals(value)) {
			GeneralSetting gs = new GeneralSetting();
			gs.setKey(key);
			gs.setValue(value);
			generalSettingDao.create(gs);
		}

	}

	private void importBooleanSetting(String key, RuntimeExceptionDao<GeneralSetting, Integer> generalSettingDao) {
		// Only a true value is stored, as the string true. A false value or a missing key gives no
		// row, leaving the setting absent.
		Boolean value = PreferenceManager.getDefaultSharedPreferences(CarpIOApplication.getInstance().getApplicationContext()).getBoolean(key, false);
		if (value) {
			GeneralSetting gs = new GeneralSetting();
			gs.setKey(key);
			gs.setValue("" + value);
			generalSettingDao.create(gs);
		}
	}

	/**
	 * Returns the trips whose locationId equals the given id, or an empty list after printing the
	 * stack trace if the query throws an SQLException.
	 */
	public List<FishingTrip> queryFishingTripsByLocation(RuntimeExceptionDao<FishingTrip, Integer> fishingTripDao, int locationId) {
		List<FishingTrip> result;
		try {
			result = fishingTripDao.queryBuilder().where().eq("locationId", locationId).query();
		} catch (SQLException e) {
			e.printStackTrace();
			result = new ArrayList<FishingTrip>();
		}

		return result;
	}

	/**
	 * Same pattern as queryFishingTripsByLocation, matching boilies types on idManufacturer.
	 */
	public List<BoiliesType> queryBoiliesTypesByManufacturer(RuntimeExceptionDao<BoiliesType, Integer> boiliesTypeDao, int manufacturerId) {
		List<BoiliesType> result;
		try {
			result = boiliesTypeDao.queryBuilder().where().eq("idManufacturer", manufacturerId).query();
		} catch (SQLException e) {
			e.printStackTrace();
			result = new ArrayList<BoiliesType>();
		}

		return result;
	}

	/**
	 * Same pattern, matching boilies on idManufacturer.
	 */
	public List<Boilies> queryBoiliesByManufacturer(RuntimeExceptionDao<Boilies, Integer> boiliesDao, int manufacturerId) {
		List<Boilies> result;
		try {
			result = boiliesDao.queryBuilder().where().eq("idManufacturer", manufacturerId).query();
		} catch (SQLException e) {
			e.printStackTrace();
			result = new ArrayList<Boilies>();
		}

		return result;
	}
}
