/*
 * Upgrades the schema from version 31 to 32 by creating the LocalSetting table and adding a
 * missedCatch column to catch.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmevo.carpio.db.model.LocalSetting;

import java.sql.SQLException;

public class DatabaseUpgrade31To32Helper extends DatabaseUpgradeHelper {

    public DatabaseUpgrade31To32Helper(SQLiteDatabase database, ConnectionSource connectionSource, DatabaseHelper databaseHelper) {
        super(database, connectionSource, databaseHelper);
    }

    /**
     * Table creation is unguarded and its SQLException propagates. A failure adding missedCatch,
     * for example because the column already exists, is discarded.
     */
    public void upgrade() throws SQLException {

    	//Table for Application Specific Settings
    	TableUtils.createTable(connectionSource, LocalSetting.class);
    	
    	//Add missedCatch to Catch
    	try {
			database.execSQL("ALTER TABLE `catch` ADD COLUMN missedCatch BOOLEAN");
		} catch (Throwable t) {
		}
    	
    }
}
