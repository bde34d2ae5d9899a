/*
 * Builds the catch-type lists offered to the user as localized key lists. getCatchTypes starts
 * from the species stored through LocalSettingDao and adds a given type if it is missing.
 * getCatchTypeList returns the fixed full set of keys, and getCatchTypeName uses that list's
 * localized text to name a catch.
 */
package com.zalmevo.carpio.filestorage.model;

import android.content.Context;

import com.zalmevo.carpio.db.dao.LocalSettingDao;
import com.zalmevo.carpio.db.model.Catch;

public class CatchTypes {

    LocalSettingDao localSettingDao;

    public CatchTypes(LocalSettingDao localSettingDao) {
        this.localSettingDao = localSettingDao;
    }

    public StringPropertiesList getCatchTypes(Context context, String workType) {
        UsedFishSpecies usedFish = localSettingDao.getUsedFishSpecies();
        // A non-null work type that is not yet in the list is added before conversion, so it
        // appears even when it was never stored. The returned list always ends with
        // "catch_type_add".
        if (workType != null) {
            if (!usedFish.contains(workType)) {
                usedFish.add(workType);
            }
        }
        return usedFish.toPropertiesList(context);
    }

    public StringPropertiesList getCatchTypeList(Context context) {
        return new LocalizedPropertiesList(new String[]{
                "catch_type_mirror",
                "catch_type_common",
                "catch_type_amur",
                "catch_type_uk_leather",
                "catch_type_uk_ghost",
                "catch_type_uk_crucian",
                "catch_type_koi",
                "catch_type_silver_carp",
                "catch_type_black_carp",
                "catch_type_buffalo_carp",
                "catch_type_sturgeon",
                "catch_type_catfish",
                "catch_type_pike",
                "catch_type_prussian_carp",
                "catch_type_common_bream",
                "catch_type_tench",
                "catch_type_other",
                "catch_type_add"
        }, context);
    }

    public String getCatchTypeName(Catch catchValue, Context context) {
        // Returns null when the catch's type is not one of the keys above, because
        // getLocalizedValue only resolves listed keys.
        return getCatchTypeList(context).getLocalizedValue(catchValue.getType());
    }

}
