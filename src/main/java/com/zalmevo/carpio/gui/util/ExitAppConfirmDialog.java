/*
 * Asks the user to confirm leaving the app with a themed two-button alert, and calls the
 * subclass's onConfirm only when the positive button is pressed. The title, message and button
 * labels are read from string resources in the constructor, so the Context must resolve them at
 * that point. Each call to show builds a new dialog.
 */
package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalmevo.carpio.R;

/**
 * An alert dialog to confirm exit the app
 */
public abstract class ExitAppConfirmDialog {

    private final Context context;
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;


    /**
     * Creates a new dialog that asks the user to confirm exiting the app
     */
    public ExitAppConfirmDialog(Context context) {
        this.context = context;
        this.title = context.getString(R.string.exit_0_title);
        // The question mark is added here, so the exit_1_message resource holds the sentence
        // without it.
        this.message = context.getString(R.string.exit_1_message) + '?';
        positiveButtonText = context.getString(R.string.yes_exit);
        this.negativeButtonText = context.getString(R.string.no_cancel);
    }

    public void show() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                context, R.style.ActionDialogTheme);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setPositiveButton(positiveButtonText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                });

        // The empty listener leaves cancelling to the dialog's automatic dismissal.
        dialogBuilder.setNegativeButton(negativeButtonText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                });
        dialogBuilder.show();
    }

    protected abstract void onConfirm();
}
