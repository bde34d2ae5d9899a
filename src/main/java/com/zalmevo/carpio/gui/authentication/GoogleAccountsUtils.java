package com.zalmevo.carpio.gui.authentication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Helper class to retrieve Google accounts from the device.
 */
public class GoogleAccountsUtils {

    /**
     * Returns the names of the Google accounts on the device.
     *
     * @return a list of account names, empty when Google Play services is unavailable
     */
    public static List<String> getAccountNames(Context context) {
        List<String> lst = new LinkedList<>();
        AccountManager mgr = AccountManager.get(context);
        // Without working Google Play services no account is read. The list then stays empty
        // rather than null.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // Only accounts of the "com.google" type are returned, in the order AccountManager
            // gives them.
            Account[] accts = mgr.getAccountsByType("com.google");
            for (Account acct : accts) {
                lst.add(acct.name);
            }
        }
        return lst;
    }
}
