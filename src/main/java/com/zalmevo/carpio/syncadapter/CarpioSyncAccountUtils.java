/*
 * Keeps one sync account for a given name, schedules a weekly periodic sync for it and asks for an
 * immediate sync on the "com.zalmevo.carpio.provider" authority. Both public request methods
 * follow the same order: create the account if it is missing, add the periodic sync, then request
 * a sync only when none is pending or running. Repeated calls while a sync is queued therefore add
 * no new request.
 */
package com.zalmevo.carpio.syncadapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import timber.log.Timber;

public class CarpioSyncAccountUtils {

	public static void requestManualSync(Context context, String destinationAccountId) {
		if(!hasAccount(context, destinationAccountId)) {
			createAccount(context, destinationAccountId);
		}

		// This runs on every request. The system keeps one periodic entry per account, authority
		// and extras, so repeating it updates the same weekly schedule instead of stacking
		// entries.
		addPeriodicSync(destinationAccountId);

		if(!isSyncInProgress(destinationAccountId)) {
			Bundle settingsBundle = new Bundle();
			settingsBundle.putBoolean("KEY_MANUAL_SYNC", true);
			ContentResolver.requestSync(getAccount(destinationAccountId), "com.zalmevo.carpio.provider", settingsBundle);
		}
	}

	public static void requestFishingTripSync(Context context, String destinationAccountId, long fishingTripSid) {
		if(!hasAccount(context, destinationAccountId)) {
			createAccount(context, destinationAccountId);
		}

		addPeriodicSync(destinationAccountId);

		if(!isSyncInProgress(destinationAccountId)) {
			Bundle settingsBundle = new Bundle();
			settingsBundle.putLong("KEY_FISHING_TRIP_SID", fishingTripSid);

			ContentResolver.requestSync(getAccount(destinationAccountId), "com.zalmevo.carpio.provider", settingsBundle);
		}
	}

	public static boolean hasAccount(Context context, String accountUsername) {
		boolean found = false;
		AccountManager accountManager = AccountManager.get(context);
		// Names are compared with equals, so the match is exact and case sensitive. Accounts of
		// this type with other names count as absent, and createAccount then removes them.
		for (Account account : accountManager.getAccountsByType("com.zalmevo.carpio")) {
			if (account.name.equals(accountUsername)) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Only one account of type com.zalmevo.carpio is kept. Existing accounts are removed whatever
	 * their names before the new one is added. Marking it syncable with auto-sync lets the
	 * provider sync run for it.
	 */
	private static void createAccount(Context context, String accountUsername) {
		AccountManager acm = AccountManager.get(context);
		Account[] accounts = acm.getAccountsByType("com.zalmevo.carpio");
		if (accounts.length != 0) {
			Timber.d("Old accounts existing - Removing old!");

			for (Account account : accounts) {
				acm.removeAccount(account, null, null);
			}
		}
		Timber.i("Creating sync account accountUsername: %s", accountUsername);

		Account account = getAccount(accountUsername);
		acm.addAccountExplicitly(account, null, null);
		ContentResolver.setIsSyncable(account, "com.zalmevo.carpio.provider", 1);
		ContentResolver.setSyncAutomatically(account, "com.zalmevo.carpio.provider", true);
	}

	private static Account getAccount(String accountUsername) {
		return new Account(accountUsername, "com.zalmevo.carpio");
	}

	private static void addPeriodicSync(String destinationAccountId) {
		// 60 * 60 * 24 * 7 = 604800 seconds, which is one week. Seconds are the unit that
		// ContentResolver.addPeriodicSync expects for its period.
		final long SYNC_FREQUENCY = 60 * 60 * 24 * 7;
		long syncFrequency = SYNC_FREQUENCY;

		Timber.d("startPeriodicSync() Adding a periodic sync every %s seconds.", SYNC_FREQUENCY);
		ContentResolver.addPeriodicSync(getAccount(destinationAccountId), "com.zalmevo.carpio.provider", new Bundle(), syncFrequency);
	}

	private static boolean isSyncInProgress(String destinationAccountId) {
		// Checking both pending and active means a sync that is queued but has not started yet
		// also stops a new request.
		return ContentResolver.isSyncPending(getAccount(destinationAccountId), "com.zalmevo.carpio.provider")
				|| ContentResolver.isSyncActive(getAccount(destinationAccountId), "com.zalmevo.carpio.provider");
	}
}
