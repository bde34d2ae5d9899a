package com.zalmevo.carpio.db.utils;

import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalmevo.carpio.CarpIOApplication;

import io.fabric.sdk.android.Fabric;

/**
 * Controls DB connections, i.e. the shared database helper.
 */
public class DBController {

    /**
     * Built eagerly when the class is first used, so CarpIOApplication.getInstance() must already
     * be available then.
     */
    private static DBController instance = new DBController();

    private DatabaseHelper databaseHelper;

    /**
     * Singleton
     */
    private DBController() {
        // Crash reporting is set up once, as a side effect of the singleton's creation.
        Fabric.with(CarpIOApplication.getInstance().getApplicationContext(), new Crashlytics());
        databaseHelper = new DatabaseHelper(CarpIOApplication.getInstance().getApplicationContext());
    }

    /**
     * Gets the DB controller instance
     *
     * @return - the DB controller instance
     */
    public static DBController getInstance() {
        if (instance.databaseHelper == null) {
            instance = new DBController();
        }
        return instance;
    }


    /**
     * After releaseDatabaseHelper() the next getInstance() builds a new controller and helper.
     */
    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public void releaseDatabaseHelper() {
        // The null check turns a second release into a no-op.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }
}
