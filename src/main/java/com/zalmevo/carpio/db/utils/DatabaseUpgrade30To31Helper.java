/*
 * Upgrades the schema from version 30 to 31 by adding the shared column to fishingtrip with
 * default 0. The 27-to-28 step runs the same statement, so the failure from an already existing
 * column is discarded.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

public class DatabaseUpgrade30To31Helper extends DatabaseUpgradeHelper {

	public DatabaseUpgrade30To31Helper(SQLiteDatabase database, ConnectionSource connectionSource, DatabaseHelper databaseHelper) {
		super(database, connectionSource, databaseHelper);
	}

	public void upgrade() {

		try {
			database.execSQL("ALTER TABLE `fishingtrip` ADD COLUMN shared INTEGER NOT NULL default 0");
		} catch (Throwable t) {
		}
	}
}
