/*
 * Sets up the process-wide application object. On start it builds the dependency component,
 * injects the settings DAO, applies the stored language, starts analytics and registers a
 * connectivity receiver; on terminate it releases the database helper through DBController. Other
 * code reaches the object through the static instance.
 */
package com.zalmevo.carpio;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalmevo.carpio.broadcast.NetworkConnectivityChangeBroadcastReceiver;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.util.LocalizationUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class CarpIOApplication extends Application {

    @Inject
    GeneralSettingDao generalSettingDao;

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static CarpIOApplication instance;

    private CarpioComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The component must be built before inject, and inject must run before generalSettingDao
        // is read below; otherwise that field is still null.
        component = CarpioComponent.Initializer.create(this);
        component.inject(this);

        String language = generalSettingDao.getLanguage();
        LocalizationUtils.setLocale(language, getResources());
        GoogleAnalyticsController.initialize(getApplicationContext());
        registerReceiver(new NetworkConnectivityChangeBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        Timber.plant(new Timber.DebugTree());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DBController.getInstance().releaseDatabaseHelper();
        Timber.d("onTerminate");
    }

    public static CarpIOApplication getInstance() {
        return instance;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network (no connection at all) yields false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public CarpioComponent getComponent() {
        return component;
    }
}
