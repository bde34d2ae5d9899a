package com.zalmevo.carpio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.util.NetworkUtils;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class NetworkConnectivityChangeBroadcastReceiver extends BroadcastReceiver {

    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    UserProfileDao userProfileDao;

    public NetworkConnectivityChangeBroadcastReceiver() {
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    /**
     * This method retries the push trip to the web server on NETWORK conn available!
     * And also checks for SYNC on WIFI conn available!
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isActiveNetworkConnected()) {
            // 1. Push Trip on active NETWORK:
            FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
            if(currentTrip != null && currentTrip.isShared() && isIntervalElapsed(2*1000)) { // 2sec
                Timber.i("Redo Push Trip after connectivity change!");
                UserProfile userProfile = userProfileDao.getProfile();
                BaseActivity.pushTrip(CarpIOApplication.getInstance(), userProfile, fishingTripDao.getCurrentTrip().getSid());
            }

            // 2. Sync Data on active WIFI:
            if (NetworkUtils.isWifiConnected() && isIntervalElapsed(24*60*60*1000)) { // 1 day
                Timber.i("Redo Sync All after connectivity change!");
                UserProfile userProfile = userProfileDao.getProfile();
                BaseActivity.triggerSync(CarpIOApplication.getInstance(), userProfile);
            }
        }
    }

    /**
     * Returns whether no sync has happened yet or the given interval has elapsed since the last sync.
     */
    private boolean isIntervalElapsed(int timingIntervalMillis) {
        Date now = new Date();
        long nowDateTimeMillis  = now.getTime();
        long lastSyncDateTimeMillis = GlobalSettings.getInstance().getLastSyncTimestamp();
        if (lastSyncDateTimeMillis == 0 || (nowDateTimeMillis - lastSyncDateTimeMillis) > timingIntervalMillis) {
            return true;
        }
        return false;
    }

}
