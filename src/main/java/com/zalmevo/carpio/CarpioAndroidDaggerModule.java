/*
 * Declares how the application's shared objects are built for injection: an event bus, an image
 * loader that logs load failures, an in-memory active-trip cache, and a set of DAO wrappers. Every
 * DAO provider takes the DatabaseHelper, which itself comes from DBController, and wraps the
 * matching inner DAO the helper returns. Apart from CatchTypes, each method is marked @Singleton,
 * so within one component those objects are created once and shared. ApplicationStatus is built on
 * top of the trip and user-profile DAOs.
 */
package com.zalmevo.carpio;

import android.net.Uri;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.dao.RodHookBaitHistoryDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.ActiveFishingTripCache;
import com.zalmevo.carpio.db.model.ApplicationStatus;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;
import com.zalmevo.carpio.filestorage.model.CatchTypes;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import timber.log.Timber;

@Module
public class CarpioAndroidDaggerModule {
    /**
     * Kept so the image loader can be built with the application as its context.
     */
    private final CarpIOApplication application;

    public CarpioAndroidDaggerModule(CarpIOApplication application) {
        this.application = application;
    }

    /**
     * One Bus per component, so posts and subscriptions from anywhere in the app meet on the same
     * instance.
     */
    @Provides @Singleton Bus bus() {
        return new Bus();
    }

    @Provides @Singleton Picasso picasso() {
        // The listener only logs: the exception and its URI go to Timber at error level, and
        // nothing else is done with the failed load here.
        return new Picasso.Builder(application).listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                Timber.e(e, "Failed to load image: %s", uri);
            }
        }).build();
    }

    @Provides
    @Singleton
    ActiveFishingTripCache provideActiveTripCache() {
        return new ActiveFishingTripCache();
    }

    /**
     * Pattern for every DAO provider here: ask the helper for its inner DAO of the matching type
     * and wrap it; the wrapper is then shared.
     */
    @Provides
    @Singleton
    FishingTripDao fishingTripDao(DatabaseHelper databaseHelper) {
        return new FishingTripDao(databaseHelper.getFishingTripDao());
    }

    @Provides
    @Singleton
    FishingTripSettingsDao fishingTripSettingsDao(DatabaseHelper databaseHelper) {
        return new FishingTripSettingsDao(databaseHelper.getFishingTripSettingsDao());
    }

    @Provides
    @Singleton
    FishingTripNoteDao fishingTripNoteDao(DatabaseHelper databaseHelper) {
        return new FishingTripNoteDao(databaseHelper.getFishingTripNoteDao());
    }

    @Provides
    @Singleton
    CatchDao catchDao(DatabaseHelper databaseHelper) {
        return new CatchDao(databaseHelper.getCatchDao());
    }

    @Provides
    @Singleton
    LocationDao locationDao(DatabaseHelper databaseHelper) {
        return new LocationDao(databaseHelper.getLocationDao());
    }

    @Provides
    @Singleton
    ManufacturerDao manufacturerDao(DatabaseHelper databaseHelper) {
        return new ManufacturerDao(databaseHelper.getManufacturerDao());
    }

    @Provides
    @Singleton
    CatchMultimediaDao provideCatchMultimediaDao(DatabaseHelper databaseHelper) {
        return new CatchMultimediaDao(databaseHelper.getCatchMultimediaDao());
    }

    @Provides
    @Singleton
    FishingTripNoteMultimediaDao provideFishingTripNoteMultimediaDao(DatabaseHelper databaseHelper) {
        return new FishingTripNoteMultimediaDao(databaseHelper.getFishingTripNoteMultimediaDao());
    }

    @Provides
    @Singleton
    HookBaitDao provideHookBaitDao(DatabaseHelper databaseHelper) {
        return new HookBaitDao(databaseHelper.getHookBaitDao());
    }

    @Provides
    @Singleton
    BoiliesDao provideBoiliesDao(DatabaseHelper databaseHelper) {
        return new BoiliesDao(databaseHelper.getBoiliesDao());
    }

    @Provides
    @Singleton
    BoiliesTypeDao provideBoiliesTypeDao(DatabaseHelper databaseHelper) {
        return new BoiliesTypeDao(databaseHelper.getBoiliesTypeDao());
    }

    @Provides
    @Singleton
    RodHookBaitHistoryDao provideRodHookBaitHistoryDao(DatabaseHelper databaseHelper) {
        return new RodHookBaitHistoryDao(databaseHelper.getRodHookBaitHistoryDao());
    }

    @Provides
    @Singleton
    WeatherDao provideWeatherDao(DatabaseHelper databaseHelper) {
        return new WeatherDao(databaseHelper.getWeatherDao());
    }

    @Provides
    @Singleton
    UserProfileDao provideUserProfileDao(DatabaseHelper databaseHelper) {
        return new UserProfileDao(databaseHelper.getUserProfileDao());
    }

    @Provides
    @Singleton
    DatabaseHelper provideDatabaseHelper() {
        return DBController.getInstance().getDatabaseHelper();
    }

    @Provides
    @Singleton
    GeneralSettingDao provideGeneralSettingDao(DatabaseHelper helper) {
        return new GeneralSettingDao(helper.getGeneralSettingDao());
    }

    @Provides
    @Singleton
    LocalSettingDao provideLocalSettingDao(DatabaseHelper databaseHelper) {
        return new LocalSettingDao(databaseHelper.getLocalSettingDao());
    }

    /**
     * Not scoped, so each injection point gets a new CatchTypes, built over the LocalSettingDao
     * provided above.
     */
    @Provides
    CatchTypes provideCatchTypes(LocalSettingDao localSettingDao) {
        return new CatchTypes(localSettingDao);
    }

    /**
     * The parameter order differs from the constructor: the trip DAO is passed first and the
     * profile DAO second.
     */
    @Provides @Singleton
    ApplicationStatus provideApplicationStatus(UserProfileDao userProfileDao, FishingTripDao fishingTripDao) {
        return new ApplicationStatus(fishingTripDao, userProfileDao);
    }
}
