/*
 * Upgrades the schema from version 28 to 29 by dropping the userprofile table and recreating it
 * from the UserProfile model, so any stored profile rows are discarded.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmevo.carpio.db.model.UserProfile;

import java.sql.SQLException;

public class DatabaseUpgrade28To29Helper extends DatabaseUpgradeHelper {

	public DatabaseUpgrade28To29Helper(SQLiteDatabase database, ConnectionSource connectionSource, DatabaseHelper databaseHelper) {
		super(database, connectionSource, databaseHelper);
	}

	public void upgrade() throws SQLException {

		database.execSQL("DROP TABLE IF EXISTS `userprofile`");
    TableUtils.createTable(connectionSource, UserProfile.class);

	}
}
