/*
 * Fills the two DAO fields of a GlobalSettings instance from providers, so GlobalSettings gets its
 * dependencies without a constructor that takes them. It is built through create with both
 * providers, and injectMembers asks each provider again on every call.
 */
package com.zalmevo.carpio.filestorage.model;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalSettings_MembersInjector
        implements MembersInjector<GlobalSettings> {
    private final Provider<FishingTripDao> fishingTripDaoProvider;
    private final Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider;

    public GlobalSettings_MembersInjector(Provider<FishingTripDao> fishingTripDaoProvider,
                                          Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider) {
        // Assertions run only when they are enabled in the JVM; otherwise a null provider is
        // accepted here and fails later, when injectMembers calls get on it.
        assert fishingTripDaoProvider != null;
        this.fishingTripDaoProvider = fishingTripDaoProvider;
        assert fishingTripSettingsDaoProvider != null;
        this.fishingTripSettingsDaoProvider = fishingTripSettingsDaoProvider;
    }

    @Override
    public void injectMembers(GlobalSettings instance) {
        if (instance == null) {
            // Rejects a null target before either provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct field assignment works because the fields are package-private and this class is
        // in the same package.
        instance.fishingTripDao = fishingTripDaoProvider.get();
        instance.fishingTripSettingsDao = fishingTripSettingsDaoProvider.get();
    }

    public static MembersInjector<GlobalSettings> create(Provider<FishingTripDao> fishingTripDaoProvider,
                                                         Provider<FishingTripSettingsDao> fishingTripSettingsDaoProvider) {
        return new GlobalSettings_MembersInjector(fishingTripDaoProvider, fishingTripSettingsDaoProvider);
    }
}
