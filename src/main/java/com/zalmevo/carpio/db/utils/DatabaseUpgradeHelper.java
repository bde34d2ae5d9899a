/*
 * Abstract base for the version upgrade steps. It holds the raw SQLiteDatabase used for SQL
 * statements, the ConnectionSource used by TableUtils and the DatabaseHelper that supplies DAOs,
 * each fixed at construction.
 */
package com.zalmevo.carpio.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

public abstract class DatabaseUpgradeHelper {

	protected final SQLiteDatabase database;

	protected final ConnectionSource connectionSource;

	protected final DatabaseHelper databaseHelper;

	public DatabaseUpgradeHelper(SQLiteDatabase database, ConnectionSource connectionSource, DatabaseHelper databaseHelper) {
		this.database = database;
		this.connectionSource = connectionSource;
		this.databaseHelper = databaseHelper;
	}

}
