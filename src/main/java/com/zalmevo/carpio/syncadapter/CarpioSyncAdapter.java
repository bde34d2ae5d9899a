/*
 * Syncs the app's local fishing records with a server through an Android sync adapter.
 * onPerformSync first asks the server for SyncSettings, which can stop the run, ask for account
 * recovery, or ask for trips to be resent. A full run pushes local reference data and trips, then
 * pulls the profile, reference data and trips back, and ends with a broadcast. A run whose extras
 * carry a trip sid pushes only that trip and pulls nothing. Each entity type goes through a
 * SyncUtils built on its DAO, and callbacks supply the server calls (push) or the field copying
 * (pull). Reference data is pushed before trips, and each trip before its catches, notes and
 * settings, because every child call needs its parent's server sid.
 */
package com.zalmevo.carpio.syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.zalmevo.carpio.CarpIOApplication;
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
import com.zalmevo.carpio.db.dao.ISyncableDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.FishingTripSettings;
import com.zalmevo.carpio.db.model.GeneralSetting;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.Manufacturer;
import com.zalmevo.carpio.db.model.Multimedia;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.rest.api.AuthenticationService;
import com.zalmevo.carpio.rest.api.UserProfileService;
import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.MediaContentUtils;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;
import com.zalmevo.carpio.rest.api.data.sync.SyncSettings;
import com.zalmevo.carpio.service.CarpioImageWriter;
import com.zalmevo.carpio.util.NetworkUtils;
import com.zalmevo.carpio.util.StringUtils;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

import timber.log.Timber;

/**
 * Its DAO and service fields are filled by injection in the constructor. The only other mutable
 * state is dataReceived, which the pull callbacks set and the final broadcast reports.
 */
public class CarpioSyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Injected by the application component in the constructor, so it cannot be used before
     * construction has finished.
     */
    @Inject
    SyncService syncService;
    @Inject
    UserProfileService userProfileService;
    @Inject
    AuthenticationService authenticationService;

    /**
     * The local stores, one per synced entity. Each one except userProfileDao is handed to a
     * SyncUtils in the push or pull steps, and all of them except userProfileDao are reset by
     * resetSyncFlags.
     */
    @Inject
    UserProfileDao userProfileDao;
    @Inject
    LocationDao locationDao;
    @Inject
    ManufacturerDao manufacturerDao;
    @Inject
    BoiliesTypeDao boiliesTypeDao;
    @Inject
    BoiliesDao boiliesDao;
    @Inject
    FishingTripDao fishingTripDao;
    @Inject
    CatchDao catchDao;
    @Inject
    WeatherDao weatherDao;
    @Inject
    FishingTripNoteDao fishingTripNoteDao;
    @Inject
    HookBaitDao hookBaitDao;
    @Inject
    FishingTripSettingsDao fishingTripSettingsDao;
    @Inject
    CatchMultimediaDao catchMultimediaDao;
    @Inject
    FishingTripNoteMultimediaDao fishingTripNoteMultimediaDao;
    @Inject
    GeneralSettingDao generalSettingDao;

    /**
     * Set to true by the pull callbacks for settings, locations, manufacturers, boilie types,
     * boilies and trips, and sent as the DATA_RECEIVED extra. Child pulls for catches, notes,
     * media and trip settings never set it.
     */
    boolean dataReceived = false;

    /**
     * Injection must come first, because onPerformSync and every helper below read the injected
     * fields.
     */
    public CarpioSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        CarpIOApplication.getInstance().getComponent().inject(this);
        // Starts Crashlytics through Fabric with the application context, so the sync process can
        // report crashes.
        Fabric.with(CarpIOApplication.getInstance().getApplicationContext(), new Crashlytics());
    }

    /**
     * Runs on the framework's sync thread. The requesting extras choose between a single-trip push
     * and a full sync. Any Throwable from any step is caught at the bottom of this method.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {

        // Stored before any check or network call, so the timestamp advances even when the run is
        // skipped, refused by the server, or fails.
        GlobalSettings.getInstance().setLastSyncTimestamp(new Date().getTime());

        Timber.d("onPerformSync(account %s | extras %s | authority %s | provider %s | syncResult %s) Syncing data", account, extras, authority, provider, syncResult);

        try {
            // The field outlives one call. Without this reset, a value left by an earlier run
            // would be sent in this run's broadcast.
            dataReceived = false;
            UserProfile userProfile = userProfileDao.getProfile();

            // Bundle.getLong returns 0 when the key is absent, so 0 means "no single trip
            // requested". For example, extras without the key give tripSid 0 and the full sync
            // branch.
            Long tripSid = extras.getLong("KEY_FISHING_TRIP_SID");
            if (tripSid != 0L) {
                // The single-trip path skips the Wi-Fi check and does not set
                // SyncService.retrieveFullList.
                performTripSync(tripSid);
            } else {
                // Only the full sync honours the profile's Wi-Fi-only setting.
                if (!shouldSkipSync(userProfile, extras)) {

                    SyncSettings settings = syncService.pullSyncSettings();
                    Timber.i("Sync Settings performSync:%s resendAll:%s retrieveFullList:%s", settings.isPerformSync(), settings.isResendTripsData(), settings.isRetrieveFullList());
                    // Written to a static field of SyncService before any push or pull call in
                    // this run.
                    SyncService.retrieveFullList = settings.isRetrieveFullList();

                    if (settings.isPerformSync()) {
                        // Short-circuit: when the server does not ask for account data, recovery
                        // is not attempted and the normal flow runs. When it does ask,
                        // attemptAccountRecovery returns false after a token is obtained, so the
                        // flow continues. It returns true when the token is empty, which ends the
                        // run without pushing, pulling or broadcasting.
                        if (!settings.isResendAccountData() || !attemptAccountRecovery()) {
                            // continue normal workflow
                            if (settings.isResendTripsData()) {
                                // Runs before pushLocalChanges, so the DAO queries there read rows
                                // after their sync ids were cleared.
                                resetSyncFlags();
                            }
                            // Push comes before pull. Local creates therefore get their server
                            // sids before the pulled server lists are matched against local rows.
                            pushLocalChanges();
                            pullAllData();
                            // Reached only after push and pull both finish without throwing. Any
                            // exception skips the broadcast.
                            notifySyncFinished();
                        }
                    } else {
                        Timber.d("Exit Sync. Sync not allowed at this time on server.");
                    }
                }
            }
        } catch (Throwable throwable) {
            // Every failure ends the sync here. It is recorded in syncResult as a soft error, so
            // the framework can schedule a retry.
            Timber.e(throwable, "Could not sync with server");
            syncResult.stats.numIoExceptions++;
        }
    }

    /**
     * Same server gate as the full sync, but the push step is limited to reference data plus one
     * trip, and nothing is pulled afterwards.
     */
    private void performTripSync(Long tripSid) {
        SyncSettings settings = syncService.pullSyncSettings();
        Timber.i("Sync Settings performSync:%s resendAll:%s retrieveFullList:%s", settings.isPerformSync(), settings.isResendTripsData(), settings.isRetrieveFullList());
        if (settings.isPerformSync()) {
            // Same recovery rule as in onPerformSync: an empty recovery token ends this run before
            // anything is pushed.
            if (!settings.isResendAccountData() || !attemptAccountRecovery()) {
                // continue normal workflow
                if (settings.isResendTripsData()) {
                    resetSyncFlags();
                }
                pushTripById(tripSid);
                notifySyncFinished();
            }
        } else {
            Timber.d("Exit Sync. Sync not allowed at this time on server.");
        }
    }

    /**
     * Calls clearSyncIds on all thirteen syncable DAOs. The user profile is not included. This is
     * used only when the server's settings ask for trip data to be resent.
     */
    private void resetSyncFlags() {
        locationDao.clearSyncIds();
        manufacturerDao.clearSyncIds();
        boiliesTypeDao.clearSyncIds();
        boiliesDao.clearSyncIds();
        fishingTripDao.clearSyncIds();
        catchDao.clearSyncIds();
        weatherDao.clearSyncIds();
        fishingTripNoteDao.clearSyncIds();
        hookBaitDao.clearSyncIds();
        fishingTripSettingsDao.clearSyncIds();
        catchMultimediaDao.clearSyncIds();
        fishingTripNoteMultimediaDao.clearSyncIds();
        generalSettingDao.clearSyncIds();
    }

    /**
     * Broadcasts the finish action with dataReceived, so listeners can tell whether the pull
     * brought any reference or trip data.
     */
    private void notifySyncFinished() {
        Timber.i("Notify sync finished!");
        Intent intent = new Intent("com.zalmevo.carpio.ACTION_FINISHED_SYNC");
        intent.putExtra("com.zalmevo.carpio.DATA_RECEIVED", dataReceived);
        getContext().sendBroadcast(intent);
    }

    /**
     * Returns true only when the profile is set to sync on Wi-Fi only and NetworkUtils reports no
     * Wi-Fi connection. In every other case the sync proceeds.
     */
    private boolean shouldSkipSync(UserProfile userProfile, Bundle extras) {
        boolean shouldSkipSync = false;
        if (userProfile.isSyncOnlyOnWiFi()) {
            if (!NetworkUtils.isWifiConnected()) {
                // skip sync
                Timber.d("Exit Sync. Not on wifi!");
                shouldSkipSync = true;
            }
        }
        return shouldSkipSync;
    }

    /**
     * Full push: reference data first, then every trip that is unsynced, modified or deleted.
     */
    private void pushLocalChanges() {
        Timber.e("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX PUSH XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        // Trips are sent with their location's server sid, so locations and the other reference
        // rows must already exist on the server.
        pushReferenceData();

        // The list returned by getUnsynced is extended in place, so it must be a mutable list. One
        // SyncUtils call then handles new, changed and deleted trips together.
        List<FishingTrip> unsyncedTrips = fishingTripDao.getUnsynced();
        unsyncedTrips.addAll(fishingTripDao.getModified());
        unsyncedTrips.addAll(fishingTripDao.getDeleted());
        pushTrips(unsyncedTrips);
    }

    /**
     * Single-trip push. Reference data still goes first, because the trip's location sid is
     * needed.
     */
    private void pushTripById(Long tripSid) {
        Timber.e("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX PUSH XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        pushReferenceData();

        List<FishingTrip> trips = new LinkedList<>();
        // The trip is looked up by its server sid, taken from the sync request extras.
        trips.add(fishingTripDao.findBySid(tripSid));
        pushTrips(trips);
    }

    /**
     * Shared by the full and single-trip pushes. Creates and updates cascade into the trip's
     * children, while deletes send only the trip.
     */
    private void pushTrips(List<FishingTrip> unsyncedTrips) {
        SyncUtils<FishingTrip> tripSyncUtil = new SyncUtils<>(fishingTripDao);
        tripSyncUtil.pushChanges(unsyncedTrips, new IServerOperations<FishingTrip>() {
            @Override
            public OpStatusResponse createOnServer(FishingTrip trip) {
                // The trip holds a local location id, but the server needs the location's server
                // sid. It comes from the location pushed earlier by pushReferenceData.
                Location location = locationDao.getById(trip.getLocationId());
                OpStatusResponse opStatusResponse = syncService.pushFishingTrip(trip, location.getSid());
                // The new server sid must be on the trip before pushTripChildren, because every
                // child call sends trip.getSid() as the parent.
                trip.setSid(opStatusResponse.getSid());
                pushTripChildren(trip);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse updateOnServer(FishingTrip trip) {
                Location location = locationDao.getById(trip.getLocationId());
                OpStatusResponse opStatusResponse = syncService.putFishingTrip(trip, location.getSid());
                // An update does not change the trip's sid, so children are pushed with the sid
                // the trip already has.
                pushTripChildren(trip);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse deleteOnServer(FishingTrip trip) {
                // Only the trip itself is sent for a delete. Its children are not pushed here.
                return syncService.deleteFishingTrip(trip);
            }
        });
    }

    /**
     * The order matters. Boilie types send their manufacturer's sid, boilies send both
     * manufacturer and type sids, and hookbaits send boilie sids, so each parent type is pushed
     * before the types that refer to it.
     */
    private void pushReferenceData() {
        // locations, manufacturers, boilies (boiliesTypes before boilies), settings, hookbaits
        // general settings
        List<GeneralSetting> unsyncedSettings = generalSettingDao.getUnsynced();
        // General settings and locations push both new and modified rows. Their delete callbacks
        // throw, so deletes are refused for these types.
        unsyncedSettings.addAll(generalSettingDao.getModified());
        SyncUtils<GeneralSetting> settingSyncUtils = new SyncUtils<>(generalSettingDao);
        settingSyncUtils.pushChanges(unsyncedSettings, new IServerOperations<GeneralSetting>() {
            @Override
            public OpStatusResponse createOnServer(GeneralSetting generalSetting) {
                return syncService.pushGeneralSetting(generalSetting);
            }

            @Override
            public OpStatusResponse updateOnServer(GeneralSetting generalSetting) {
                return syncService.putGeneralSetting(generalSetting);
            }

            @Override
            public OpStatusResponse deleteOnServer(GeneralSetting generalSetting) {
                throw new IllegalArgumentException("DELETE NOT IMPLEMEMNTED: general settings can not be deleted on client");
            }
        });

        // locations
        List<Location> unsyncedLocations = LocationDao.getInstance().getUnsynced();
        // Locations are read and written through LocationDao.getInstance() rather than through the
        // injected locationDao field.
        unsyncedLocations.addAll(LocationDao.getInstance().getModified());
        SyncUtils<Location> locationSyncUtils = new SyncUtils<>(LocationDao.getInstance());
        locationSyncUtils.pushChanges(unsyncedLocations, new IServerOperations<Location>() {
            @Override
            public OpStatusResponse createOnServer(Location location) {
                return syncService.pushLocation(location);
            }

            @Override
            public OpStatusResponse updateOnServer(Location location) {
                return syncService.putLocation(location);
            }

            @Override
            public OpStatusResponse deleteOnServer(Location location) {
                throw new IllegalArgumentException("DELETE NOT IMPLEMEMNTED: locations can not be deleted on client");
            }
        });

        // manufacturers
        List<Manufacturer> unsyncedManufacturers = manufacturerDao.getUnsynced();
        // Only unsynced manufacturers are collected, so only creates are sent. The update callback
        // returns null and sends nothing.
        SyncUtils<Manufacturer> manufacturerSyncUtils = new SyncUtils<>(manufacturerDao);
        manufacturerSyncUtils.pushChanges(unsyncedManufacturers, new IServerOperations<Manufacturer>() {
            @Override
            public OpStatusResponse createOnServer(Manufacturer manufacturer) {
                return syncService.pushManufacturer(manufacturer);
            }

            @Override
            public OpStatusResponse updateOnServer(Manufacturer manufacturer) {
                return null;
            }

            @Override
            public OpStatusResponse deleteOnServer(Manufacturer manufacturer) {
                throw new IllegalArgumentException("DELETE NOT IMPLEMEMNTED: manufacturers cannot be deleted on client");
            }
        });

        // boilie types
        List<BoiliesType> unsyncedBoiliesTypes = boiliesTypeDao.getUnsynced();
        // Boilie types are the only reference data that also collects deleted rows and has a
        // working server delete.
        unsyncedBoiliesTypes.addAll(boiliesTypeDao.getModified());
        unsyncedBoiliesTypes.addAll(boiliesTypeDao.getDeleted());
        SyncUtils<BoiliesType> boiliesTypeSyncUtils = new SyncUtils<>(boiliesTypeDao);
        boiliesTypeSyncUtils.pushChanges(unsyncedBoiliesTypes, new IServerOperations<BoiliesType>() {
            @Override
            public OpStatusResponse createOnServer(BoiliesType boiliesType) {
                // A missing manufacturer gives a null sid, so a boilie type without a known
                // manufacturer is still pushed.
                Manufacturer manufacturer = manufacturerDao.getById(boiliesType.getIdManufacturer());
                Long manufacturerSid = manufacturer != null ? manufacturer.getSid() : null;
                return syncService.pushBoiliesType(boiliesType, manufacturerSid);
            }

            @Override
            public OpStatusResponse updateOnServer(BoiliesType boiliesType) {
                Manufacturer manufacturer = manufacturerDao.getById(boiliesType.getIdManufacturer());
                Long manufacturerSid = manufacturer != null ? manufacturer.getSid() : null;
                return syncService.putBoiliesType(boiliesType, manufacturerSid);
            }

            @Override
            public OpStatusResponse deleteOnServer(BoiliesType boiliesType) {
                return syncService.deleteBoiliesType(boiliesType);
            }
        });

        // boilies
        List<Boilies> unsyncedBoilies = boiliesDao.getUnsynced();
        unsyncedBoilies.addAll(boiliesDao.getModified());
        SyncUtils<Boilies> boiliesSyncUtils = new SyncUtils<>(boiliesDao);
        boiliesSyncUtils.pushChanges(unsyncedBoilies, new IServerOperations<Boilies>() {
            @Override
            public OpStatusResponse createOnServer(Boilies boilies) {
                // Both parent lookups are null-tolerant: a missing manufacturer or boilie type
                // becomes a null sid in the request.
                Manufacturer manufacturer = manufacturerDao.getById(boilies.getIdManufacturer());
                Long manufacturerSid = manufacturer != null ? manufacturer.getSid() : null;
                BoiliesType boiliesType = boiliesTypeDao.getById(boilies.getIdBoiliesType());
                Long boiliesTypeSid = boiliesType != null ? boiliesType.getSid() : null;
                return syncService.pushBoilies(boilies, manufacturerSid, boiliesTypeSid);
            }

            @Override
            public OpStatusResponse updateOnServer(Boilies boilies) {
                Manufacturer manufacturer = manufacturerDao.getById(boilies.getIdManufacturer());
                Long manufacturerSid = manufacturer != null ? manufacturer.getSid() : null;
                BoiliesType boiliesType = boiliesTypeDao.getById(boilies.getIdBoiliesType());
                Long boiliesTypeSid = boiliesType != null ? boiliesType.getSid() : null;
                return syncService.putBoilies(boilies, manufacturerSid, boiliesTypeSid);
            }

            @Override
            public OpStatusResponse deleteOnServer(Boilies boilies) {
                throw new IllegalArgumentException("DELETE NOT IMPLEMEMNTED: boilies are not deleted on client");
            }
        });

        // hookbaits
        List<HookBait> unsyncedHookBaits = hookBaitDao.getUnsynced();
        // Only unsynced hookbaits are collected, and the update callback sends nothing and returns
        // null.
        SyncUtils<HookBait> hookBaitSyncUtils = new SyncUtils<>(hookBaitDao);
        hookBaitSyncUtils.pushChanges(unsyncedHookBaits, new IServerOperations<HookBait>() {
            @Override
            public OpStatusResponse createOnServer(HookBait hookBait) {
                // -1 means the slot is empty and is sent as null. For example, first boilie 5,
                // second -1 and pop-up -1 send only boilie 5's server sid. Any id other than -1 is
                // looked up and dereferenced without a null check.
                Long boilie1Sid = hookBait.getFirstBoilieId() != -1 ?
                        boiliesDao.getById(hookBait.getFirstBoilieId()).getSid() :
                        null;
                Long boilie2Sid = hookBait.getSecondBoilieId() != -1 ?
                        boiliesDao.getById(hookBait.getSecondBoilieId()).getSid() :
                        null;
                Long popUpSid = hookBait.getPopUpId() != -1 ?
                        boiliesDao.getById(hookBait.getPopUpId()).getSid() :
                        null;
                return syncService.pushHookBait(hookBait, boilie1Sid, boilie2Sid, popUpSid);
            }

            @Override
            public OpStatusResponse updateOnServer(HookBait hookBait) {
                // hookbait updates are not pushed
                return null;
            }

            @Override
            public OpStatusResponse deleteOnServer(HookBait hookBait) {
                throw new IllegalArgumentException("DELETE NOT IMPLEMENTED: hookbaits are not deleted on client");
            }
        });
    }

    /**
     * Pulls in dependency order: profile, general settings, locations, manufacturers, boilie
     * types, boilies, then trips together with their children.
     */
    private void pullAllData() {
        Timber.e("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX PULL XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        // profile
        updateProfileAndAvatar();

        // settings
        List<GeneralSetting> pulledGeneralSettings = syncService.pullGeneralSettings();
        // Pulled settings are matched against local rows by the SyncUtils on generalSettingDao.
        // The callbacks only adjust the matched objects and mark that data arrived.
        SyncUtils<GeneralSetting> generalSettingSyncUtil = new SyncUtils<>(generalSettingDao);
        generalSettingSyncUtil.pullChanges(pulledGeneralSettings, new IPullOperation<GeneralSetting>() {
            @Override
            public void onUpdatedItem(GeneralSetting generalSetting, GeneralSetting localGeneralSetting) {
                // Copies key and value onto the local object. The callback itself does not write
                // it to the DAO.
                localGeneralSetting.setKey(generalSetting.getKey());
                localGeneralSetting.setValue(generalSetting.getValue());
                // Any new or updated reference item marks the run as having received data.
                dataReceived = true;
            }

            @Override
            public void onNewItem(GeneralSetting generalSetting) {
                dataReceived = true;
            }
        });

        // locations
        List<Location> pulledLocation = syncService.pullLocations();
        // For locations, only the name is copied from the server onto a matched local location.
        SyncUtils<Location> locationSyncUtil = new SyncUtils<>(locationDao);
        locationSyncUtil.pullChanges(pulledLocation, new IPullOperation<Location>() {
            @Override
            public void onNewItem(Location location) {
                dataReceived = true;
            }

            @Override
            public void onUpdatedItem(Location location, Location localLocation) {
                localLocation.setName(location.getName());
                dataReceived = true;
            }

        });

        // manufacturers
        List<Manufacturer> pulledManufacturer = syncService.pullManufacturers();
        // Manufacturers copy no fields on update. The callbacks only record that data arrived.
        SyncUtils<Manufacturer> manufacturerSyncUtil = new SyncUtils<>(manufacturerDao);
        manufacturerSyncUtil.pullChanges(pulledManufacturer, new IPullOperation<Manufacturer>() {
            @Override
            public void onNewItem(Manufacturer manufacturer) {
                dataReceived = true;
            }

            @Override
            public void onUpdatedItem(Manufacturer manufacturer, Manufacturer localManufacturer) {
                dataReceived = true;
            }
        });

        // boilie types
        List<BoiliesType> pulledBoiliesType = syncService.pullBoiliesTypes();
        // On update, name, colour, manufacturer id, sizes and the pop-up flag are copied from the
        // server onto the local boilie type.
        SyncUtils<BoiliesType> boiliesTypeSyncUtil = new SyncUtils<>(boiliesTypeDao);
        boiliesTypeSyncUtil.pullChanges(pulledBoiliesType, new IPullOperation<BoiliesType>() {
            @Override
            public void onNewItem(BoiliesType boiliesType) {
                dataReceived = true;
            }

            @Override
            public void onUpdatedItem(BoiliesType serverData, BoiliesType localData) {
                localData.setName(serverData.getName());
                localData.setColor(serverData.getColor());
                localData.setIdManufacturer(serverData.getIdManufacturer());
                localData.setSizes(serverData.getSizes());
                localData.setPopUp(serverData.isPopUp());
                dataReceived = true;
            }
        });

        // boilies
        List<Boilies> pulledBoilies = syncService.pullBoilies();
        // On update, name, colour, manufacturer and type ids, size and the pop-up flag are copied
        // from the server onto the local boilie.
        SyncUtils<Boilies> boiliesSyncUtil = new SyncUtils<>(boiliesDao);
        boiliesSyncUtil.pullChanges(pulledBoilies, new IPullOperation<Boilies>() {
            @Override
            public void onNewItem(Boilies boilies) {
                dataReceived = true;
            }

            @Override
            public void onUpdatedItem(Boilies serverData, Boilies localData) {
                localData.setName(serverData.getName());
                localData.setColor(serverData.getColor());
                localData.setIdManufacturer(serverData.getIdManufacturer());
                localData.setIdBoiliesType(serverData.getIdBoiliesType());
                localData.setSize(serverData.getSize());
                localData.setPopUp(serverData.isPopUp());
                dataReceived = true;
            }
        });

        // fishing trips and children recursively
        List<FishingTrip> pulledTrips = syncService.pullFishingTrips();
        // Trips are pulled last, because their children refer to locations and hookbaits that were
        // pulled earlier in this method.
        SyncUtils<FishingTrip> tripSyncUtil = new SyncUtils<>(fishingTripDao);
        tripSyncUtil.pullChanges(pulledTrips, new IPullOperation<FishingTrip>() {
            @Override
            public void onNewItem(FishingTrip trip) {
                // A new trip always fetches its catches, notes and settings as well.
                pullTripChildren(trip);
                dataReceived = true;
            }

            @Override
            public void onUpdatedItem(FishingTrip trip, FishingTrip localTrip) {
                localTrip.setLocationId(trip.getLocationId());
                localTrip.setDescription(trip.getDescription());
                localTrip.setStartDate(trip.getStartDate());
                localTrip.setEndDate(trip.getEndDate());
                localTrip.setType(trip.getType());
                // pullTripChildren passes trip.getId() to the server pulls. Copying the local row
                // id onto the server trip makes pulled children attach to the existing local trip.
                // For example, a local trip with id 12 has its catches fetched for id 12.
                trip.setId(localTrip.getId());
                pullTripChildren(trip);
                dataReceived = true;
            }
        });
    }

    /**
     * Replaces the stored profile with the server's copy, and downloads the avatar only when
     * needed.
     */
    private void updateProfileAndAvatar() {
        UserProfile userProfile = userProfileDao.getProfile();
        Timber.i("Locally stored credentials. Email:%s", userProfile.getEmail());

        // The old hash is kept before the profile is replaced, because it is compared with the new
        // one below.
        String oldAvatarHash = userProfile.getAvatarHash();
        // The server profile overwrites the local one before the avatar check, so a download
        // failure below still leaves the new profile stored.
        userProfile = userProfileService.getUserProfileSync();
        userProfileDao.updateProfile(userProfile);
        String newAvatarHash = userProfile.getAvatarHash();
        Timber.i("Update profile picture. Old avatar hash: %s, new avatar hash: %s", oldAvatarHash, newAvatarHash);
        // A download needs a non-null new hash and a profile picture path, plus one of these: the
        // file is missing, there was no old hash, or the hash changed. For example, the same hash
        // with an existing file skips the download, while the same hash with a deleted file
        // downloads it again.
        if (userProfile.getAvatarHash() != null && CarpioImageWriter.getProfilePictureFile() != null && (!CarpioImageWriter.getProfilePictureFile().exists() || oldAvatarHash == null || !oldAvatarHash.equals(newAvatarHash))) {
            Timber.i("Updating profile picture to file: " + CarpioImageWriter.getProfilePictureFile().getAbsolutePath());
            MediaContentUtils.pullMediaContentIntoSpecificFile(newAvatarHash, CarpioImageWriter.getProfilePictureFile());
        }
    }

    /**
     * Pushes every multimedia row of the catch, with the catch's server sid as parent and "catch"
     * as the parent label.
     */
    private void pushCatchMedia(final Catch catchEntity) {
        pushMultimediaList(catchMultimediaDao.getAllByCatch(catchEntity.getId()), catchMultimediaDao, catchEntity.getSid(), "catch");
    }

    /**
     * Same as pushCatchMedia for a trip note, using the "tripNote" parent label.
     */
    private void pushTripNoteMedia(final FishingTripNote tripNote) {
        pushMultimediaList(fishingTripNoteMultimediaDao.getMultimediaForNote(tripNote.getId()), fishingTripNoteMultimediaDao, tripNote.getSid(), "tripNote");
    }

    /**
     * Linear search by id that returns the first matching index, or -1 when there is no match. For
     * example, ids [7, 9, 4] and a multimedia with id 9 give 1.
     */
    static <T extends Multimedia> int indexOfMultimedia(List<T> multimediaList, T multimedia) {
        int index = -1;
        for (int i = 0; i < multimediaList.size(); i++){
            if (multimediaList.get(i).getId() == multimedia.getId()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The whole list is passed to SyncUtils, and the callbacks look up each item's position in
     * that same list.
     */
    private <T extends Multimedia> void pushMultimediaList(final List<T> multimediaList, ISyncableDao<T> multimediaDao, final long parentEntitySid, final String parentEntity) {
        SyncUtils<T> multimediaSyncUtil = new SyncUtils<>(multimediaDao);
        multimediaSyncUtil.pushChanges(multimediaList, new IServerOperations<T>() {
            @Override
            public OpStatusResponse createOnServer(T multimedia) {
                // The item's position in the parent's list is sent as its display order. For
                // example, the third entry is sent with order 2.
                int order = indexOfMultimedia(multimediaList, multimedia);
                OpStatusResponse opStatusResponse = syncService.pushEntityMultimedia(multimedia, order, parentEntitySid, parentEntity);
                // The returned sid is set before the content upload, because that call takes the
                // same multimedia object.
                multimedia.setSid(opStatusResponse.getSid());
                // Two calls per create: the metadata record first, then the media content.
                syncService.pushEntityMultimediaContent(multimedia, parentEntity);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse updateOnServer(T multimedia) {
                // An update resends both the metadata and the content, and takes the sid from the
                // server's response.
                OpStatusResponse opStatusResponse = syncService.putEntityMultimedia(multimedia, parentEntitySid, parentEntity);
                multimedia.setSid(opStatusResponse.getSid());
                syncService.pushEntityMultimediaContent(multimedia, parentEntity);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse deleteOnServer(T multimedia) {
                // A delete sends only the metadata delete. No content is uploaded.
                return syncService.deleteEntityMultimedia(multimedia, parentEntitySid, parentEntity);
            }
        });
    }

    /**
     * Called from a trip's create and update callbacks, after the trip has its server sid. In
     * order, it pushes catches (with weather and media), then notes (with media), then the trip's
     * single settings row.
     */
    private void pushTripChildren(final FishingTrip trip) {

        // Catches are pushed in ascending date order, followed by the trip's deleted catches. The
        // list from getCatchesAscendingDate is extended in place.
        List<Catch> unsyncedFishingCatches = trip.getCatchesAscendingDate();
        unsyncedFishingCatches.addAll(catchDao.getDeletedByTrip(trip.getId()));
        SyncUtils<Catch> catchSyncUtil = new SyncUtils<>(catchDao);
        catchSyncUtil.pushChanges(unsyncedFishingCatches, new IServerOperations<Catch>() {
            @Override
            public OpStatusResponse createOnServer(Catch catchEntity) {
                // -1 means no hookbait and is sent as null. Otherwise the hookbait's server sid
                // from the earlier reference push is used.
                Long hookbaitSid = catchEntity.getHookBaitId() != -1 ?
                        hookBaitDao.getById(catchEntity.getHookBaitId()).getSid() :
                        null;
                OpStatusResponse opStatusResponse = syncService.pushCatch(catchEntity, hookbaitSid, trip.getSid());
                // The catch needs its server sid before the weather and media pushes, because both
                // send catchEntity.getSid() as their parent.
                catchEntity.setSid(opStatusResponse.getSid());
                Weather weather = catchEntity.getWeather();
                if (weather != null) {
                    // The server sid of the new weather is stored locally through
                    // weatherDao.update.
                    weather.setSid(syncService.pushWeather(weather, catchEntity.getSid()).getSid());
                    weatherDao.update(weather);
                }
                pushCatchMedia(catchEntity);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse updateOnServer(Catch catchEntity) {
                Long hookbaitSid = catchEntity.getHookBaitId() != -1 ?
                        hookBaitDao.getById(catchEntity.getHookBaitId()).getSid() :
                        null;
                OpStatusResponse opStatusResponse = syncService.putCatch(catchEntity, hookbaitSid, trip.getSid());
                Weather weather = catchEntity.getWeather();
                if (weather != null) {
                    // A weather sid of 0 means the server has no copy yet, so it is created. A
                    // weather that already has a sid is sent only when it is flagged modified. The
                    // flag is cleared before saving, so the next sync does not send it again.
                    if (weather.getSid() == 0) {
                        weather.setSid(syncService.pushWeather(weather, catchEntity.getSid()).getSid());
                        weatherDao.update(weather);
                    } else if (weather.isModified()) {
                        weather.setSid(syncService.putWeather(weather, catchEntity.getSid()).getSid());
                        weather.clearModified();
                        weatherDao.update(weather);
                    }
                }
                pushCatchMedia(catchEntity);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse deleteOnServer(Catch catchEntity) {
                Long hookbaitSid = catchEntity.getHookBaitId() != -1 ?
                        hookBaitDao.getById(catchEntity.getHookBaitId()).getSid() :
                        null;
                OpStatusResponse opStatusResponse = syncService.deleteCatch(catchEntity, hookbaitSid, trip.getSid());
                Weather weather = catchEntity.getWeather();
                if (weather != null) {
                    // For a deleted catch, the weather delete is sent only when the weather is
                    // flagged modified.
                    if (weather.isModified()) {
                        syncService.deleteWeather(weather, catchEntity.getSid());
                    }
                }
                // Media is pushed for every catch outcome, including deletes.
                pushCatchMedia(catchEntity);
                return opStatusResponse;
            }
        });

        // Combines the two note queries into one list, extended in place, for a single SyncUtils
        // pass.
        List<FishingTripNote> unsyncedFishingTripNotes = fishingTripNoteDao.getNotesForTrip(trip);
        unsyncedFishingTripNotes.addAll(fishingTripNoteDao.getNotesForTripId(trip.getId()));
        SyncUtils<FishingTripNote> fishingTripNoteSyncUtil = new SyncUtils<>(fishingTripNoteDao);
        fishingTripNoteSyncUtil.pushChanges(unsyncedFishingTripNotes, new IServerOperations<FishingTripNote>() {
            @Override
            public OpStatusResponse createOnServer(FishingTripNote fishingTripNote) {
                OpStatusResponse opStatusResponse = syncService.pushFishingTripNote(fishingTripNote, trip.getSid());
                fishingTripNote.setSid(opStatusResponse.getSid());
                pushTripNoteMedia(fishingTripNote);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse updateOnServer(FishingTripNote fishingTripNote) {
                OpStatusResponse opStatusResponse = syncService.putFishingTripNote(fishingTripNote, trip.getSid());
                pushTripNoteMedia(fishingTripNote);
                return opStatusResponse;
            }

            @Override
            public OpStatusResponse deleteOnServer(FishingTripNote fishingTripNote) {
                OpStatusResponse opStatusResponse = syncService.deleteFishingTripNote(fishingTripNote, trip.getSid());
                pushTripNoteMedia(fishingTripNote);
                return opStatusResponse;
            }
        });

        // A trip has at most one settings row. When there is none, an empty list is passed, which
        // gives SyncUtils nothing to push.
        List<FishingTripSettings> unsyncedTripSettings = new LinkedList<>();
        FishingTripSettings tripSettings = fishingTripSettingsDao.getSettingsForTrip(trip);
        if (tripSettings != null) {
            unsyncedTripSettings.add(tripSettings);
        }
        SyncUtils<FishingTripSettings> tripSettingsSyncUtil = new SyncUtils<>(fishingTripSettingsDao);
        tripSettingsSyncUtil.pushChanges(unsyncedTripSettings, new IServerOperations<FishingTripSettings>() {
            @Override
            public OpStatusResponse createOnServer(FishingTripSettings fishingTripSettings) {
                return syncService.pushFishingTripSettings(fishingTripSettings, trip.getSid());
            }

            @Override
            public OpStatusResponse updateOnServer(FishingTripSettings fishingTripSettings) {
                return syncService.putFishingTripSettings(fishingTripSettings, trip.getSid());
            }

            @Override
            public OpStatusResponse deleteOnServer(FishingTripSettings fishingTripSettings) {
                throw new IllegalArgumentException("DELETE NOT IMPLEMENTED: Cannot delete settings without deleting trip");
            }
        });
    }

    /**
     * Fetches a note's multimedia using the note's server sid and its local id, then stores it
     * through the note multimedia DAO.
     */
    private void pullTripNoteMedia(FishingTripNote tripNote) {
        pullMultimediaList(syncService.pullTripNoteMultimedias(tripNote.getSid(), tripNote.getId()), fishingTripNoteMultimediaDao);
    }

    /**
     * Same as pullTripNoteMedia for a catch, using the catch's server sid and local id.
     */
    private void pullCatchMedia(Catch caught) {
        pullMultimediaList(syncService.pullCatchMultimedias(caught.getSid(), caught.getId()), catchMultimediaDao);
    }

    /**
     * The DAO parameter is final so that the anonymous callbacks can save through it.
     */
    private <T extends Multimedia> void pullMultimediaList(List< T > multimediaList, final ISyncableDao<T> miltimediaDao) {
        SyncUtils<T> multimediaSyncUtils = new SyncUtils<>(miltimediaDao);
        multimediaSyncUtils.pullChanges(multimediaList, new IPullOperation<T>() {
            @Override
            public void onNewItem(T multimedia) {
                // The content is downloaded by its media hash, and the returned resource URI
                // becomes the item's local reference.
                String resourceURI = MediaContentUtils.pullMediaContent(multimedia.getMediaHash());
                // Any local file the item already names is deleted before the new URI replaces it.
                multimedia.deleteLocallyStoredFileIfAny();
                multimedia.setResourceURI(resourceURI);
                // The modified flag is cleared before saving, so the downloaded item is not seen
                // as a local edit.
                multimedia.clearModified();
                miltimediaDao.update(multimedia);
            }

            @Override
            public void onUpdatedItem(T sourceData, T destinationData) {
                // delete the old local file
                destinationData.deleteLocallyStoredFileIfAny();
                // download the new resource
                String resourceURI = MediaContentUtils.pullMediaContent(sourceData.getMediaHash());
                // The new URI is stored on the local row, whose old file was deleted just before
                // the download.
                destinationData.setResourceURI(resourceURI);
                destinationData.clearModified();
                miltimediaDao.update(destinationData);
            }
        });
    }

    /**
     * Called for each new or updated trip after the trip has a local id. Pulls catches (with
     * weather and media), notes (with media) and the single settings row.
     */
    private void pullTripChildren(FishingTrip trip) {
        // Each child pull sends the trip's server sid and its local id.
        List<Catch> pulledCatches = syncService.pullFishingTripCatches(trip.getSid(), trip.getId());
        SyncUtils<Catch> catchSyncUtil = new SyncUtils<>(catchDao);
        catchSyncUtil.pullChanges(pulledCatches, new IPullOperation<Catch>() {
            @Override
            public void onNewItem(Catch caught) {
                // Weather is optional per catch. When the server returns none, nothing is created.
                Weather weather = syncService.pullCatchWeather(caught.getSid(), caught.getId());
                if (weather != null) {
                    weatherDao.create(weather);
                }
                pullCatchMedia(caught);
            }

            @Override
            public void onUpdatedItem(Catch sourceData, Catch destinationData) {
                // Copies the shared flag, type, hookbait id, date, rod id and weight from the
                // server onto the local catch.
                destinationData.setSharedToFacebook(sourceData.isSharedToFacebook());
                destinationData.setType(sourceData.getType());
                destinationData.setHookBaitId(sourceData.getHookBaitId());
                destinationData.setCatchDate(sourceData.getCatchDate());
                destinationData.setRodId(sourceData.getRodId());
                destinationData.setWeight(sourceData.getWeight());
                // The weather is fetched with the server catch's sid and the local catch's id.
                Weather weather = syncService.pullCatchWeather(sourceData.getSid(), destinationData.getId());
                if (weather != null) {
                    // Matched by server sid. Weather with no local match is stored as new;
                    // otherwise the server fields are copied onto the stored row.
                    Weather localWeather = weatherDao.findBySid(weather.getSid());
                    if (localWeather == null) {
                        weatherDao.create(weather);
                    } else {
                        localWeather.setWeatherType(weather.getWeatherType());
                        localWeather.setAirTemperature(weather.getAirTemperature());
                        localWeather.setWaterTemperature(weather.getWaterTemperature());
                        localWeather.setWindDegrees(weather.getWindDegrees());
                        localWeather.setWindSpeed(weather.getWindSpeed());
                        localWeather.setHumidity(weather.getHumidity());
                        localWeather.setPressure(weather.getPressure());
                        weatherDao.update(localWeather);
                    }
                }
                // Media is pulled using the local catch, so its local id is used as the parent.
                pullCatchMedia(destinationData);
            }

        });

        // On update, note text and date are copied from the server. New and updated notes both
        // pull their media.
        List<FishingTripNote> pulledNotes = syncService.pullFishingTripNotes(trip.getSid(), trip.getId());
        SyncUtils<FishingTripNote> fishingTripNoteSyncUtil = new SyncUtils<>(fishingTripNoteDao);
        fishingTripNoteSyncUtil.pullChanges(pulledNotes, new IPullOperation<FishingTripNote>() {
            @Override
            public void onNewItem(FishingTripNote fishingTripNote) {
                pullTripNoteMedia(fishingTripNote);
            }

            @Override
            public void onUpdatedItem(FishingTripNote sourceData, FishingTripNote destinationData) {
                destinationData.setNote(sourceData.getNote());
                destinationData.setDate(sourceData.getDate());
                pullTripNoteMedia(destinationData);
            }
        });

        // Zero or one settings row per trip. A null result gives an empty list, so the pull does
        // nothing.
        List<FishingTripSettings> pulledTripSettings = new LinkedList<>();
        FishingTripSettings settings = syncService.pullFishingTripSettings(trip.getSid(), trip.getId());
        if (settings != null) {
            pulledTripSettings.add(settings);
        }
        SyncUtils<FishingTripSettings> fishingTripSettingsSyncUtil = new SyncUtils<>(fishingTripSettingsDao);
        fishingTripSettingsSyncUtil.pullChanges(pulledTripSettings, new IPullOperation<FishingTripSettings>() {
            // A new settings row needs no work beyond what SyncUtils does itself.
            @Override
            public void onNewItem(FishingTripSettings fishingTripSettings) {
            }

            @Override
            public void onUpdatedItem(FishingTripSettings sourceData, FishingTripSettings destinationData) {
                // Copies every rod, counter, hookbait, statistics, note and weather toggle, and
                // the alarm limit, from the server onto the local settings.
                destinationData.setNbOfUsedRods(sourceData.getNbOfUsedRods());
                destinationData.setUseRods(sourceData.isUseRods());
                destinationData.setUseCatches(sourceData.isUseCatches());
                destinationData.setUseRodCatches(sourceData.isUseRodCatches());
                destinationData.setSuggestWeight(sourceData.isSuggestWeight());
                destinationData.setUpdateCatchTime(sourceData.isUpdateCatchTime());
                destinationData.setUseCounters(sourceData.isUseCounters());
                destinationData.setRestartCounterOnNewCatch(sourceData.isRestartCounterOnNewCatch());
                destinationData.setCountDown(sourceData.isCountDown());
                destinationData.setMaxAlarmSeconds(sourceData.getMaxAlarmSeconds());
                destinationData.setTrackHookbaits(sourceData.isTrackHookbaits());
                destinationData.setApplyHookbaitOnNewCatch(sourceData.isApplyHookbaitOnNewCatch());
                destinationData.setUseStatistics(sourceData.isUseStatistics());
                destinationData.setStatisticsDisplayTopBaits(sourceData.isStatisticsDisplayTopBaits());
                destinationData.setStatisticsDisplayCatchesPerRod(sourceData.isStatisticsDisplayCatchesPerRod());
                destinationData.setStatisticsDisplayKgPerRod(sourceData.isStatisticsDisplayKgPerRod());
                destinationData.setStatisticsDisplayCatchesPerDate(sourceData.isStatisticsDisplayCatchesPerDate());
                destinationData.setStatisticsDisplayKgPerDate(sourceData.isStatisticsDisplayKgPerDate());
                destinationData.setStatisticsDisplayCatchesPerHour(sourceData.isStatisticsDisplayCatchesPerHour());
                destinationData.setStatisticsDisplayAvgCatchesPerHour(sourceData.isStatisticsDisplayAvgCatchesPerHour());
                destinationData.setStatisticsDisplayCatchesDrilldown(sourceData.isStatisticsDisplayCatchesDrilldown());
                destinationData.setUseTripNotes(sourceData.isUseTripNotes());
                destinationData.setTrackWeather(sourceData.isTrackWeather());
            }
        });
    }

    /**
     * Signs up again with the stored profile and saves the new token. Returns true when the token
     * is empty, which makes the caller skip the rest of the run, and false after a token is saved,
     * which lets the sync continue.
     */
    private boolean attemptAccountRecovery() {
        UserProfile profile = userProfileDao.getProfile();
        Timber.d("Attempt account recovery email:%s, deviceUUID:%s, platformSource:%s", profile.getEmail(), profile.getDeviceUUID(), profile.getPlatformSource());
        // A stored password selects password signup. A null password selects Google signup with
        // the same email, user name, device UUID and platform source.
        String token = (profile.getPassword() != null
                ? authenticationService.signupSync(profile.getEmail(), profile.getUserName(), profile.getPassword(), profile.getDeviceUUID(), profile.getPlatformSource())
                : authenticationService.signupWithGoogleSync(profile.getEmail(), profile.getUserName(), profile.getDeviceUUID(), profile.getPlatformSource()))
                .getToken();
        Timber.d("Recovery token received: %s", !StringUtils.isEmpty(token));
        boolean isSync;
        // An empty or missing token leaves the stored token untouched and returns true.
        if (StringUtils.isEmpty(token)) {
            isSync = true;
        } else {
            // The token is saved before the avatar upload, so the later push and pull calls can
            // use the new token even if the upload fails.
            userProfileDao.updateCarpioToken(token);
            // attempt to upload picture
            try {
                File file = CarpioImageWriter.getProfilePictureFile();
                TypedFile newConverted = new TypedFile("image/jpeg", file);
                // Uploads the local profile picture as a JPEG. Any failure is caught here and only
                // logged, so recovery still counts as successful.
                userProfileService.updateAvatarSync(newConverted);
            } catch (Throwable t) {
                // picture could not be uploaded. No need to stop all
                Timber.e(t, "Picture could not be uploaded. No need to stop all");
            }
            // false tells the caller to continue with the normal push and pull.
            isSync = false;
        }
        return isSync;
    }

}
