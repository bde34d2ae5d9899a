/*
 * Common base for the app's fragments. On creation it injects the settings DAO and applies the
 * stored language, and it restores StateSaver-annotated fields from the saved state or from the
 * fragment arguments. It also offers helpers for the keyboard, action bar title, navigation
 * drawer, view visibility and analytics. saveInstanceState() and getRestoreBundle() work as a
 * pair: state stored into the arguments outside the normal save cycle is restored when no saved
 * bundle is given. onCreateView here returns null, so a subclass that needs a view must build its
 * own.
 */
package com.zalmevo.carpio.gui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.evernote.android.state.StateSaver;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.GoogleAnalyticsController;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.filestorage.Defaults;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.util.LocalizationUtils;

import javax.inject.Inject;

public abstract class BaseFragment extends DialogFragment implements Defaults {

    @Inject protected GeneralSettingDao generalSettingDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: generalSettingDao is only set by the component, and the next
        // line reads it.
        CarpIOApplication.getInstance().getComponent().inject(this);
        // Applies the saved language to the activity's base context resources, which happens
        // before onCreateView runs.
        LocalizationUtils.setLocale(generalSettingDao.getLanguage(), getActivity().getBaseContext().getResources());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle restoreBundle = getRestoreBundle(savedInstanceState);
        // Uses the system bundle when present, else the arguments written by saveInstanceState().
        StateSaver.restoreInstanceState(this, restoreBundle);
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    /**
     * Captures the StateSaver fields into a new bundle outside the system save cycle and passes it
     * to setArguments.
     */
    public void saveInstanceState() {
        Bundle outState = new Bundle();
        StateSaver.saveInstanceState(this, outState);
        // Replaces any existing arguments with this bundle.
        setArguments(outState);
    }

    protected Bundle getRestoreBundle(Bundle savedInstanceState) {
        Bundle restoreBundle = savedInstanceState;
        if (restoreBundle == null) {
            restoreBundle = getArguments();
        }
        return restoreBundle;
    }

    protected void saveSettingFromResource(int resourceId) {
        String fieldValue = getString(resourceId);
        // The resource's entry name, not its text, is what goes to the tracker.
        String fieldName = getResources().getResourceEntryName(resourceId);
        saveSettingAndTrack(fieldValue, fieldName);
    }

    protected void saveSettingAndTrack(String fieldValue, String fieldName) {
        GlobalSettings.getInstance().setMainActivitySelectedTabText(fieldValue);
        // Sets the tracker's "&cd" field to fieldName before the app view is sent.
        GoogleAnalyticsController.getTracker().set("&cd", fieldName);
        GoogleAnalyticsController.sendAppView();
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private boolean isTablet() { return getResources().getBoolean(R.bool.is_tablet);  }

    public void setTitleRes(int resId, boolean onBackPress) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            // On tablets the title is blanked except when returning through back navigation;
            // otherwise the resource title is shown. Nothing happens outside a BaseActivity.
            if (!onBackPress && isTablet()) {
                ((BaseActivity) activity).getSupportActionBar().setTitle("");
            } else {
                ((BaseActivity) activity).getSupportActionBar().setTitle(resId);
            }
        }
    }

    public void setTitle(String title, boolean onBackPress) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            // Same rule as setTitleRes, with a literal title.
            if (!onBackPress && isTablet()) {
                ((BaseActivity) activity).getSupportActionBar().setTitle("");
            } else {
                ((BaseActivity) activity).getSupportActionBar().setTitle(title);
            }
        }
    }

    public void lockDrawer()
    {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setNavigationMode(true);
        }
    }

    public void refreshNavigation() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null && fragmentActivity instanceof BaseActivity) {
            ((BaseActivity) fragmentActivity).refreshSlidingMenu();
        }
    }

    public void setVisible(View view, boolean visible) {
        if(visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the view from layout rather than leaving blank space.
            view.setVisibility(View.GONE);
        }
    }
}
