package com.zalmevo.carpio.gui.counters.alarms.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalmevo.carpio.R;

/**
 * A generic abstract class which shows a dialog asking the user if all values should be updated or just the current one.
 */
public abstract class ApplyToAllDialog {

    private final Context context;

    private String title;
    private String message;
    private String positiveLabel;
    private String negativeLabel;

    /**
     * The four texts are resolved once from the given context here, so every call to show() builds
     * a fresh dialog with the same strings.
     */
    public ApplyToAllDialog(Context context) {
        this.context = context;

        title = context.getString(R.string.edit);
        message = context.getString(R.string.update_all_message);
        positiveLabel = context.getString(R.string.yes);
        negativeLabel = context.getString(R.string.no);
    }


    public void show() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);

        // Each button only forwards to its abstract hook. The dialog and button index passed to
        // the listener are ignored, so subclasses decide what "all" or "current" means.
        builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPositiveClick();
            }
        });

        builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onNegativeClick();
            }
        });

        builder.show();
    }

    /**
     * The positive button was clicked.
     */
    protected abstract void onPositiveClick();

    /**
     * The negative button was clicked.
     */
    protected abstract void onNegativeClick();
}
