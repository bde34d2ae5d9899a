/*
 * Gives a LocalSettingDao its GeneralSettingDao: create wraps a provider, and each injectMembers
 * call takes one GeneralSettingDao from it and writes it to the instance's package-visible field,
 * where the species defaults and isDefaultFishSpeciesEnabled read it.
 */
package com.zalmevo.carpio.db.dao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * <p>
 * Injects the members of the local settings dao
 */
public final class LocalSettingDao_MembersInjector implements MembersInjector<LocalSettingDao> {

    private final Provider<GeneralSettingDao> generalSettingDaoProvider;

    public LocalSettingDao_MembersInjector(Provider<GeneralSettingDao> generalSettingDaoProvider) {
        assert generalSettingDaoProvider != null;
        this.generalSettingDaoProvider = generalSettingDaoProvider;
    }

    public static MembersInjector<LocalSettingDao> create(Provider<GeneralSettingDao> generalSettingDaoProvider) {
        return new LocalSettingDao_MembersInjector(generalSettingDaoProvider);
    }

    /**
     * Will inject the general setting dao into the local setting dao
     */
    @Override
    public void injectMembers(LocalSettingDao instance) {
        // A null instance is rejected here with a clear message rather than failing on the field
        // write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.generalSettingDao = generalSettingDaoProvider.get();
    }
}
