/*
 * Chooses colours for one rod counter's views from that counter's state. The progress bar's
 * background layer gets either the stopped colour or the normal one. Text gets secondary, accent
 * or primary colour through a CurrentDisplayMode built from the same activity. Each call reads the
 * counter's state at that moment, so the colours follow the counter as it changes without a new
 * delegate being built.
 */
package com.zalmevo.carpio.gui.counters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.rodcounter.CounterProgress;
import com.zalmevo.carpio.filestorage.model.rodcounter.CounterState;
import com.zalmevo.carpio.filestorage.model.rodcounter.RodCounter;
import com.zalmevo.carpio.gui.util.CurrentDisplayMode;

/**
 * The lint warning is silenced because colour resource ids travel as plain ints and are resolved
 * later through getResources().getColor.
 */
@SuppressLint("ResourceAsColor")
public class CounterColorsDelegate {

    private final Activity activity;
    private final RodCounter rodCounter;
    private final CurrentDisplayMode displayMode;

    public CounterColorsDelegate(Activity activity, RodCounter rodCounter) {
        this.activity = activity;
        this.rodCounter = rodCounter;

        displayMode = new CurrentDisplayMode(activity);
    }

    public void setProgressColor(ProgressBar progressBarContainer) {
        if (rodCounter.getState() == CounterState.STOPED) {
            setBackgroundLayerColor(progressBarContainer, R.color.counter_background_stoped);
        }
        else {
            setBackgroundLayerColor(progressBarContainer, R.color.counter_background);
        }
    }

    private void setBackgroundLayerColor(ProgressBar progressBarContainer, int colorResId) {
        // The casts assume the bar's progress drawable is a LayerDrawable whose
        // android.R.id.background layer is a GradientDrawable. Any other drawable type throws
        // ClassCastException, and a missing background layer leaves a null that fails on setColor.
        final LayerDrawable layerDrawable = (LayerDrawable) progressBarContainer.getProgressDrawable();
        final GradientDrawable backgroundDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(android.R.id.background);
        backgroundDrawable.setColor(this.activity.getResources().getColor(colorResId));
    }

    public void applyTextStyle(TextView textView, boolean showProgressExpired) {
        // Stopped takes priority over expiry. A stopped counter stays secondary-coloured even when
        // showProgressExpired is true and its progress is EXPIRED.
        if (this.rodCounter.getState() == CounterState.STOPED) {
            displayMode.setSecondaryTextColor(textView);
        }
        else if (showProgressExpired && this.rodCounter.getProgress() == CounterProgress.EXPIRED) {
            displayMode.setAccentTextColor(textView);
        }
        else {
            displayMode.setPrimaryTextColor(textView);
        }
    }
}
