package com.zalmevo.carpio.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import timber.log.Timber;

/**
 * An IntentService handles queued alarm intents one at a time on a worker thread and stops itself
 * when the queue is empty.
 */
public class CounterAlarmService extends IntentService {
    private MediaPlayer mediaPlayer;

    public CounterAlarmService() {
        super("Counter Alarm Service");
    }

    /**
     * Creates an IntentService.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public CounterAlarmService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The wake lock is held from creation until onDestroy, so the CPU stays on while sound or
        // vibration runs.
        AlarmAlertWakeLock.acquire(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String uri = intent.getStringExtra("ALARM_URI");
        int secondsMax = intent.getIntExtra("SECONDS_MAX_DURATION", 10);
        // A missing index gives -1, and -1 + 1 = 0 vibration pulses in vibrateForLevel.
        int counterIndex = intent.getIntExtra("COUNTER_INDEX", -1);
        // When the music stream is muted, vibration that encodes the counter index replaces the
        // sound.
        if (!AppVolumeService.isMuted(this)) {
            //Non muted volume, play sound and vibrate

            mediaPlayer = MediaPlayer.create(this, Uri.parse(uri));
            if (mediaPlayer == null) {
                //Sound cannot be played, so signal the alarm by vibration instead
                vibrateForLevel(this, counterIndex);
                return;
            }
            vibrateOnce(this);

            Timber.i("STARTING MEDIA PLAYER");
            mediaPlayer.start();
            //Constrain alarm duration to secondsMax. Play will terminate if the media file has finished.
            for (int x = 0; x < secondsMax; x++) {
                // Polls once per second, so playback stops within about a second after secondsMax,
                // for example after 10 checks for 10 seconds.
                if (!isPlaying(mediaPlayer)) {
                    //mediaPlayer is not playing (user may have terminated it early), so return
                    stopPlayer(mediaPlayer);
                    return;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    //Nothing to do here
                }
            }
            //User sound has played for the max period, so stop here
            stopPlayer(mediaPlayer);
        }else{
            vibrateForLevel(this, counterIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the sound if the service ends while it is still playing.
        stopPlayer(mediaPlayer);
        AlarmAlertWakeLock.release();
    }

    /**
     * A null player, or one in an invalid state, counts as not playing.
     */
    private boolean isPlaying(MediaPlayer mediaPlayer) {
        boolean ret = false;
        if (mediaPlayer != null) {
            try {
                ret = mediaPlayer.isPlaying();
            } catch (IllegalStateException ise) {
                //Ignore, return false instead
            }
        }
        return ret;
    }

    private void stopPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ise) {
                //Ignore and return
            }
            mediaPlayer.release();
        }
    }


    /**
     * Listener for incoming calls
     */
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Any ringing or active call stops the service.
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                stopSelf();
            }
        }
    };

    /**
     * Blocks the worker thread for the pattern total plus one second, so {0, 400, 100, 800} sleeps
     * 2300 ms. A repeat index of -1 plays the pattern once.
     */
    private void vibratePattern(Vibrator v, long[] pattern) {
        v.vibrate(pattern, -1);
        long sleepDuration = 0;
        for (int i = 0; i < pattern.length; i++) {
            sleepDuration = sleepDuration + pattern[i];
        }
        try {
            Thread.sleep(sleepDuration + 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives level + 1 pulses so the count shows which counter fired. Level 5 gives six one-second
     * pulses 1.2 s apart, and negative levels give none.
     */
    private void vibrateForLevel(Context context, int level) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (level == 0) {
            // Start immediately
            // Vibrate for 1000 milliseconds
            long[] pattern = {0, 1000};

            vibratePattern(v, pattern);
        } else if (level == 1) {
            long[] pattern = {0, 400, 100, 800};
            vibratePattern(v, pattern);
        } else if (level == 2) {
            long[] pattern = {0, 300, 100, 300, 100, 800};
            vibratePattern(v, pattern);
        } else if (level == 3) {
            long[] pattern = {0, 200, 100, 200, 100, 200, 100, 800};
            vibratePattern(v, pattern);
        } else {
            //For levels above 3, just jury-rig it by repeating a vibration (level + 1) times
            for (int count = 0; count < level + 1; count++) {
                // Vibrate for 1000 milliseconds
                v.vibrate(1000);
                try {
                    Thread.sleep(1000 + 200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does not block, so the one-second buzz runs alongside the sound.
     */
    private void vibrateOnce(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for a second
        v.vibrate(1000);
    }
}
