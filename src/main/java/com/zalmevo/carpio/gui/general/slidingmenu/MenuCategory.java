/*
 * Describes one sliding-menu row: a title, an optional icon, a selected flag and at most one
 * target chosen by constructor, which is a fragment class, an activity class or an Action. The
 * title-only constructor makes a header row with id 0 and no icon. The click handler tries the
 * fragment first, then the activity, then the action.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.gui.BaseFragment;

public class MenuCategory
{
    public static int TYPE_HEADER = 0;
    public static int TYPE_ITEM = 1;
    /**
     * Marks a row without an icon; the adapter draws such rows in header style.
     */
    public static int NO_ICON = -1;

    private String title;
    private int iconResId = NO_ICON;
    private int type = TYPE_ITEM;
    private Class<? extends BaseFragment> fragmentClass;
    private boolean selected = false;
    private Class<? extends Activity> activityClass;
    private Action action;
    private final int id;


    public MenuCategory(int id, String title, Class<? extends BaseFragment> fragmentClass, int iconResId)
    {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.iconResId = iconResId;
        this.id=id;
    }


    public MenuCategory(int id, Class<? extends Activity> activityClass, String title, int iconResId)
    {
        this.title = title;
        setActivityClass(activityClass);
        this.iconResId = iconResId;
        this.id = id;
    }


    public MenuCategory(String title)
    {
        this.id=0;
        this.title = title;
    }


    public MenuCategory(int id, Action action, String title, int iconResId)
    {
        this.title = title;
        this.action = action;
        this.iconResId = iconResId;
        this.id=id;
    }


    public String getTitle()
    {
        return this.title;
    }


    public int getIconResId()
    {
        return this.iconResId;
    }


    public int getType()
    {
        return this.type;
    }


    public BaseFragment getFragment()
    {
        // Activity, action and header categories have no fragment class and return null, which
        // sends the click handler on to the other targets.
        if(fragmentClass==null)
        {
            return null;
        }

        Context context = CarpIOApplication.getInstance().getApplicationContext();

        // Instantiates the class by name through its no-argument constructor, so every call
        // returns a fresh fragment.
        return (BaseFragment) Fragment.instantiate(context, this.fragmentClass.getName());
    }


    public boolean isSelected()
    {
        return selected;
    }


    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }


    public Class<? extends Activity> getActivityClass()
    {
        return activityClass;
    }


    public void setActivityClass(Class<? extends Activity> activityClass)
    {
        this.activityClass = activityClass;
    }


    public Action getAction()
    {
        return action;
    }

}
