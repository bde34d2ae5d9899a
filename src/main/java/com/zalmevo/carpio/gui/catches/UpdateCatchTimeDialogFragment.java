/*
 * newInstance stores the start time under ARG_TIME in the arguments bundle, which Android keeps
 * when the fragment is re-created. onCreateDialog reads it back, fills both pickers, and builds an
 * AlertDialog whose OK handler writes the picked values into the same Calendar and hands the Date
 * to the listener set with setDateTimeListener. Dagger injects fishingTripDao in onCreate.
 */
package com.zalmevo.carpio.gui.catches;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Dialog with a date and a time picker, starting at the time given to newInstance. On OK the
 * picked date and time go to the listener as one Date, to the minute.
 */
public class UpdateCatchTimeDialogFragment extends DialogFragment {

    private static final String ARG_TIME = "time";

    @Inject
    FishingTripDao fishingTripDao;

    /**
     * May be null, in which case OK closes the dialog without reporting anything.
     */
    private IDateTimeListener dateTimeListener;

    public static UpdateCatchTimeDialogFragment newInstance(long timeInMillis) {
        UpdateCatchTimeDialogFragment fragment = new UpdateCatchTimeDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_TIME, timeInMillis);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDateTimeListener(IDateTimeListener dateTimeListener) {
        this.dateTimeListener = dateTimeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, which comes before onCreateDialog.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        // getLong returns 0 when the argument is missing, so the pickers would then start at the
        // epoch.
        calendar.setTimeInMillis(getArguments().getLong(ARG_TIME));

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_update_catch_time, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.idDatePicker);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.idTimePicker);
        // Calendar.MONTH is 0-based like DatePicker's month, so no conversion is needed; for
        // example, March passes 2 both ways.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The picker follows the device's 12/24-hour setting, but setCurrentHour still takes 0 to
        // 23, so HOUR_OF_DAY fits either way.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This reuses the calendar that seeded the pickers, so its time zone
                        // applies. Seconds are set to 0 here, but set(...) leaves MILLISECOND as
                        // it was, hence the next line. For example, 14:05 on 3 March becomes
                        // 14:05:00.000 that day.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (dateTimeListener != null) {
                            dateTimeListener.onDateTimeSelected(calendar.getTime());
                        }
                    }
                })
                .create();
    }
}
