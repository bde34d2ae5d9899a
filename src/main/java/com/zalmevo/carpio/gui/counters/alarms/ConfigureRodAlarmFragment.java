/*
 * Edits the alarm of one rod counter. A 24-hour time picker sets the timeout, the tone text plays
 * or stops the current sound, and the edit icon picks a custom audio file. The rod is found by
 * rodIndex among the active counters, and rodIndex and actionExecuted are kept through state
 * saving. A picked sound is written to the counter's label at once. A changed timeout is acted on
 * only when back is pressed, where a dialog asks how to apply it. Any sound this screen started is
 * stopped when the view is destroyed.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounterAlarm;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounters;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.counters.alarms.dialog.ApplyToAllDialog;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.service.CounterAlarmNotifier;
import com.zalmevo.carpio.util.TimeUtils;

public class ConfigureRodAlarmFragment extends BaseFragment implements OnBackPressListener {

    /**
     * This is the position in the active counters list and is set by newInstance.
     */
    @State
    protected int rodIndex = 0;

    @BindView(R.id.tpCounterTimeout)
    TimePicker tpTimeout;
    @BindView(R.id.txtCounterTimeout)
    TextView txtTimeoutText;
    @BindView(R.id.imgEditTone)
    ImageView imgEditTone;
    @BindView(R.id.txtRodTone)
    TextView txtSong;

    /**
     * The counter is looked up in onCreateView. After a custom pick, its label holds the sound
     * URI.
     */
    RodCounter rodCounter;
    /**
     * This flag is not saved with the state. It records whether this screen's toggle started the
     * sound.
     */
    private boolean alarmRunning;
    /**
     * The flag is set when the apply dialog is shown, so a later back press leaves the screen
     * instead of asking again.
     */
    @State
    boolean actionExecuted = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ((BaseActivity)getActivity()).backPressListener = this;

        View view = inflater.inflate(R.layout.counter_alarm_settings, container, false);
        ButterKnife.bind(this, view);

        // In 24-hour view the hour field holds whole hours of the timeout; for example, 2:15 means
        // 135 minutes.
        tpTimeout.setIs24HourView(true);
        tpTimeout.setOnTimeChangedListener(new ConfigureRodAlarmFragment$TimeoutChangedListener(this));
        imgEditTone.setOnClickListener(new ConfigureRodAlarmFragment$CustomAudioClickListener(this));

        txtSong.setOnClickListener(new ConfigureRodAlarmFragment$ToneClickListener(this));

        // rodIndex must be a valid position in the active counters, or get throws.
        rodCounter = RodCounters.getInstance().getActiveCounters().get(rodIndex);
        // The alarm object is built only for display. It is built again after a sound is picked.
        RodCounterAlarm alarm = rodCounter.createAlarm();
        showAlarm(alarm);

        lockDrawer();
        setTitle(String.format(getResources().getString(R.string.common_rod_alarm_title), alarm.getCounterNumber()+""), true);

        return view;
    }

    final void toggleAlarm() {
        CounterAlarmNotifier alarm = CounterAlarmNotifier.getInstance();
        if (!alarmRunning) {
            // The sound is taken from the counter's label and played with the counter's index.
            alarm.startAlarmService(getActivity(), rodCounter.getLabel(), rodCounter.getIndex());
            alarmRunning = true;
        } else {
            alarm.cancelAlarm();
            alarmRunning = false;
        }
    }

    @Override
    public void onDestroyView() {
        // A sound started here is cancelled so it does not keep playing after the screen closes.
        if (alarmRunning) {
            CounterAlarmNotifier.getInstance().cancelAlarm();
            alarmRunning = false;
        }
        super.onDestroyView();
    }

    private void showAlarm(RodCounterAlarm alarm) {

        // The stored timeout fills the picker as hours and minutes, and the text below it shows
        // the same duration formatted.
        tpTimeout.setCurrentHour(alarm.getHours());
        tpTimeout.setCurrentMinute(alarm.getMinutes());
        txtSong.setText(alarm.getRingtoneTitle(getActivity().getContentResolver()));

        String time = TimeUtils.formatMinutes(alarm.getDurationMinutes(),
                getResources().getString(R.string.common_timeout_hour), getResources().getString(R.string.common_timeout_hours));

        txtTimeoutText.setText(time);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the pick is cancelled the label stays unchanged, but the title below is refreshed
        // in either case.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // The URI is stored as a string and is what toggleAlarm plays through getLabel.
            rodCounter.setLabel(uri.toString());
        }

        RodCounterAlarm alarm = rodCounter.createAlarm();
        txtSong.setText(alarm.getRingtoneTitle(getActivity().getContentResolver()));
    }

    final int getSelectedMinutes() {
        // Example: 1 h 45 m gives 1 * 60 + 45 = 105.
        return tpTimeout.getCurrentHour() * 60 + tpTimeout.getCurrentMinute();
    }

    /**
     * Use this instead of the constructor so rodIndex is set before the fragment's state is saved.
     */
    public static ConfigureRodAlarmFragment newInstance(int rodIndex) {
        ConfigureRodAlarmFragment f = new ConfigureRodAlarmFragment();
        f.rodIndex = rodIndex;
        f.saveInstanceState();
        return f;
    }

    @Override
    public boolean onBackPress() {
        boolean callSuper = true;
        // Clearing focus commits a value still being typed into the picker before it is read.
        tpTimeout.clearFocus();
        int timeoutMinutes = getSelectedMinutes();
        // Example: the picker shows 0:45, the counter's duration is 30, and nothing has been asked
        // yet, so the dialog opens. A zero timeout or an unchanged value lets back go ahead.
        if (timeoutMinutes != 0 && rodCounter.getDuration() != timeoutMinutes && !actionExecuted) {
            actionExecuted = true;

            // ask whether the new timeout applies to this rod only or to all rods
            ApplyToAllDialog dialog = new ConfigureRodAlarmFragment$ApplyTimeoutToAllDialog(this, getActivity(), timeoutMinutes);
            dialog.show();
            // Returning false keeps the default back handling from running while the dialog is
            // open.
            callSuper = false;
        }
        return callSuper;
    }
}
