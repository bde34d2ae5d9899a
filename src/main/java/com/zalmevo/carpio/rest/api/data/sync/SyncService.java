/*
 * Connects the local database to the REST backend for every syncable entity. The constructor turns
 * the RestAdapter into one Retrofit proxy per endpoint, then has the application component fill in
 * the DAOs and Picasso. Push, put and delete methods wrap a local model in a request object that
 * also carries the server ids (sids) of its parents. Pull methods turn each returned request back
 * into a model and translate parent sids into local row ids through the DAOs. Because of that
 * lookup, parents have to be stored locally before their children are pulled: manufacturers before
 * boilies types, both before boilies, locations before trips, and boilies before hook baits.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.BoiliesDao;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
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
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.Manufacturer;
import com.zalmevo.carpio.db.model.Multimedia;
import com.zalmevo.carpio.db.model.Weather;
import com.zalmevo.carpio.rest.api.IBoiliesService;
import com.zalmevo.carpio.rest.api.IBoiliesTypeService;
import com.zalmevo.carpio.rest.api.ICatchService;
import com.zalmevo.carpio.rest.api.IEntityMultimediaService;
import com.zalmevo.carpio.rest.api.IFishingTripNoteService;
import com.zalmevo.carpio.rest.api.IFishingTripService;
import com.zalmevo.carpio.rest.api.IFishingTripSettingsService;
import com.zalmevo.carpio.rest.api.IGeneralSettingService;
import com.zalmevo.carpio.rest.api.IHookBaitService;
import com.zalmevo.carpio.rest.api.ILocationService;
import com.zalmevo.carpio.rest.api.IManufacturerService;
import com.zalmevo.carpio.rest.api.ISyncSettingsService;
import com.zalmevo.carpio.rest.api.IWeatherService;
import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.service.CarpioImageWriter;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.mime.TypedFile;

import timber.log.Timber;

public class SyncService {

    /**
     * Passed as the last argument of every server pull except pullSyncSettings, pullHookBait and
     * pullCatchWeather. Being static, one assignment changes the behaviour of all SyncService
     * instances at once.
     */
    public static boolean retrieveFullList;

    /**
     * The injected fields are package-visible so SyncService_MembersInjector, in the same package,
     * can assign them. They are null until the inject call at the end of the constructor.
     */
    @Inject
    LocationDao locationDao;

    @Inject
    ManufacturerDao manufacturerDao;

    @Inject
    BoiliesTypeDao boiliesTypeDao;

    @Inject
    BoiliesDao boiliesDao;

    @Inject
    HookBaitDao hookBaitDao;

    @Inject
    GeneralSettingDao generalSettingDao;

    @Inject
    Picasso picasso;

    /**
     * Each proxy is created once in the constructor and never reassigned.
     */
    private ISyncSettingsService mSyncSettingsService;
    private ILocationService mLocationService;
    private IManufacturerService mManufacturerService;
    private IFishingTripService mFishingTripService;
    private ICatchService mCatchService;
    private IWeatherService mWeatherService;
    private IHookBaitService mHookBaitService;
    private IBoiliesTypeService mBoiliesTypeService;
    private IBoiliesService mBoiliesService;
    private IFishingTripNoteService mFishingTripNoteService;
    private IFishingTripSettingsService mFishingTripSettingsService;
    private IEntityMultimediaService mEntityMultimediaService;
    private IGeneralSettingService mGeneralSettingService;

    public SyncService(RestAdapter restAdapter) {
        mSyncSettingsService = restAdapter.create(ISyncSettingsService.class);
        mLocationService = restAdapter.create(ILocationService.class);
        mManufacturerService = restAdapter.create(IManufacturerService.class);
        mFishingTripService = restAdapter.create(IFishingTripService.class);
        mCatchService = restAdapter.create(ICatchService.class);
        mWeatherService = restAdapter.create(IWeatherService.class);
        mHookBaitService = restAdapter.create(IHookBaitService.class);
        mBoiliesTypeService = restAdapter.create(IBoiliesTypeService.class);
        mBoiliesService = restAdapter.create(IBoiliesService.class);
        mFishingTripNoteService = restAdapter.create(IFishingTripNoteService.class);
        mFishingTripSettingsService = restAdapter.create(IFishingTripSettingsService.class);
        mEntityMultimediaService = restAdapter.create(IEntityMultimediaService.class);
        mGeneralSettingService = restAdapter.create(IGeneralSettingService.class);

        // Injection runs inside the constructor, so callers need no separate inject step. It does
        // require CarpIOApplication's instance and component to exist already.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Sends the result of locationDao.hasSynced() as the pull argument, and the server answers
     * with the SyncSettings flags.
     */
    public SyncSettings pullSyncSettings() {
        boolean performSync = locationDao.hasSynced();
        return mSyncSettingsService.pull(performSync);
    }

    /**
     * Push and put build the same FishingTripRequest and differ only in which endpoint method is
     * called. locationSid is the server id of the trip's location.
     */
    public OpStatusResponse pushFishingTrip(FishingTrip fishingTrip, Long locationSid) {
        return mFishingTripService.push(new FishingTripRequest(fishingTrip, locationSid));
    }

    public OpStatusResponse putFishingTrip(FishingTrip fishingTrip, Long locationSid) {
        return mFishingTripService.put(new FishingTripRequest(fishingTrip, locationSid));
    }

    /**
     * Delete sends a null location sid, so only the trip's own fields identify it.
     */
    public OpStatusResponse deleteFishingTrip(FishingTrip fishingTrip) {
        return mFishingTripService.delete(new FishingTripRequest(fishingTrip, null));
    }

    /**
     * Trip settings are tied to their trip through the trip's server sid rather than its local id.
     */
    public OpStatusResponse pushFishingTripSettings(FishingTripSettings tripSettings, Long tripSid) {
        return mFishingTripSettingsService.push(new FishingTripSettingsRequest(tripSettings, tripSid));
    }

    public OpStatusResponse putFishingTripSettings(FishingTripSettings tripSettings, Long tripSid) {
        return mFishingTripSettingsService.put(new FishingTripSettingsRequest(tripSettings, tripSid));
    }

    public OpStatusResponse pushLocation(Location location) {
        return mLocationService.push(new LocationRequest(location));
    }

    public OpStatusResponse putLocation(Location location) {
        return mLocationService.put(new LocationRequest(location));
    }

    public OpStatusResponse pushManufacturer(Manufacturer manufacturer) {
        return mManufacturerService.push(new ManufacturerRequest(manufacturer));
    }

    /**
     * Push, put and delete all send the same CatchRequest, built from the trip sid and the hook
     * bait sid.
     */
    public OpStatusResponse pushCatch(Catch fishingCatch, Long tripSid, Long hookBaitSid) {
        return mCatchService.push(new CatchRequest(fishingCatch, tripSid, hookBaitSid));
    }

    public OpStatusResponse putCatch(Catch fishingCatch, Long tripSid, Long hookBaitSid) {
        return mCatchService.put(new CatchRequest(fishingCatch, tripSid, hookBaitSid));
    }

    public OpStatusResponse deleteCatch(Catch fishingCatch, Long tripSid, Long hookBaitSid) {
        return mCatchService.delete(new CatchRequest(fishingCatch, tripSid, hookBaitSid));
    }

    /**
     * The primitive catchSid is autoboxed into WeatherRequest's Long field, so it is never null on
     * these paths.
     */
    public OpStatusResponse pushWeather(Weather weather, long catchSid) {
        return mWeatherService.push(new WeatherRequest(weather, catchSid));
    }

    public OpStatusResponse putWeather(Weather weather, long catchSid) {
        return mWeatherService.put(new WeatherRequest(weather, catchSid));
    }

    public OpStatusResponse deleteWeather(Weather weather, long catchSid) {
        return mWeatherService.delete(new WeatherRequest(weather, catchSid));
    }

    /**
     * Put and delete send an order of -1; only pushEntityMultimedia carries a real order. The
     * entity name is passed to the endpoint separately from the request body.
     */
    public OpStatusResponse deleteEntityMultimedia(Multimedia multimedia, long sid, String entityName) {
        return mEntityMultimediaService.delete(entityName, new EntityMultimediaRequest(multimedia, -1, sid));
    }

    public OpStatusResponse putEntityMultimedia(Multimedia multimedia, long sid, String entityName) {
        return mEntityMultimediaService.put(entityName, new EntityMultimediaRequest(multimedia, -1, sid));
    }

    public OpStatusResponse pushEntityMultimedia(Multimedia multimedia, int order, long sid, String entityName) {
        return mEntityMultimediaService.push(entityName, new EntityMultimediaRequest(multimedia, order, sid));
    }

    /**
     * Fetches the media of the entity with this sid under the entity name "tripNote". Each result
     * is copied into a fresh FishingTripNoteMultimedia and tagged with the local noteId, so an
     * empty server list yields an empty list.
     */
    public List<FishingTripNoteMultimedia> pullTripNoteMultimedias(long sid, int noteId) {
        List<EntityMultimediaRequest> requestList = mEntityMultimediaService.pullByEntitySid(sid, "tripNote", retrieveFullList);
        List<FishingTripNoteMultimedia> multimediaList = new LinkedList<>();
        for (EntityMultimediaRequest request : requestList) {
            FishingTripNoteMultimedia multimedia = new FishingTripNoteMultimedia();
            request.toMultimedia(multimedia);
            multimedia.setNoteId(noteId);
            multimediaList.add(multimedia);
        }
        return multimediaList;
    }

    /**
     * Same flow as pullTripNoteMultimedias, but under the entity name "catch", tagging each item
     * with the local catchId.
     */
    public List<CatchMultimedia> pullCatchMultimedias(long sid, int catchId) {
        List<EntityMultimediaRequest> requestList = mEntityMultimediaService.pullByEntitySid(sid, "catch", retrieveFullList);
        List<CatchMultimedia> multimediaList = new LinkedList<>();
        for (EntityMultimediaRequest request : requestList) {
            CatchMultimedia multimedia = new CatchMultimedia();
            request.toMultimedia(multimedia);
            multimedia.setCatchId(catchId);
            multimediaList.add(multimedia);
        }
        return multimediaList;
    }

    /**
     * Media content is always uploaded through the image path below.
     */
    public OpStatusResponse pushEntityMultimediaContent(Multimedia multimedia, String entityName) {
        return pushEntityImage(multimedia, entityName);
    }

    /**
     * Returns the server response, or null if any step throws, so callers must handle null.
     */
    private OpStatusResponse pushEntityImage(Multimedia multimedia, String entityName) {
        OpStatusResponse result = null;
        File imageFile = null;
        try {
            // Fetches the resource URI through Picasso and saves it to a local file that can be
            // uploaded.
            imageFile = CarpioImageWriter.downloadAndSaveImage(multimedia.getResourceURI(), picasso);
            // The content type is fixed to image/jpeg whatever the downloaded format is.
            TypedFile typedFile = new TypedFile("image/jpeg", imageFile);
            // The upload is addressed by the multimedia's server sid and the entity name, not by
            // its local id.
            result = mEntityMultimediaService.pushMedia(multimedia.getSid(), entityName, typedFile);
        } catch (Exception e) {
            // Download, file and network failures all end here; they are logged with the URI and
            // result stays null.
            Timber.e(e, "Cannot push entity image: %s", multimedia.getResourceURI());
        } finally {
            // The downloaded file is removed once the upload call has returned or failed.
            if (imageFile != null) {
                imageFile.delete();
            }
        }
        return result;
    }

    /**
     * A hook bait references up to three boilies by server sid, and any of them may be null.
     */
    public OpStatusResponse pushHookBait(HookBait hookBait, Long firstBoilieSid, Long secondBoilieSid, Long popUpBoilieSid) {
        HookBaitRequest request = new HookBaitRequest(hookBait, firstBoilieSid, secondBoilieSid, popUpBoilieSid);
        return mHookBaitService.push(request);
    }

    /**
     * Push and put send the manufacturer's sid; deleteBoiliesType sends null in its place.
     */
    public OpStatusResponse pushBoiliesType(BoiliesType boiliesType, Long manufacturerSid) {
        BoiliesTypeRequest request = new BoiliesTypeRequest(boiliesType, manufacturerSid);
        return mBoiliesTypeService.push(request);
    }

    public OpStatusResponse putBoiliesType(BoiliesType boiliesType, Long manufacturerSid) {
        BoiliesTypeRequest request = new BoiliesTypeRequest(boiliesType, manufacturerSid);
        return mBoiliesTypeService.put(request);
    }

    public OpStatusResponse deleteBoiliesType(BoiliesType boiliesType) {
        BoiliesTypeRequest request = new BoiliesTypeRequest(boiliesType, null);
        return mBoiliesTypeService.delete(request);
    }

    /**
     * Boilies carry both the manufacturer sid and the boilies type sid.
     */
    public OpStatusResponse pushBoilies(Boilies boilies, Long manufacturerSid, Long boiliesTypeSid) {
        BoiliesRequest request = new BoiliesRequest(boilies, manufacturerSid, boiliesTypeSid);
        return mBoiliesService.push(request);
    }

    public OpStatusResponse putBoilies(Boilies boilies, Long manufacturerSid, Long boiliesTypeSid) {
        BoiliesRequest request = new BoiliesRequest(boilies, manufacturerSid, boiliesTypeSid);
        return mBoiliesService.put(request);
    }

    /**
     * Push, put and delete for notes all send the parent trip's sid.
     */
    public OpStatusResponse pushFishingTripNote(FishingTripNote fishingTripNote, Long tripSid) {
        FishingTripNoteRequest request = new FishingTripNoteRequest(fishingTripNote, tripSid);
        return mFishingTripNoteService.push(request);
    }

    public OpStatusResponse putFishingTripNote(FishingTripNote fishingTripNote, Long tripSid) {
        FishingTripNoteRequest request = new FishingTripNoteRequest(fishingTripNote, tripSid);
        return mFishingTripNoteService.put(request);
    }

    public OpStatusResponse deleteFishingTripNote(FishingTripNote fishingTripNote, Long tripSid) {
        FishingTripNoteRequest request = new FishingTripNoteRequest(fishingTripNote, tripSid);
        return mFishingTripNoteService.delete(request);
    }

    /**
     * Locations have no parent reference, so each request converts directly with no DAO lookup.
     */
    public List<Location> pullLocations() {
        List<Location> locations = new LinkedList<>();
        List<LocationRequest> requestList = mLocationService.pull(retrieveFullList);
        for (LocationRequest it : requestList) {
            locations.add(it.toLocation());
        }
        return locations;
    }

    public List<Manufacturer> pullManufacturers() {
        List<Manufacturer> manufacturers = new LinkedList<>();
        List<ManufacturerRequest> requestList = mManufacturerService.pull(retrieveFullList);
        for (ManufacturerRequest it : requestList) {
            manufacturers.add(it.toManufacturer());
        }
        return manufacturers;
    }

    /**
     * Maps each request's manufacturer sid to a local id. For example, sid 42 stored locally as
     * row 7 gives toBoiliesType(7), while a null sid gives toBoiliesType(0).
     */
    public List<BoiliesType> pullBoiliesTypes() {
        List<BoiliesType> boiliesTypes = new LinkedList<>();
        List<BoiliesTypeRequest> requestList = mBoiliesTypeService.pull(retrieveFullList);
        for (BoiliesTypeRequest it : requestList) {
            // Here 0 stands for "no manufacturer", unlike the -1 used for hook bait and boilie ids
            // further down.
            int manufacturerId = 0;
            Long manufacturerSid = it.getManufacturerSid();
            if (manufacturerSid != null) {
                manufacturerId = manufacturerDao.findBySid(manufacturerSid).getId();
            }
            boiliesTypes.add(it.toBoiliesType(manufacturerId));
        }
        return boiliesTypes;
    }

    /**
     * Resolves two parent sids per request, and each null sid falls back to 0. A non-null sid
     * requires that manufacturer or type to be stored locally already, since getId() is read from
     * the lookup result.
     */
    public List<Boilies> pullBoilies() {
        List<Boilies> boilies = new LinkedList<>();
        List<BoiliesRequest> requestList = mBoiliesService.pull(retrieveFullList);
        for (BoiliesRequest it : requestList) {
            int manufacturerId = 0;
            Long manufacturerSid = it.getManufacturerSid();
            if (manufacturerSid != null) {
                manufacturerId = manufacturerDao.findBySid(manufacturerSid).getId();
            }
            int boiliesTypeId = 0;
            Long boiliesTypeSid = it.getBoiliesTypeSid();
            if (boiliesTypeSid != null) {
                boiliesTypeId = boiliesTypeDao.findBySid(boiliesTypeSid).getId();
            }
            boilies.add(it.toBoilies(manufacturerId, boiliesTypeId));
        }
        return boilies;
    }

    /**
     * Precondition: every pulled trip's location is already stored locally, since the location sid
     * is looked up and its id read with no null check.
     */
    public List<FishingTrip> pullFishingTrips() {
        List<FishingTrip> fishingTrips = new LinkedList<>();
        List<FishingTripRequest> requestList = mFishingTripService.pull(retrieveFullList);
        for (FishingTripRequest it : requestList) {
            Long locationSid = it.getLocationSid();
            Location location = locationDao.findBySid(locationSid);
            fishingTrips.add(it.toFishingTrip(location.getId()));
        }
        return fishingTrips;
    }

    /**
     * Hook baits are resolved on demand. One missing locally is fetched from the server and stored
     * before its id is used for the catch.
     */
    public List<Catch> pullFishingTripCatches(Long tripSid, int tripId) {
        List<Catch> catches = new LinkedList<>();
        List<CatchRequest> requestList = mCatchService.pullByFishingTripSid(tripSid, retrieveFullList);
        for (CatchRequest it : requestList) {
            // -1 stands for "no hook bait" and is kept when the request has no hook bait sid.
            int hookBaitId = -1;
            Long hookBaitSid = it.getHookBaitSid();
            if (hookBaitSid != null) {
                HookBait hookBait = hookBaitDao.findBySid(hookBaitSid);
                if (hookBait == null) {
                    // pullHookBait in turn needs the hook bait's boilies stored locally, and its
                    // result is persisted here before use.
                    hookBait = pullHookBait(hookBaitSid);
                    hookBaitDao.create(hookBait);
                }
                // The bait is read again by sid in both branches, so hookBaitId comes from the
                // stored row, including the id given on create. For example, sid 15 created
                // locally as row 3 gives toCatch(tripId, 3).
                hookBait = hookBaitDao.findBySid(hookBaitSid);
                hookBaitId = hookBait.getId();
            }
            catches.add(it.toCatch(tripId, hookBaitId));
        }
        return catches;
    }

    /**
     * Fetches a single hook bait by sid and maps each of its three boilie sids to a local id, or
     * -1 when absent. The result is not stored here; the caller persists it.
     */
    public HookBait pullHookBait(Long hookBaitSid) {
        HookBaitRequest request = mHookBaitService.pull(hookBaitSid);

        int firstBoilieId = -1;
        Long firstBoilieSid = request.getFirstBoilieSid();
        if (firstBoilieSid != null) {
            Boilies boilies = boiliesDao.findBySid(firstBoilieSid);
            firstBoilieId = boilies.getId();
        }

        int secondBoilieId = -1;
        Long secondBoilieSid = request.getSecondBoilieSid();
        if (secondBoilieSid != null) {
            Boilies boilies = boiliesDao.findBySid(secondBoilieSid);
            secondBoilieId = boilies.getId();
        }

        int popUpBoilieId = -1;
        Long popUpSid = request.getPopUpSid();
        if (popUpSid != null) {
            Boilies boilies = boiliesDao.findBySid(popUpSid);
            popUpBoilieId = boilies.getId();
        }

        return request.toHookBait(firstBoilieId, secondBoilieId, popUpBoilieId);
    }


    /**
     * Notes have no parent other than the trip, so each one only receives the local tripId.
     */
    public List<FishingTripNote> pullFishingTripNotes(Long tripSid, int tripId) {
        List<FishingTripNote> tripNotes = new LinkedList<>();
        List<FishingTripNoteRequest> requestList = mFishingTripNoteService.pullByFishingTripSid(tripSid, retrieveFullList);
        for (FishingTripNoteRequest it : requestList) {
            tripNotes.add(it.toFishingTripNote(tripId));
        }
        return tripNotes;

    }

    /**
     * Returns null when the server sends no settings for the trip.
     */
    public FishingTripSettings pullFishingTripSettings(Long tripSid, int tripId) {
        Timber.e("------------ PULLING SETTINGS sid: %s %s", tripId, tripSid);
        FishingTripSettingsRequest request = mFishingTripSettingsService.pullByFishingTripSid(tripSid, retrieveFullList);
        return request != null ? request.toFishingTripSettings(tripId) : null;

    }

    /**
     * The weather pull ignores retrieveFullList and returns null when the catch has no weather on
     * the server.
     */
    public Weather pullCatchWeather(Long catchSid, int catchId) {
        WeatherRequest request = mWeatherService.pullByCatchSid(catchSid);
        return request != null ? request.toWeather(catchId) : null;
    }

    /**
     * Push and put build the same GeneralSettingRequest and differ only in the endpoint method
     * called.
     */
    public OpStatusResponse pushGeneralSetting(GeneralSetting generalSetting) {
        return mGeneralSettingService.push(new GeneralSettingRequest(generalSetting));
    }

    public OpStatusResponse putGeneralSetting(GeneralSetting generalSetting) {
        return mGeneralSettingService.put(new GeneralSettingRequest(generalSetting));
    }

    /**
     * General settings carry no parent reference, so they convert without any DAO lookup.
     */
    public List<GeneralSetting> pullGeneralSettings() {
        List<GeneralSetting> generalSettings = new LinkedList<>();
        List<GeneralSettingRequest> requestList = mGeneralSettingService.pull(retrieveFullList);
        for (GeneralSettingRequest it : requestList) {
            generalSettings.add(it.toGeneralSetting());
        }
        return generalSettings;
    }

}
