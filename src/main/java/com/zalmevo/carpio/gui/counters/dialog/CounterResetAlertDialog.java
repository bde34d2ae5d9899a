/*
 * Asks whether a rod counter should be restarted, and restarts either that one counter or, when
 * the checkbox is ticked, every running counter. newInstance stores only the counter's index in
 * the fragment arguments, and onCreateDialog looks the counter up again from that index. The
 * positive button's handler is attached only once the dialog is shown. It restarts the counter or
 * counters, sends a back press to the counters screen if that screen is current, and then
 * dismisses.
 */
package com.zalmevo.carpio.gui.counters.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.counters.CountersFragment;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.util.SoftKeyboardUtils;

/**
 * Asks whether to restart this one rod counter or, with the checkbox ticked, all running counters.
 * Create it through newInstance so the counter's index is in its arguments.
 */
public class CounterResetAlertDialog extends DialogFragment {

    /**
     * Argument key for the counter index; the same key is used by newInstance and read back in
     * onCreateDialog.
     */
    private static final String ARG_ROD_INDEX = "rodIndex";

    @BindView(R.id.chkApplyToAll)
    CheckBox chkApplyToAll;

    /**
     * Resolved in onCreateDialog and used later by the positive-button handler.
     */
    RodCounter rodCounter;

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The index is used as a position in the active-counters list, so it must match the
        // counter's place in that list when the dialog is built.
        rodCounter = RodCounters.getInstance().getActiveCounters().get(getArguments().getInt(ARG_ROD_INDEX));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setTitle(getString(R.string.caption_reset) + "?")
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.done), null);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_reset_counter, null);
        // Binding must happen before the click handler reads chkApplyToAll.
        ButterKnife.bind(this, view);
        SoftKeyboardUtils.hideKeyboard(getActivity());
        builder.setView(view);

        // builder.create returns the support AlertDialog, which is why the cast in onShow
        // succeeds.
        final android.app.Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface parentDialog) {
                // The dialog's button can only be fetched once the dialog exists, so it is looked
                // up here rather than while building.
                Button enableButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                enableButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chkApplyToAll.isChecked()) {
                            RodCounters.getInstance().restartRunning();
                        } else {
                            rodCounter.restart();
                        }

                        Fragment shown = FragmentController.getInstance().getCurrentFragment(getActivity());
                        // The back press is sent only when the counters screen is the fragment on
                        // display; otherwise only the counter or counters are restarted.
                        if (shown instanceof CountersFragment) {
                            ((CountersFragment) shown).onBackPress();
                        }
                        dismiss();
                    }

                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * The Context argument is not read. Only rc.getIndex() goes into the arguments Bundle, which
     * the framework keeps when it recreates the fragment.
     */
    public static CounterResetAlertDialog newInstance(Context c, RodCounter rc) {

        CounterResetAlertDialog resetDialog = new CounterResetAlertDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ROD_INDEX, rc.getIndex());
        resetDialog.setArguments(args);

        return resetDialog;
    }

}
