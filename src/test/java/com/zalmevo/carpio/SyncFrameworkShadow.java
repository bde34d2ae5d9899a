package com.zalmevo.carpio;

import android.accounts.Account;
import android.content.ContentResolver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric's ContentResolver keeps sync requests but has no answer for isSyncPending (the real one asks
 * the system's sync manager, which is absent). A requested sync counts as active there, so none is pending.
 */
@Implements(ContentResolver.class)
public class SyncFrameworkShadow extends ShadowContentResolver {

    @Implementation
    protected static boolean isSyncPending(Account account, String authority) {
        return false;
    }
}
