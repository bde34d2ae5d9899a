package com.zalmevo.carpio.gui.util;

import android.content.res.Resources;
import android.widget.BaseAdapter;

import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

public abstract class BaseDisplayAdapter extends BaseAdapter{

    public final BaseActivity activity;
    private final Resources resources;

    public BaseDisplayAdapter(BaseActivity activity){
        this.activity = activity;
        // Resources are read once here, so getString always formats with this activity's resources
        // for the adapter's whole life.
        resources = activity.getResources();
    }

    /**
     * Gets string from the {@link Resources}
     * @param resid the id of the string resource
     * @param unit the field to insert in the string
     * @return the formatted string
     */
    protected String getString(int resid, String unit){
        return resources.getString(resid, unit);
    }
}
