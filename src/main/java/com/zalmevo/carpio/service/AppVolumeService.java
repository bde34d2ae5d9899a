/*
 * Reports whether the alarm stream, music by default, is silenced, counting only a volume of
 * exactly zero as muted.
 */
package com.zalmevo.carpio.service;

import android.content.Context;
import android.media.AudioManager;

public class AppVolumeService {
    public static int streamType = AudioManager.STREAM_MUSIC;

    public static boolean isMuted(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(streamType) == 0;
    }

}
