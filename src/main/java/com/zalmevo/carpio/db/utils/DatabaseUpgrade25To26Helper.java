/*
 * Clears all rod hook bait history rows, then deletes hook bait rows whose three boilie ids are
 * all -1 and whose otherBait text is empty.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Changes database between versions 25 and 26.
 */
public class DatabaseUpgrade25To26Helper extends DatabaseUpgradeHelper {

    public DatabaseUpgrade25To26Helper(SQLiteDatabase database, ConnectionSource connectionSource,
                                       DatabaseHelper databaseHelper) {
        super(database, connectionSource, databaseHelper);
    }

    public void clearRodHookBaitData() {
        database.execSQL("DELETE FROM `rodhookbaithistory`");
        // Only rows matching every condition are removed; a hook bait row with any real id or bait
        // text stays.
        database.execSQL("DELETE FROM `hookbait` where firstBoilieId=-1 and secondBoilieId=-1 and popUpId=-1 and otherBait=''");
    }
}
