// Stand-in for MPAndroidChart 3.0.x (JitPack only, not served by Maven Central): a labelled list of entries and
// their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected List<T> mValues;
    private String mLabel;
    protected List<Integer> mColors = new ArrayList<>();

    public DataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    public String getLabel() {
        return mLabel;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor() {
        return mColors.get(0);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setDrawIcons(boolean enabled) {
    }
}
