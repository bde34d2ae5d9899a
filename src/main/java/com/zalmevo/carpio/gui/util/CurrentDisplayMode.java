package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.widget.TextView;

import com.zalmevo.carpio.R;

/**
 * Applies the app's fixed text colors to views, using the resources of the context given at
 * construction.
 */
public class CurrentDisplayMode {

    private final Context context;

    public CurrentDisplayMode(Context context){
        this.context = context;
    }

    /**
     * Sets the primary text color for the provided TextViews.
     */
    public void setPrimaryTextColor(TextView... textViews) {
        for (TextView textView : textViews) {
            // A null entry is skipped, so it does not stop the remaining views from being colored.
            if (textView != null)
                textView.setTextColor(getPrimaryColor());
        }
    }

    /**
     * Sets the secondary text color for the provided TextViews.
     */
    public void setSecondaryTextColor(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null)
                textView.setTextColor(getSecondaryColor());
        }
    }

    /**
     * Sets the accent color for the provided TextViews.
     */
    public void setAccentTextColor(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null)
                textView.setTextColor(getAccentColor());
        }
    }

    /**
     * Returns the primary text color.
     */
    public int getPrimaryColor() {
        return getColor(R.color.my_dark_primary);
    }

    /**
     * Returns the secondary text color.
     */
    private int getSecondaryColor() {
        return getColor(R.color.my_secondary_text_light_theme);
    }

    /**
     * Returns the accent text color.
     */
    private int getAccentColor() {
        return getColor(R.color.PrimaryDarkMoreDarker);
    }

    /**
     * The color is looked up again for every view colored, not cached.
     */
    private int getColor(int color) {
        return context.getResources().getColor(color);
    }
}
