/*
 * Holds the app user's account and preferences as one ORMLite row: token, name, about text, email,
 * avatar hash, password, device and country details, backup and Wi-Fi sync flags and a server id.
 * The state checks each rest on a single field: a non-null token counts as logged in and a
 * non-null email as valid.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;

public class UserProfile {

    @DatabaseField
    String carpioToken;

    @DatabaseField
    String userName;

    @DatabaseField
    String about;

    @DatabaseField
    String email;

    @DatabaseField
    String avatarHash;

    @DatabaseField
    String password;

    /**
     * Only id and sid are private; the other fields are package-private, so classes in this
     * package can read them directly.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    String platformSource;

    @DatabaseField
    String deviceUUID;

    @DatabaseField
    String countryCode;

    /**
     * A new profile starts with backups on and with syncing allowed on any network.
     */
    @DatabaseField
    boolean autoBackup = true;

    @DatabaseField
    boolean syncOnlyOnWiFi = false;

    /**
     * A plain long column kept apart from the generated local id; this class does not extend
     * Syncable.
     */
    @DatabaseField
    private long sid;

    public String getCarpioToken() {
        return carpioToken;
    }

    public void setCarpioToken(String carpioToken) {
        this.carpioToken = carpioToken;
    }

    /**
     * Only nullness is checked, so an empty token string still reads as logged in.
     */
    public boolean isLoggedIn() {
        return carpioToken != null;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Same test on email: an empty string passes and null fails.
     */
    public boolean isValid() {
        return email != null;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String s) {
        this.email = s;
    }

    public String getAvatarHash() {
        return avatarHash;
    }

    public void setAvatarHash(String s) {
        this.avatarHash = s;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlatformSource() {
        return platformSource;
    }

    public void setPlatformSource(String platformSource) {
        this.platformSource = platformSource;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    public void setAutoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
    }

    public boolean isSyncOnlyOnWiFi() {
        return syncOnlyOnWiFi;
    }

    public void setSyncOnlyOnWiFi(boolean syncOnlyOnWiFi) {
        this.syncOnlyOnWiFi = syncOnlyOnWiFi;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }
}
