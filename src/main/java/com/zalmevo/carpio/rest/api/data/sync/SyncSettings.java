/*
 * Holds the four flags that SyncService.pullSyncSettings receives from the server, as plain fields
 * with getters and setters and no other logic.
 */
package com.zalmevo.carpio.rest.api.data.sync;

public class SyncSettings {

    private boolean performSync;

    private boolean resendTripsData;

    private boolean resendAccountData;

    /**
     * Independent of the static SyncService.retrieveFullList, which is the value the pull methods
     * actually send.
     */
    private boolean retrieveFullList;

    public boolean isPerformSync() {
        return performSync;
    }

    public void setPerformSync(boolean performSync) {
        this.performSync = performSync;
    }

    public boolean isResendTripsData() {
        return resendTripsData;
    }

    public void setResendTripsData(boolean resendTripsData) {
        this.resendTripsData = resendTripsData;
    }

    public boolean isResendAccountData() {
        return resendAccountData;
    }

    public void setResendAccountData(boolean resendAccountData) {
        this.resendAccountData = resendAccountData;
    }

    public boolean isRetrieveFullList() {
        return retrieveFullList;
    }

    public void setRetrieveFullList(boolean retrieveFullList) {
        this.retrieveFullList = retrieveFullList;
    }
}
