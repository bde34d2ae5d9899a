/*
 * Records an analytics event and then opens an audio picker for a custom rod alarm sound. The
 * chosen audio comes back to the fragment's onActivityResult.
 */
package com.zalmevo.carpio.gui.counters.alarms;

import android.content.Intent;
import android.view.View;

import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.gui.util.IntentUtils;

class ConfigureRodAlarmFragment$CustomAudioClickListener implements View.OnClickListener {

    final ConfigureRodAlarmFragment fragment;

    ConfigureRodAlarmFragment$CustomAudioClickListener(ConfigureRodAlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CarpioAnalytics.trackCounters("customAudio");
        Intent i = IntentUtils.createAudioPickerIntent(fragment.getActivity());

        // The picker is started from the fragment so the result goes to the fragment's
        // onActivityResult. Request code 1 is not checked there.
        fragment.startActivityForResult(i, 1);
    }
}
