// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): a plain View that keeps its data,
// axes, legend and listener; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    private T mData;
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mHighlightPerTapEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public T getData() {
        return mData;
    }

    /**
     * Only stores the data, whereas MPAndroidChart's setData also sets a default value formatter
     * on data sets that lack one and calls notifyDataSetChanged.
     */
    public void setData(T data) {
        mData = data;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return mSelectionListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * Starts no animation; MPAndroidChart animates the y values over the given duration.
     */
    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }
}
