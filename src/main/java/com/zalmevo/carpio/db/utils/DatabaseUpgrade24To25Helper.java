/*
 * Upgrades the schema by adding a BOOLEAN updateCatchTime column to the fishingtripsettings table.
 * Rows that already exist get NULL in it, since no default is given.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Class to update database between versions 24 and 25.
 */
public class DatabaseUpgrade24To25Helper extends DatabaseUpgradeHelper {

    public DatabaseUpgrade24To25Helper(SQLiteDatabase database, ConnectionSource connectionSource,
                                       DatabaseHelper databaseHelper) {
        super(database, connectionSource, databaseHelper);
    }

    public void addUpdateCatchTimeColumn() {
        // SQLite's ADD COLUMN fails if the column already exists.
        database.execSQL("ALTER TABLE `fishingtripsettings` ADD COLUMN updateCatchTime BOOLEAN");
    }
}
