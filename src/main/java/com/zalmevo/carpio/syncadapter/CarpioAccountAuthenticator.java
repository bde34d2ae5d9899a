/*
 * Lets the Android account system add an account of this app's type by returning an intent that
 * opens AuthLoginActivity, rather than creating the account here. The service that the account
 * system binds exposes this object. Every other authenticator request gets a null bundle, and
 * account removal falls back to the base class.
 */
package com.zalmevo.carpio.syncadapter;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;

/**
 * Handle the transfer of data for register new account in AccountManager.
 */
public class CarpioAccountAuthenticator extends AbstractAccountAuthenticator {

	/**
	 * Kept from construction only to build the login intent in addAccount.
	 */
	private Context context;

	public CarpioAccountAuthenticator(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
		return null;
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String s, String s2, String[] strings, Bundle bundle) {
		// A returned bundle holding only KEY_INTENT tells AccountManager to start this activity to
		// finish the add. The boolean extra marks that the request came through the account
		// system. None of the five passed arguments is read.
		Intent i = new Intent(context, AuthLoginActivity.class);
		i.putExtra("addFromSettings", true);
		Bundle b = new Bundle();
		b.putParcelable(AccountManager.KEY_INTENT, i);
		return b;
	}

	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
		return null;
	}

	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
		return null;
	}

	@Override
	public String getAuthTokenLabel(String s) {
		return null;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
		return null;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) {
		return null;
	}

	@Override
	public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account) throws NetworkErrorException {
		// The base implementation answers that removal is allowed, so the account can be deleted
		// from the system settings without any check here.
		return super.getAccountRemovalAllowed(accountAuthenticatorResponse, account);
	}
}
