/*
 * Stores app-wide settings as key and value rows and exposes typed getters and setters for
 * language, unit system and carp species. Each getter reads its key and, when no row exists,
 * computes a locale-based default and writes it, so the first read fixes the value and later
 * locale changes no longer affect it. putValue upserts by key and getValue returns the first
 * matching row's value.
 */
package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.GeneralSetting;
import com.zalmevo.carpio.util.LocaleUtils;
import com.zalmevo.carpio.util.UnitSystemUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class GeneralSettingDao extends BaseSyncableDao<GeneralSetting> {

    private final RuntimeExceptionDao<GeneralSetting, Integer> settingDao;
    private final String keyField = "key";

    public GeneralSettingDao(RuntimeExceptionDao<GeneralSetting, Integer> settingDao) {
        this.settingDao = settingDao;
    }

    @Override
    public RuntimeExceptionDao<GeneralSetting, Integer> getDao() {
        return settingDao;
    }

    public String getLanguage() {
        // The key strings must stay exactly as written, since stored rows are found only by equal
        // key text.
        String language = getValue("LANGUAGE");
        if (language == null) {
            language = defaultLanguage();
            putValue("LANGUAGE", language);
        }
        return language;
    }

    public void setLanguage(String newLanguage) {
        putValue("LANGUAGE", newLanguage);
    }

    public String getUnitSystem() {
        String unitSystem = getValue("UNIT_SYTEM_KEY");
        if (unitSystem == null) {
            unitSystem = defaultUnitSystem();
            putValue("UNIT_SYTEM_KEY", unitSystem);
        }
        return unitSystem;
    }

    public String getUnitSystemLabel() {
        // Goes through getUnitSystem, so this can also store the default unit system on first use.
        return UnitSystemUtils.getUnitLabel(getUnitSystem());
    }

    public void setUnitSystem(String newUnitSystem) {
        putValue("UNIT_SYTEM_KEY", newUnitSystem);
    }

    public String getCarpSpecies() {
        String carpSpecies = getValue("CARP_SPECIES_KEY");
        if (carpSpecies == null) {
            carpSpecies = defaultCarpSpecies();
            putValue("CARP_SPECIES_KEY", carpSpecies);
        }
        return carpSpecies;
    }

    public void setCarpSpecies(String newSpecies) {
        putValue("CARP_SPECIES_KEY", newSpecies);
    }

    // true when the stored carp species is 'uk'
    public boolean isUkCarpSpecies() {
        // Reads through getCarpSpecies, so the first call can also store the default species.
        return "uk".equals(getCarpSpecies());
    }

    public void putValue(String keyString, String value) {
        try {
            List<GeneralSetting> list = settingDao.queryBuilder().where().eq(keyField, keyString).query();

            // With several rows for one key only the first is updated. An unchanged value is left
            // alone, so writing the same value again does not mark the row modified.
            if (list.size() > 0) {
                GeneralSetting setting = list.get(0);
                if (!value.equals(setting.getValue())) {
                    setting.setValue(value);
                    setting.setModified();
                    update(setting);
                }
            } else {
                GeneralSetting setting = new GeneralSetting();
                setting.setKey(keyString);
                setting.setValue(value);
                create(setting);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public String getValue(String keyString) {
        try {
            // Returns null both when no row has the key and when the query fails, which the
            // getters treat as missing and replace with a default.
            List<GeneralSetting> list = settingDao.queryBuilder().where().eq(keyField, keyString).query();
            if (list.size() > 0) {
                return list.get(0).getValue();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String defaultLanguage() {
        String platformLanguage = systemLanguage();
        Vector<String> supportedLanguages = new Vector<String>();

        supportedLanguages.add("en");
        supportedLanguages.add("ro");
        supportedLanguages.add("hu");
        supportedLanguages.add("de");
        supportedLanguages.add("it");
        supportedLanguages.add("es");
        supportedLanguages.add("fr");
        supportedLanguages.add("ru");

        String language = "en";
        // Example: a device locale with language de yields de, while nl is not listed and falls
        // back to en.
        if (supportedLanguages.contains(platformLanguage)) {
            language = platformLanguage;
        }

        return language;
    }

    private String defaultUnitSystem() {
        boolean ukOrUsa = LocaleUtils.isUkOrCanada();
        // Index 0 of the unit systems array is the default; index 1 is used when
        // LocaleUtils.isUkOrCanada returns true. Reordering that array changes which value gets
        // stored for a missing key.
        String defaultUnitSystem = CarpIOApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.unit_systems_array)[0];
        if (ukOrUsa) {
            defaultUnitSystem = CarpIOApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.unit_systems_array)[1];
        }
        return defaultUnitSystem;
    }

    private String defaultCarpSpecies() {
        boolean uk = LocaleUtils.isUnitedKingdom();
        // Same pattern as the unit system, with index 1 chosen only when
        // LocaleUtils.isUnitedKingdom returns true.
        String defaultCarpSpecies = CarpIOApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.carp_species_array)[0];
        if (uk) {
            defaultCarpSpecies = CarpIOApplication.getInstance().getApplicationContext().getResources().getStringArray(R.array.carp_species_array)[1];
        }
        return defaultCarpSpecies;
    }

    private static String systemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
