/*
 * Binds the account authenticator to the Android account system. onCreate builds one
 * CarpioAccountAuthenticator per service instance, and onBind returns that object's binder, so
 * onBind relies on onCreate having run first.
 */
package com.zalmevo.carpio.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.crashlytics.android.Crashlytics;
import com.zalmevo.carpio.CarpIOApplication;

import io.fabric.sdk.android.Fabric;

public class CarpioAuthenticatorService extends Service {

	private CarpioAccountAuthenticator authenticator;

	public CarpioAuthenticatorService() {
		Fabric.with(CarpIOApplication.getInstance().getApplicationContext(), new Crashlytics());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return authenticator.getIBinder();
	}

	@Override
	public void onCreate() {
		authenticator = new CarpioAccountAuthenticator(this);
	}
}
