package com.zalmevo.carpio.gui.util;

import android.app.Activity;
import android.content.Intent;

import com.zalmevo.carpio.R;

public class IntentUtils {

    /**
     * Lets the user pick an audio file; the chosen file comes back as the result's data Uri.
     */
    public static Intent createAudioPickerIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        return Intent.createChooser(intent, activity.getString(R.string.select_audio_file));
    }
}
