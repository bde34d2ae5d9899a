/*
 * Fills a TripNotesFragmentTab's dependencies from four providers. The general setting dao goes
 * through BaseFragment_MembersInjector, and the three dao fields are assigned directly from their
 * providers' get() at injection time.
 */
package com.zalmevo.carpio.gui.tripnotes;

import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.gui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripNotesFragmentTab_MembersInjector implements MembersInjector<TripNotesFragmentTab> {
    /**
     * Kept as a provider and passed on whole to the base fragment's injector rather than resolved
     * here.
     */
    private final Provider<GeneralSettingDao> generalSettingDao;

    private final Provider<FishingTripDao> fishingTripDao;

    private final Provider<FishingTripNoteDao> fishingTripNoteDao;

    private final Provider<UserProfileDao> userProfileDao;

    public TripNotesFragmentTab_MembersInjector(
            Provider<GeneralSettingDao> generalSettingDaoProvider,
            Provider<FishingTripDao> fishingTripDaoProvider,
            Provider<FishingTripNoteDao> fishingTripNoteDaoProvider,
            Provider<UserProfileDao> userProfileDaoProvider) {
        // These checks only run with JVM assertions enabled; otherwise a null provider surfaces
        // later, when injectMembers uses it.
        assert generalSettingDaoProvider != null;
        this.generalSettingDao = generalSettingDaoProvider;
        assert fishingTripDaoProvider != null;
        this.fishingTripDao = fishingTripDaoProvider;
        assert fishingTripNoteDaoProvider != null;
        this.fishingTripNoteDao = fishingTripNoteDaoProvider;
        assert userProfileDaoProvider != null;
        this.userProfileDao = userProfileDaoProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static MembersInjector<TripNotesFragmentTab> create(
            Provider<GeneralSettingDao> generalSettingDao,
            Provider<FishingTripDao> fishingTripDao,
            Provider<FishingTripNoteDao> fishingTripNoteDao,
            Provider<UserProfileDao> userProfileDao) {
        return new TripNotesFragmentTab_MembersInjector(
                generalSettingDao, fishingTripDao, fishingTripNoteDao, userProfileDao);
    }

    @Override
    public void injectMembers(TripNotesFragmentTab instance) {
        // A null target is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectGeneralSettingDao(instance, generalSettingDao);
        // Each get() is evaluated on every injectMembers call, so the fields hold whatever the
        // providers return at that moment.
        instance.fishingTripDao = fishingTripDao.get();
        instance.fishingTripNoteDao = fishingTripNoteDao.get();
        instance.userProfileDao = userProfileDao.get();
    }
}
