/*
 * Upgrades the schema from version 27 to 28 by linking catches to fishing trips and adding weather
 * tracking. upgrade adds idFishingTrip and the sync columns. For each stored trip, it uses
 * queryCatches to find catches dated inside that trip and writes the trip id onto them. Finally it
 * adds trackWeather to the trip settings and creates the weather table.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.Weather;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseUpgrade27To28Helper extends DatabaseUpgradeHelper {

	public DatabaseUpgrade27To28Helper(SQLiteDatabase database, ConnectionSource connectionSource, DatabaseHelper databaseHelper) {
		super(database, connectionSource, databaseHelper);
	}

	public void upgrade() throws SQLException {

		// Add the fishing trip reference to the catch table
		database.execSQL("ALTER TABLE `catch` ADD COLUMN idFishingTrip INTEGER");
		// A failing statement, such as one for a column that already exists, ends its group
		// silently and skips the rest of that group.
		try {
			database.execSQL("ALTER TABLE `catch` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `catch` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `catch` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}
		try {
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN shared INTEGER NOT NULL default 0");
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN sid INTEGER");
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN actionPerformed TEXT");
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN actionDate TEXT");
		} catch (Throwable t) {
		}

		// Associate existing catches with their respective fishing trip
		RuntimeExceptionDao<FishingTrip, Integer> fishingTripDao = databaseHelper.getRuntimeExceptionDao(FishingTrip.class);
		RuntimeExceptionDao<Catch, Integer> catchDao = databaseHelper.getRuntimeExceptionDao(Catch.class);
		List<FishingTrip> fishingTripList = fishingTripDao.queryForAll();
		for (FishingTrip fishingTrip : fishingTripList) {
			List<Catch> catches = queryCatches(catchDao, fishingTrip, true);
			for (Catch c : catches) {
				c.setIdFishingTrip(fishingTrip.getId());
				catchDao.update(c);
			}
		}

		// Add track weather check to the setting table
		database.execSQL("ALTER TABLE `fishingtripsettings` ADD COLUMN trackWeather BOOLEAN");

		// Create the table to store weather measurements
		TableUtils.createTable(connectionSource, Weather.class);

	}

	/**
	 * Returns the catches dated from the trip's start onward, ordered by catchDate. When the trip
	 * has an end date, the range is inclusive at both ends. A null trip or an SQLException yields
	 * an empty list.
	 */
	public List<Catch> queryCatches(RuntimeExceptionDao<Catch, Integer> catchDao, FishingTrip fishingTrip, boolean ascending) {

		List<Catch> result = new ArrayList<Catch>();
		Where<Catch, Integer> where;

		if (null != fishingTrip) {
			try {
				// A trip with no end date is treated as still running, so every catch on or after
				// its start matches.
				if (null == fishingTrip.getEndDate()) {
					where = catchDao.queryBuilder().orderBy("catchDate", ascending).where().ge("catchDate", fishingTrip.getStartDate());
				} else {
					where = catchDao.queryBuilder().orderBy("catchDate", ascending).where().ge("catchDate", fishingTrip.getStartDate()).and().le("catchDate", fishingTrip.getEndDate());
				}
				result = where.query();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
}
