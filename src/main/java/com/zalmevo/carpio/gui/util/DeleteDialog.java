/*
 * Shows a themed yes/no dialog asking to delete a named object, and calls the subclass's onConfirm
 * only when the positive button is pressed. The constructor reads every text from string resources
 * once, inserting the object name into the title and message. As a result, show can be called
 * repeatedly with the same texts. The negative button does nothing beyond the dialog's own
 * dismissal.
 */
package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalmevo.carpio.R;

public abstract class DeleteDialog {

    private final Context context;
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;

    public DeleteDialog(Context context, String objectName) {
        this.context = context;
        this.title = context.getString(R.string.action_delete_title, objectName);
        this.message = context.getString(R.string.action_delete_message, objectName);
        positiveButtonText = context.getString(R.string.yes_delete);
        negativeButtonText = context.getString(R.string.no_cancel);
    }

    public void show(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.ActionDialogTheme);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirm();
            }
        });
        dialogBuilder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogBuilder.show();
    }

    /**
     * Called from the positive button's click listener. Subclasses perform the deletion here.
     */
    protected abstract void onConfirm();
}
