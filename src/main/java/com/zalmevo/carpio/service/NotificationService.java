package com.zalmevo.carpio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

public class NotificationService {

    /**
     * countdown is inserted as text into the format placeholder of the sub-message string.
     */
    public static void showNotification(Context context, int countdown) {
        final String title = context.getString(R.string.counter_end_notification_message);
        final String message = String.format(context.getResources().getString(R.string.counter_end_notification_message_sub), ""+countdown);

        // This fixed id is also used by cancelNotification, so change both together. Showing again
        // replaces the existing notification.
        showNotificationWithIntent(context, title, message,
                Integer.MAX_VALUE - 193);
    }

    /**
     * Removes only the counter-end notification, by its fixed id.
     */
    public static void cancelNotification(Context context) {
        final NotificationManager notificationManager = getNotificationManager(context);
        notificationManager.cancel(Integer.MAX_VALUE - 193);
    }

    private static void showNotificationWithIntent(Context context, final String title, final String message, final int notificationId) {
        final Intent intent = createLaunchIntent(context);
        // Request code 0 with FLAG_UPDATE_CURRENT updates the extras of the same PendingIntent.
        // FLAG_ONE_SHOT lets it fire only once.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        buildAndNotify(context, title, message, contentIntent, notificationId);
    }

    /**
     * Creates an intent to launch a CarpIO activity
     */
    private static Intent createLaunchIntent(Context context) {
        // The activity reads carpio.select.tab and compares it with the localized catches tab
        // label, so both sides must use the same string resource.
        final Intent intent = new Intent(context,
                GlobalSettings.getBaseActivityClass());

        // Flag the Intent to clear the activities in this task until
        // one of this type is found. When any instance of
        // this activity type is located, the Intent is delivered to
        // this activity.
        // This means other activities on top of this one will be closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK allows starting from a non-activity context. SINGLE_TOP delivers the intent to
        // an instance already on top instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // tell the activity which tab to select
        intent.putExtra("carpio.select.tab", context.getResources()
                .getString(R.string.catches_tab_text));
        return intent;
    }

    private static void buildAndNotify(Context context, final String title, final String message, final PendingIntent contentIntent, final int notificationId) {
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setAutoCancel(false)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setOngoing(false)
                .setSmallIcon(R.drawable.carpio_small_logo);

        final Notification notification = mBuilder.build();
        notification.contentIntent = contentIntent;

        // Get notify manager
        final NotificationManager notifyMgr = getNotificationManager(context);
        // Notifying with an id already shown replaces that notification.
        notifyMgr.notify(notificationId, notification);
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
