/*
 * Shows a single list filled by AboutAdapter. onCreate starts crash reporting, inflates the layout
 * and binds lvAbout before giving it an adapter; onResume clears BaseActivity's static foreground
 * flag and sends an analytics screen view under the name set just before it.
 */
package com.zalmevo.carpio.gui.about;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.zalmevo.carpio.GoogleAnalyticsController;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.about.adapter.AboutAdapter;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

import io.fabric.sdk.android.Fabric;

/**
 * Activity that lists the about entries.
 */
public class AboutActivity extends Activity {

    @BindView(R.id.lvAbout)
    ListView lvAbout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.act_about);

        // Must run after setContentView, because the lookup searches the inflated layout; until
        // this call lvAbout is null.
        ButterKnife.bind(this);

        lvAbout.setAdapter(new AboutAdapter(this));


    }

    @Override
    protected void onResume() {
        super.onResume();

        BaseActivity.isInForeground = false;

        GoogleAnalyticsController.getTracker().set("&cd", "activity_about_us");
        GoogleAnalyticsController.sendAppView();
    }
}
