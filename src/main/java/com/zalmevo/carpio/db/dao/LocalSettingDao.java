/*
 * Stores list-valued settings as one LocalSetting row per value under a shared key, and builds the
 * fish species list on top of them. getUsedFishSpecies reads the rows for the species key. When it
 * finds none, it saves a default list chosen by GeneralSettingDao's UK flag, going through
 * saveUsedFishSpecies and saveSettings, and then reads the rows again.
 */
package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.LocalSetting;
import com.zalmevo.carpio.filestorage.model.UsedFishSpecies;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <p>
 * The local setting dao
 */
public class LocalSettingDao extends BaseDao<LocalSetting> {

    @Inject
    GeneralSettingDao generalSettingDao;

    private final String keyColumn = "key";
    private final RuntimeExceptionDao<LocalSetting, Integer> dao;

    /**
     * @param dao Database table dao
     */
    public LocalSettingDao(RuntimeExceptionDao<LocalSetting, Integer> dao) {
        // Injection runs in the constructor, so generalSettingDao is set before getUsedFishSpecies
        // or isDefaultFishSpeciesEnabled read it.
        CarpIOApplication.getInstance().getComponent().inject(this);
        this.dao = dao;
    }

    /**
     * @return dao
     */
    @Override
    public RuntimeExceptionDao<LocalSetting, Integer> getDao() {
        return dao;
    }

    /**
     * @return Result As a POJO
     */
    public UsedFishSpecies getUsedFishSpecies() {
        LinkedList<String> species = getSettings("USED_FISH_SPECIES_KEY");
        // An empty list triggers one round of seeding and a second read, so a table with no
        // species rows returns the defaults. If the save fails, its SQLException is only logged,
        // and the returned list stays empty.
        if (species.isEmpty()) {
            saveDefaultFishSpecies(generalSettingDao.isUkCarpSpecies());
            species = getSettings("USED_FISH_SPECIES_KEY");
        }
        return new UsedFishSpecies(species);
    }

    private void saveDefaultFishSpecies(boolean isUkCarpSpecies) {
        LinkedList<String> species = new LinkedList<>();
        // The UK list has seven entries and the other list has four; both start with mirror and
        // end with other.
        if (isUkCarpSpecies) {
            species.add("catch_type_mirror");
            species.add("catch_type_uk_leather");
            species.add("catch_type_common");
            species.add("catch_type_amur");
            species.add("catch_type_uk_ghost");
            species.add("catch_type_uk_crucian");
            species.add("catch_type_other");
        } else {
            species.add("catch_type_mirror");
            species.add("catch_type_common");
            species.add("catch_type_amur");
            species.add("catch_type_other");
        }

        saveUsedFishSpecies(new UsedFishSpecies(species));
    }

    /**
     * Save the used species
     */
    public void saveUsedFishSpecies(UsedFishSpecies usedFishSpecies) {
        saveSettings("USED_FISH_SPECIES_KEY", usedFishSpecies.getSpecies());
    }

    /**
     * Replaces all settings stored under the key with the given values
     */
    public void saveSettings(String key, LinkedList<String> values) {
        try {
            // Rows already stored under the key are deleted first, so saving replaces the list
            // instead of appending to it. For example, saving [a, b] over [x, y, z] leaves two
            // rows.
            List<LocalSetting> settings = dao.queryBuilder().where().eq(keyColumn, key).query();
            if (settings != null) {
                dao.delete(settings);
            }

            // Each value is inserted as its own row in list order, and getSettings restores that
            // order by sorting on ascending id.
            for (String value : values) {
                LocalSetting setting = new LocalSetting();
                setting.setKey(key);
                setting.setValue(value);
                create(setting);
            }
        } catch (SQLException e) {
            Timber.e(e, "Could not save settings");
        }
    }

    /**
     * Returns all values stored under the key, ordered by id
     */
    public LinkedList<String> getSettings(String key) {
        LinkedList<String> values = new LinkedList<>();
        try {
            List<LocalSetting> settings = dao.queryBuilder()
                    .orderBy("id", true)
                    .where().eq(keyColumn, key).query();
            if (settings.size() > 0) {
                for (LocalSetting setting : settings) {
                    values.add(setting.getValue());
                }
            }
        } catch (SQLException e) {
            // On a query error the list comes back empty, and getUsedFishSpecies then treats this
            // as no saved species and seeds the defaults.
            e.printStackTrace();
        }
        return values;
    }


    /**
     * @return true if UK species is enabled
     */
    public boolean isDefaultFishSpeciesEnabled() {
        return generalSettingDao.isUkCarpSpecies();
    }

}
