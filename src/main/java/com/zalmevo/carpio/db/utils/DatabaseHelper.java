/*
 * Opens the app's SQLite database through ORMLite. On first creation it builds every table listed
 * in entityClasses and seeds default rows. When the stored version is older, it runs the versioned
 * upgrade helpers in ascending order. It also hands out one cached RuntimeExceptionDao per entity:
 * each getter builds its DAO on first call and keeps it until close() clears all the cached
 * fields. The upgrade helpers and the default-value creator receive this helper, so they use the
 * same DAOs during creation or upgrade.
 */
package com.zalmevo.carpio.db.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.AutoCompleteValue;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.CatchMultimedia;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.FishingTripNoteMultimedia;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.db.model.GeneralSetting;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.LocalSetting;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.Manufacturer;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;
import com.zalmevo.carpio.db.model.RodLaunch;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.model.Weather;

import java.sql.SQLException;

import timber.log.Timber;

/**
 * Handles database initialization
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /** Database name. */
    private static final String DATABASE_NAME = "carpio.db";
    /** Database version. */
    private static final int DATABASE_VERSION = 32;

    /** Entity classes. */
    private static Class[] entityClasses = {RodLaunch.class, Catch.class, Boilies.class,
            HookBait.class, RodHookBaitHistory.class, FishingTrip.class, FishingTripNote.class,
            FishingTripSettings.class, AutoCompleteValue.class, CatchMultimedia.class,
            Weather.class, BoiliesType.class, FishingTripNoteMultimedia.class, UserProfile.class,
            Location.class, Manufacturer.class, GeneralSetting.class, LocalSetting.class};

    /**
     * Each cached DAO stays null until its getter first runs. The second type argument is the id
     * type the DAO is keyed by.
     */
    private RuntimeExceptionDao<RodLaunch, Integer> rodLaunchDao = null;
    private RuntimeExceptionDao<Catch, Integer> catchDao = null;
    private RuntimeExceptionDao<Boilies, Integer> boiliesDao = null;
    private RuntimeExceptionDao<BoiliesType, Integer> boiliesTypeDao = null;
    private RuntimeExceptionDao<HookBait, Integer> hookBaitDao = null;
    private RuntimeExceptionDao<RodHookBaitHistory, Integer> rodHookBaitHistoryDao = null;
    private RuntimeExceptionDao<FishingTrip, Integer> fishingTripDao = null;
    private RuntimeExceptionDao<FishingTripNote, Integer> fishingTripNoteDao = null;
    private RuntimeExceptionDao<FishingTripSettings, Integer> fishingTripSettingsDao = null;
    private RuntimeExceptionDao<AutoCompleteValue, Integer> autoCompleteValueDao = null;
    private RuntimeExceptionDao<CatchMultimedia, Integer> catchMultimediaDao = null;
    private RuntimeExceptionDao<FishingTripNoteMultimedia, Integer> fishingTripNoteMultimediaDao =
            null;
    private RuntimeExceptionDao<Weather, Integer> weatherDao = null;
    /**
     * UserProfile is the only entity here keyed by a String id, so this field and
     * getUserProfileDao use String rather than Integer.
     */
    private RuntimeExceptionDao<UserProfile, String> userProfileDao = null;
    private RuntimeExceptionDao<Location, Integer> locationDao = null;
    private RuntimeExceptionDao<Manufacturer, Integer> manufacturerDao = null;
    private RuntimeExceptionDao<GeneralSetting, Integer> generalSettingDao = null;
    private RuntimeExceptionDao<LocalSetting, Integer> localSettingDao = null;

    /**
     * Android's open helper compares the stored version with DATABASE_VERSION to choose between
     * onCreate and onUpgrade. The null argument is the cursor factory, and R.raw.ormlite_config is
     * the raw resource that ORMLite reads its table configuration from.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION,
                R.raw.ormlite_config);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Runs only when no database file exists yet, so this is the only place the schema is
        // built from scratch.
        try {
            Timber.i("onCreate");

            // The loop creates tables in entityClasses order. createTableIfNotExists skips any
            // table already present rather than failing on it.
            for (int i = 0; i < entityClasses.length; i++) {
                TableUtils.createTableIfNotExists(connectionSource, entityClasses[i]);
            }
            // Seeding comes after the loop because the creator inserts manufacturers and boilies
            // types through this helper's DAOs, which need their tables to exist.
            DatabaseDefaultValuesCreator databaseDefaultValuesCreator = new DatabaseDefaultValuesCreator(this);
            databaseDefaultValuesCreator.createDefaultValues();
        } catch (SQLException e) {
            // A SQLException is logged and rethrown unchecked, so the caller opening the database
            // sees the failure. Tables created before the failing one are not removed here.
            Timber.e(e, "Can't create database");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        // Every block is guarded only by oldVersion and the blocks run top to bottom, so an old
        // install passes through every later block in turn. For example, oldVersion 26 skips the
        // first two blocks and runs the remaining five, six helpers in all. newVersion is used
        // only in the error message.
        try {
            // The first two helpers are driven by named methods; every later helper exposes
            // upgrade().
            if (oldVersion < 25) {
                DatabaseUpgrade24To25Helper databaseUpgradeHelper = new DatabaseUpgrade24To25Helper(database, connectionSource, this);
                databaseUpgradeHelper.addUpdateCatchTimeColumn();
            }

            if (oldVersion < 26) {
                DatabaseUpgrade25To26Helper databaseUpgradeHelper = new DatabaseUpgrade25To26Helper(database, connectionSource, this);
                databaseUpgradeHelper.clearRodHookBaitData();
            }
            if (oldVersion < 27) {
                DatabaseUpgrade26To27Helper databaseUpgradeHelper = new DatabaseUpgrade26To27Helper(database, connectionSource, this);
                databaseUpgradeHelper.upgrade();
            }
            if (oldVersion < 28) {
                DatabaseUpgrade27To28Helper databaseUpgradeHelper = new DatabaseUpgrade27To28Helper(database, connectionSource, this);
                databaseUpgradeHelper.upgrade();
            }
            // One guard covers two helpers, so whenever oldVersion is below 30, the 28-to-29 step
            // runs and then the 29-to-30 step.
            if (oldVersion < 30) {
                DatabaseUpgrade28To29Helper databaseUpgradeHelper = new DatabaseUpgrade28To29Helper(database, connectionSource, this);
                databaseUpgradeHelper.upgrade();
                DatabaseUpgrade29To30Helper upgrade29To30Helper = new DatabaseUpgrade29To30Helper(database, connectionSource, this);
                upgrade29To30Helper.upgrade();
            }

            if (oldVersion < 31) {
                DatabaseUpgrade30To31Helper databaseUpgradeHelper = new DatabaseUpgrade30To31Helper(database, connectionSource, this);
                databaseUpgradeHelper.upgrade();
            }

            // This is the last block, matching DATABASE_VERSION 32. Raising that constant needs a
            // new guarded block here, or existing installs are marked upgraded with no schema
            // change.
            if (oldVersion < 32) {
                DatabaseUpgrade31To32Helper databaseUpgradeHelper = new DatabaseUpgrade31To32Helper(database, connectionSource, this);
                databaseUpgradeHelper.upgrade();
            }
        } catch (final Throwable e) {
            // Any Throwable from any step, including Errors, is wrapped with both version numbers
            // in the message, which makes a failed upgrade traceable to its starting version.
            throw new RuntimeException(
                    "Can't update databases from " + oldVersion + " to " + newVersion, e);
        }
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<RodLaunch, Integer> getRodLaunchDao() {
        // The first call asks the superclass for a RuntimeExceptionDao, which rethrows SQL
        // failures as unchecked exceptions. Later calls return the cached instance until close()
        // resets it.
        if (rodLaunchDao == null) {
            rodLaunchDao = getRuntimeExceptionDao(RodLaunch.class);
        }
        return rodLaunchDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<Catch, Integer> getCatchDao() {
        if (catchDao == null) {
            // Same lazy pattern as getRodLaunchDao: one DAO per helper instance between closes.
            catchDao = getRuntimeExceptionDao(Catch.class);
        }
        return catchDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<CatchMultimedia, Integer> getCatchMultimediaDao() {
        if (catchMultimediaDao == null) {
            catchMultimediaDao = getRuntimeExceptionDao(CatchMultimedia.class);
        }
        return catchMultimediaDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<FishingTripNoteMultimedia, Integer> getFishingTripNoteMultimediaDao() {
        if (fishingTripNoteMultimediaDao == null) {
            fishingTripNoteMultimediaDao = getRuntimeExceptionDao(FishingTripNoteMultimedia.class);
        }
        return fishingTripNoteMultimediaDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<Boilies, Integer> getBoiliesDao() {
        if (boiliesDao == null) {
            boiliesDao = getRuntimeExceptionDao(Boilies.class);
        }
        return boiliesDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<BoiliesType, Integer> getBoiliesTypeDao() {
        // Called by DatabaseDefaultValuesCreator from inside onCreate, so its first call can
        // happen while the database is still being created.
        if (boiliesTypeDao == null) {
            boiliesTypeDao = getRuntimeExceptionDao(BoiliesType.class);
        }
        return boiliesTypeDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<HookBait, Integer> getHookBaitDao() {
        if (hookBaitDao == null) {
            hookBaitDao = getRuntimeExceptionDao(HookBait.class);
        }
        return hookBaitDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<Weather, Integer> getWeatherDao() {
        if (weatherDao == null) {
            weatherDao = getRuntimeExceptionDao(Weather.class);
        }
        return weatherDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<RodHookBaitHistory, Integer> getRodHookBaitHistoryDao() {
        if (rodHookBaitHistoryDao == null) {
            rodHookBaitHistoryDao = getRuntimeExceptionDao(RodHookBaitHistory.class);
        }
        return rodHookBaitHistoryDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<FishingTrip, Integer> getFishingTripDao() {
        if (fishingTripDao == null) {
            fishingTripDao = getRuntimeExceptionDao(FishingTrip.class);
        }
        return fishingTripDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<FishingTripNote, Integer> getFishingTripNoteDao() {
        if (fishingTripNoteDao == null) {
            fishingTripNoteDao = getRuntimeExceptionDao(FishingTripNote.class);
        }
        return fishingTripNoteDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<FishingTripSettings, Integer> getFishingTripSettingsDao() {
        if (fishingTripSettingsDao == null) {
            fishingTripSettingsDao = getRuntimeExceptionDao(FishingTripSettings.class);
        }
        return fishingTripSettingsDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<AutoCompleteValue, Integer> getAutoCompleteValueDao() {
        if (autoCompleteValueDao == null) {
            autoCompleteValueDao = getRuntimeExceptionDao(AutoCompleteValue.class);
        }
        return autoCompleteValueDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<UserProfile, String> getUserProfileDao() {
        // Keyed by String, so lookups by id take a String rather than an Integer.
        if (userProfileDao == null) {
            userProfileDao = getRuntimeExceptionDao(UserProfile.class);
        }
        return userProfileDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<Location, Integer> getLocationDao() {
        if (locationDao == null) {
            locationDao = getRuntimeExceptionDao(Location.class);
        }
        return locationDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<Manufacturer, Integer> getManufacturerDao() {
        // Also reached from onCreate through the default-value creator, which inserts every seeded
        // manufacturer through this DAO.
        if (manufacturerDao == null) {
            manufacturerDao = getRuntimeExceptionDao(Manufacturer.class);
        }
        return manufacturerDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<GeneralSetting, Integer> getGeneralSettingDao() {
        if (generalSettingDao == null) {
            generalSettingDao = getRuntimeExceptionDao(GeneralSetting.class);
        }
        return generalSettingDao;
    }

    /**
     * Return the runtime exception Dao.
     */
    public RuntimeExceptionDao<LocalSetting, Integer> getLocalSettingDao() {
        // This is the last getter. A new entity needs a field, a getter like this one, an entry in
        // entityClasses, and a reset line in close().
        if (localSettingDao == null) {
            localSettingDao = getRuntimeExceptionDao(LocalSetting.class);
        }
        return localSettingDao;
    }

    @Override
    public void close() {
        // The superclass closes the connection first. The cached DAOs are then dropped so that
        // later getter calls fetch again instead of returning instances cached before closing.
        super.close();

        // All 18 cached fields are cleared here. A DAO field missing from this list would keep
        // returning its pre-close instance.
        rodLaunchDao = null;
        catchDao = null;
        boiliesDao = null;
        hookBaitDao = null;
        fishingTripDao = null;
        fishingTripNoteDao = null;
        catchMultimediaDao = null;
        fishingTripNoteMultimediaDao = null;
        autoCompleteValueDao = null;
        userProfileDao = null;
        locationDao = null;
        manufacturerDao = null;
        generalSettingDao = null;
        localSettingDao = null;
        boiliesTypeDao = null;
        weatherDao = null;
        fishingTripSettingsDao = null;
        rodHookBaitHistoryDao = null;
    }
}
