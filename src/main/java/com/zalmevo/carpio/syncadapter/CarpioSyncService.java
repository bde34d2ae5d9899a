package com.zalmevo.carpio.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.crashlytics.android.Crashlytics;
import com.zalmevo.carpio.CarpIOApplication;

import io.fabric.sdk.android.Fabric;

/**
 * Service that shall be instantiated by the synchronization framework. This service is responsible
 * for the initialization of the synchronisation adapter and its instance.
 */
public class CarpioSyncService extends Service {

	/**
	 * Static, so every instance of this service in the process shares one adapter. lock guards its
	 * one-time creation.
	 */
	private static CarpioSyncAdapter syncAdapter;
	private static final Object lock = new Object();

	public CarpioSyncService() {
		Fabric.with(CarpIOApplication.getInstance().getApplicationContext(), new Crashlytics());
	}

	/**
	 * syncAdapter is set in onCreate, which runs before onBind.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		//return the SyncAdapter's binder.
		return syncAdapter.getSyncAdapterBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		synchronized (lock) {
			if (syncAdapter == null) {
				// Built on the application context so the shared adapter does not hold this
				// service instance.
				syncAdapter = new CarpioSyncAdapter(getApplicationContext(), true);
			}
		}
	}
}
