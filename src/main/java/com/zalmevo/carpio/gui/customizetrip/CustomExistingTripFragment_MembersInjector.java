/*
 * Fills CustomExistingTripFragment's injected fields from three providers. The general setting DAO
 * is set through BaseFragment's own injector, and the settings and trip DAOs are taken from their
 * providers on each injection.
 */
package com.zalmevo.carpio.gui.customizetrip;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripSettingsDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomExistingTripFragment_MembersInjector implements MembersInjector {

    private final Provider<GeneralSettingDao> generalSettingDaoProvider;

    private final Provider<FishingTripSettingsDao> settingsDaoProvider;

    private final Provider<FishingTripDao> tripDaoProvider;

    @Override
    public void injectMembers(Object instance) {
        // The raw interface passes an Object, which is cast here; any other type fails with
        // ClassCastException.
        injectFragment((CustomExistingTripFragment) instance);
    }

    public CustomExistingTripFragment_MembersInjector(
        Provider<GeneralSettingDao> generalSettingDaoProvider,
        Provider<FishingTripSettingsDao> settingsDaoProvider,
        Provider<FishingTripDao> tripDaoProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert generalSettingDaoProvider != null;
        this.generalSettingDaoProvider = generalSettingDaoProvider;
        assert settingsDaoProvider != null;
        this.settingsDaoProvider = settingsDaoProvider;
        assert tripDaoProvider != null;
        this.tripDaoProvider = tripDaoProvider;
    }

    public static MembersInjector<CustomExistingTripFragment> create(
        Provider<GeneralSettingDao> generalSettingDaoProvider,
        Provider<FishingTripSettingsDao> settingsDaoProvider,
        Provider<FishingTripDao> tripDaoProvider) {
        return new CustomExistingTripFragment_MembersInjector(
            generalSettingDaoProvider, settingsDaoProvider, tripDaoProvider);
    }

    public void injectFragment(CustomExistingTripFragment instance) {
        if (instance == null) {
            // Injecting into null fails at once with a clear message.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDaoProvider);
        instance.settingsDao = settingsDaoProvider.get();
        instance.tripDao = tripDaoProvider.get();
    }
}
