/*
 * Checks the database the running application opens, through DAO wrappers built on the
 * DatabaseHelper held by DBController. The first test reads the defaults present right after
 * start. The second closes the helper, replaces carpio.db with a hand-built version 31 file and
 * restarts the application so its upgrade runs on that file. The third drives delete, restore and
 * purge on catches, their weather rows and bait types. Every DAO is built from a fresh helper()
 * call, so nothing captured before the restart in the second test is used once the application has
 * started again.
 */
package com.zalmevo.carpio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.BoiliesTypeDao;
import com.zalmevo.carpio.db.dao.CatchDao;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.dao.ManufacturerDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.Manufacturer;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.db.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/** carpio.db as the application opens it: first start, upgrade from version 31, soft delete. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /** The helper the component's DAOs wrap (CarpioAndroidDaggerModule.provideDatabaseHelper). */
    private static DatabaseHelper helper() {
        // Looked up on every call rather than kept in a field, so calls made after app.onCreate
        // get whatever helper DBController holds at that time.
        return DBController.getInstance().getDatabaseHelper();
    }

    /**
     * Maps manufacturers and bait types to their names in list order, so a whole result can be
     * compared with one Arrays.asList; any other element type fails the BoiliesType cast with
     * ClassCastException, and a null element fails on getName.
     */
    private static List<String> names(List<?> entities) {
        List<String> names = new ArrayList<>();
        for (Object entity : entities) {
            names.add(entity instanceof Manufacturer ? ((Manufacturer) entity).getName() : ((BoiliesType) entity).getName());
        }
        return names;
    }

    @Test
    public void firstStartCreatesDefaults() {
        CarpIOApplication app = (CarpIOApplication) RuntimeEnvironment.getApplication();
        // getDatabasePath only builds a File, so isFile is what proves the application created the
        // database on start.
        assertTrue(app.getDatabasePath("carpio.db").isFile());

        // The expected list fixes both the set of eleven seeded manufacturers and the alphabetical
        // order getAll returns them in.
        assertEquals(Arrays.asList("CC Moore", "Dynamite Baits", "Essential Baits", "Mainline", "Nash", "Nutrabaits",
                "Prologic", "Quest Baits", "SBS", "Solar Tackle", "Vision Baits"),
                names(new ManufacturerDao(helper().getManufacturerDao()).getAll()));
        // The seeded bait types refer to this manufacturer by id, so the id is read from the
        // database rather than assumed to be a fixed number.
        int dynamite = new ManufacturerDao(helper().getManufacturerDao()).findByName("Dynamite Baits").getId();

        BoiliesTypeDao types = new BoiliesTypeDao(helper().getBoiliesTypeDao());
        // The first entry of each list is taken before the size checks, so an empty list fails
        // here with IndexOutOfBoundsException rather than at the assertion.
        BoiliesType fluro = types.getPopUpTypes().get(0);
        BoiliesType source = types.getNonPopUpTypes().get(0);
        assertEquals(1, types.getPopUpTypes().size());
        assertEquals(1, types.getNonPopUpTypes().size());
        // Name, colour and manufacturer id are joined with '|' so one assertion covers all three
        // fields and shows them together when it fails.
        assertEquals("Fluro|#F5E107|" + dynamite, fluro.getName() + "|" + fluro.getColor() + "|" + fluro.getIdManufacturer());
        assertEquals("The Source|#CC441E|" + dynamite, source.getName() + "|" + source.getColor() + "|" + source.getIdManufacturer());
    }

    @Test
    public void version31DatabaseIsUpgradedAndKeepsItsRows() {
        CarpIOApplication app = (CarpIOApplication) RuntimeEnvironment.getApplication();
        // Captured so this exact instance can be closed; every later access goes through helper()
        // again.
        DatabaseHelper current = helper();
        // The application is terminated and the helper closed before deleteDatabase, so the
        // connection is released and the file built below is the only carpio.db the restart finds.
        app.onTerminate();
        current.close();
        app.deleteDatabase("carpio.db");

        // Version 31: no localsetting table, no catch.missedCatch column (DatabaseUpgrade31To32Helper).
        SQLiteDatabase v31 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("carpio.db"), null);
        // The tables are written out by hand in the version 31 layout, so the upgrade runs against
        // exactly these columns.
        v31.execSQL("CREATE TABLE `generalsetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` VARCHAR, "
                + "`value` VARCHAR, `sid` BIGINT, `actionPerformed` VARCHAR, `actionDate` VARCHAR)");
        v31.execSQL("CREATE TABLE `fishingtrip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `startDate` VARCHAR, "
                + "`endDate` VARCHAR, `locationId` INTEGER, `type` VARCHAR, `description` VARCHAR, "
                + "`shared` INTEGER NOT NULL default 0, `sid` BIGINT, `actionPerformed` VARCHAR, `actionDate` VARCHAR)");
        v31.execSQL("CREATE TABLE `catch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `rodId` INTEGER, "
                + "`weight` DOUBLE PRECISION, `catchDate` VARCHAR, `type` VARCHAR, `sharedToFacebook` BOOLEAN, "
                + "`hookBaitId` INTEGER, `idFishingTrip` INTEGER, `sid` BIGINT, `actionPerformed` VARCHAR, `actionDate` VARCHAR)");
        // The trip gets the first AUTOINCREMENT id, 1, which is why both catches name
        // idFishingTrip 1 and getByTrip(1, true) finds them later.
        v31.execSQL("INSERT INTO `fishingtrip` (startDate, type, description, sid) "
                + "VALUES ('2016-05-01 06:00:00.000000', 'fishing_trips_training', 'Old lake', 7)");
        // Two catches on rods 0 and 2, both with hookBaitId -1; the assertions below expect them
        // back in this order, 12.5 then 8.25.
        v31.execSQL("INSERT INTO `catch` (rodId, weight, catchDate, type, hookBaitId, idFishingTrip) VALUES "
                + "(0, 12.5, '2016-05-01 07:00:00.000000', 'catch_type_mirror', -1, 1), "
                + "(2, 8.25, '2016-05-01 09:30:00.000000', 'catch_type_common', -1, 1)");
        // The stored user version marks the file as version 31, and SQLite open helpers compare it
        // with the current version to decide on an upgrade.
        v31.setVersion(31);
        v31.close();

        // Starting the application again opens the replaced carpio.db and upgrades it from 31.
        app.onCreate();

        // 32 is the version the upgrade has to end at.
        assertEquals(32, helper().getWritableDatabase().getVersion());
        List<FishingTrip> trips = new FishingTripDao(helper().getFishingTripDao()).getAllTrips();
        assertEquals(1, trips.size());
        assertEquals("Old lake", trips.get(0).getDescription());
        CatchDao catches = new CatchDao(helper().getCatchDao());
        List<Catch> kept = catches.getByTrip(1, true);
        assertEquals(2, kept.size());
        assertEquals(12.5, kept.get(0).getWeight(), 0);
        assertEquals(8.25, kept.get(1).getWeight(), 0);
        // A version 31 row had no missedCatch column, so reading false here shows the added column
        // fills old rows with false.
        assertFalse(kept.get(1).isMissedCatch());
        // Writing the flag and reading it back proves the added column is writable, not only
        // present.
        kept.get(1).setMissedCatch(true);
        catches.update(kept.get(1));
        assertTrue(catches.getByTrip(1, true).get(1).isMissedCatch());

        // localsetting did not exist in version 31, so saving and reading a list here proves the
        // upgrade created the table.
        LocalSettingDao localSettings = new LocalSettingDao(helper().getLocalSettingDao());
        localSettings.saveSettings("USED_FISH_SPECIES_KEY", new LinkedList<>(Arrays.asList("Carp", "Tench")));
        assertEquals(Arrays.asList("Carp", "Tench"), localSettings.getSettings("USED_FISH_SPECIES_KEY"));
    }

    @Test
    public void softDeleteRestoreAndPurge() {
        // The trip is created first so the catch can carry the id create assigned to it.
        FishingTripDao tripDao = new FishingTripDao(helper().getFishingTripDao());
        CatchDao catchDao = new CatchDao(helper().getCatchDao());
        WeatherDao weatherDao = new WeatherDao(helper().getWeatherDao());
        FishingTrip trip = new FishingTrip();
        tripDao.create(trip);
        Catch fish = new Catch(trip.getId(), 0, 10.5, new Date());
        catchDao.create(fish);
        // A weather row is attached to the catch so the cascade of delete, restore and purge to it
        // can be checked.
        weatherDao.findOrCreateByCatchId(fish.getId());

        // deleteCatch only marks the catch: it drops out of getByTrip, shows in getDeleted, and
        // its weather row is marked deleted too; restore undoes all three.
        catchDao.deleteCatch(fish);
        assertTrue(catchDao.getByTrip(trip.getId(), true).isEmpty());
        assertEquals(1, catchDao.getDeleted().size());
        assertTrue(weatherDao.findByCatchId(fish.getId()).isDeleted());
        catchDao.restore(fish);
        assertEquals(1, catchDao.getByTrip(trip.getId(), true).size());
        assertTrue(catchDao.getDeleted().isEmpty());
        assertFalse(weatherDao.findByCatchId(fish.getId()).isDeleted());
        // Purging a catch that is not marked deleted removes nothing; the catch is still reported
        // by getPending.
        catchDao.purge(fish);
        assertEquals(1, catchDao.getPending().size());
        // Once the catch is marked deleted and has no sid, purge removes it and its weather row,
        // so both lookups return null.
        catchDao.deleteCatch(fish);
        catchDao.purge(fish);
        assertNull(catchDao.getById(fish.getId()));
        assertNull(weatherDao.findByCatchId(fish.getId()));

        // A type the server knows (sid set) stays marked deleted: purge removes only unsynced rows.
        BoiliesTypeDao types = new BoiliesTypeDao(helper().getBoiliesTypeDao());
        BoiliesType fluro = types.getPopUpTypes().get(0);
        BoiliesType source = types.getNonPopUpTypes().get(0);
        // Storing sid 42 through update makes The Source a row the server knows before either type
        // is deleted.
        source.setSid(42);
        types.update(source);
        types.deleteType(fluro);
        types.deleteType(source);
        // The expected order is The Source before Fluro, the reverse of the order they were
        // deleted in.
        assertEquals(Arrays.asList("The Source", "Fluro"), names(types.getDeleted()));
        // Fluro was the only pop-up type, so deleting it leaves the pop-up list empty.
        assertTrue(types.getPopUpTypes().isEmpty());
        types.restore(fluro);
        assertEquals(Arrays.asList("Fluro"), names(types.getPopUpTypes()));
        // The Source stays in getDeleted after purge because its sid is set, unlike the catch
        // purged above.
        types.purge(source);
        assertEquals(Arrays.asList("The Source"), names(types.getDeleted()));
    }
}
