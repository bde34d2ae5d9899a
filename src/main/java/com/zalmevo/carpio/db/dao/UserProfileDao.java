/*
 * Keeps a single user profile. getProfile returns the first stored row, or a fresh unsaved
 * UserProfile when the table is empty. The update methods copy fields onto that profile, and
 * saveProfile inserts it or updates it depending on whether it has an id.
 */
package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.UserProfile;

import java.util.List;

/**
 * <p/>
 * Dao for the userprofile table
 */
public class UserProfileDao {

    private final RuntimeExceptionDao<UserProfile, String> dao;

    public UserProfileDao(RuntimeExceptionDao<UserProfile, String> dao) {
        this.dao = dao;
    }

    /**
     * Update existing profile
     * @param user The newer user
     */
    public void updateProfile(UserProfile user) {
        UserProfile profile = getProfile();
        profile.setUserName(user.getUserName());
        profile.setAvatarHash(user.getAvatarHash());
        profile.setEmail(user.getEmail());
        profile.setSid(user.getSid());
        profile.setCountryCode(user.getCountryCode());
        saveProfile(profile);
    }

    /**
     * Update the stored CarpIO token
     *
     * @param loginWithCarpIOToken The token to be set
     */
    public void updateCarpioToken(String loginWithCarpIOToken) {
        UserProfile profile = getProfile();
        profile.setCarpioToken(loginWithCarpIOToken);
        saveProfile(profile);
    }

    public void saveProfile(UserProfile profile) {
        // An id of 0 marks a profile that was never stored, such as the blank one getProfile
        // returns for an empty table, so that profile is created instead of updated.
        if (profile.getId() != 0) {
            dao.update(profile);
        } else {
            dao.create(profile);
        }
    }

    public UserProfile getProfile() {
        List<UserProfile> profileList = dao.queryForAll();
        return profileList.isEmpty() ? new UserProfile() : profileList.get(0);
    }

}
