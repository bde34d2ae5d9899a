/*
 * Starts or stops the preview of one song of a theme when its icon is tapped. The playing flag it
 * uses is shared through the adapter.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.view.View;

import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;
import com.zalmevo.carpio.service.CounterAlarmNotifier;

public class AudioThemeAdapter$OnOffMusicClickListener implements View.OnClickListener {

    final AudioThemeAdapter adapter;
    private final AudioTheme theme;
    private final int index;

    public AudioThemeAdapter$OnOffMusicClickListener(AudioThemeAdapter adapter, AudioTheme theme, int index) {
        this.adapter = adapter;
        this.theme = theme;
        this.index = index;

    }

    @Override
    public void onClick(View v) {
        CounterAlarmNotifier alarm = CounterAlarmNotifier.getInstance();
        // The flag lives on the adapter, so while any song plays, a tap on any icon stops it
        // instead of starting the tapped song. The next tap then starts that song.
        if (!adapter.playing) {
            // index chooses the song URI and is also passed on to the alarm service.
            alarm.startAlarmService(adapter.context, this.theme.getUri(index),  index);
            adapter.playing = true;
        } else {
            alarm.cancelAlarm();
            adapter.playing = false;
        }
    }
}
