/*
 * Restarts a given activity with the intent it was first started with, when a sync-finished
 * broadcast reports that data arrived.
 */
package com.zalmevo.carpio.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class FinishedSyncBroadcastReceiver extends BroadcastReceiver {

    /**
     * Shared filter for registering this receiver for the sync-finished action.
     */
    public static IntentFilter intentFilter = new IntentFilter("com.zalmevo.carpio.ACTION_FINISHED_SYNC");
    private Activity activity;

    public FinishedSyncBroadcastReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as false, so the activity is restarted only when the broadcast
        // says data was received.
        if (intent.getBooleanExtra("com.zalmevo.carpio.DATA_RECEIVED", false)) {
            // Restart the activity so it shows the synced data.
            Intent previousIntent = activity.getIntent();
            activity.finish();
            activity.startActivity(previousIntent);
        }
    }
}
