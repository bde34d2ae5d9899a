// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): a plain View keeping its PieData.
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {

    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    /**
     * Keeps nothing, unlike MPAndroidChart, which stores these extra offsets for the layout.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = newValue;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /**
     * This setter and the colour and text-size setters after it ignore their arguments, whereas
     * MPAndroidChart applies them to the matching paint.
     */
    public void setHoleColor(int color) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }
}
