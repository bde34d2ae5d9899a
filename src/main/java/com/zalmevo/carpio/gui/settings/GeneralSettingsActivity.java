/*
 * Builds the app's general settings screen from a preference XML and ties each entry to a value
 * stored through generalSettingDao. onCreate injects the DAO before the init methods run, since
 * each of them reads its current value from it. Each list preference is pre-selected by matching
 * the stored string against a resource value array. Its change listener then writes the new value
 * through the DAO, reselects it by hand and refreshes the summary. Sending email waits on the
 * external storage permissions, and leaving the screen flags the global settings for refresh.
 */
package com.zalmevo.carpio.gui.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v4.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.GoogleAnalyticsController;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.filestorage.SettingsStorage;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.SendEmail;
import com.zalmevo.carpio.util.LocalizationUtils;
import com.zalmevo.carpio.util.PermissionUtils;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class GeneralSettingsActivity extends PreferenceActivity {

    /**
     * Set by the injector in onCreate; every list initializer and change listener reads or writes
     * through it, so injection must come before the init calls.
     */
    @Inject GeneralSettingDao generalSettingDao;

    /**
     * Held in a field so the change listener and the initial selection in initLanguage act on the
     * same preference.
     */
    ListPreference languagePreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // Must run before the init methods below, all of which call generalSettingDao.
        CarpIOApplication.getInstance().getComponent().inject(this);

        SettingsStorage.saveSettings(this);
        // Every key passed to findPreference below must exist in this XML, or the bind and init
        // calls throw a NullPointerException on the missing preference.
        addPreferencesFromResource(R.xml.settings);
        bindSendEmail();
        bindSyncSettings();
        initLanguage();
        initUnitSystem();
        initCarpSpecies();
        showAppVersion();
        showCopyright();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Request code 1 matches the one passed in bindSendEmail; other codes are ignored.
        switch (requestCode) {
            case 1:
                // Re-checks the permissions instead of reading grantResults, so the email is sent
                // only when both storage permissions are now held; a denial does nothing.
                if (PermissionUtils.getMissingPermissions(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).length == 0) {
                    CarpioAnalytics.trackSettings("sendEmail");
                    sendEmail();
                }
                break;
        }
    }

    private void bindSendEmail() {
        Preference sendEmail = findPreference("send_email");
        sendEmail.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Collects only the storage permissions not yet granted. An empty array means the
                // email can be sent at once; otherwise the user is asked and
                // onRequestPermissionsResult finishes the flow.
                String[] permissions = PermissionUtils.getMissingPermissions(GeneralSettingsActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissions.length > 0) {
                    ActivityCompat.requestPermissions(GeneralSettingsActivity.this, permissions,
                            1);
                } else {
                    CarpioAnalytics.trackSettings("sendEmail");
                    sendEmail();
                }
                return true;
            }
        });
    }

    private void bindSyncSettings() {
        Preference syncSettings = findPreference("pref_sync_settings");
        syncSettings.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // false keeps this activity open after the user confirms a sync in the dialog.
                new SyncSettingsAlertDialog(GeneralSettingsActivity.this, false).show();
                return true;
            }
        });
    }

    private void initUnitSystem() {
        final ListPreference preference = (ListPreference) findPreference("pref_unit_sytem");

        // If the stored string is not in unit_system_values, the list keeps whatever value it
        // already had.
        selectListValue(preference, generalSettingDao.getUnitSystem(), R.array.unit_system_values);
        preference.setSummary(preference.getEntry());
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                CarpioAnalytics.trackSettings("changeUnitSystem");
                generalSettingDao.setUnitSystem(newValue.toString());
                selectListValue(preference, newValue.toString(), R.array.unit_system_values);
                preference.setSummary(preference.getEntry());
                // Returning false stops the framework from applying the change itself. The value
                // was already written to the DAO and selected above, so the list and summary stay
                // in step with the stored setting.
                return false;
            }

        });
    }

    private void initCarpSpecies() {
        final ListPreference preference = (ListPreference) findPreference("pref_carp_species");
        // Replaces the labels with the two built below; labels pair with carp_species_values by
        // position, so getEntry shows the label at the selected value's index.
        preference.setEntries(buildSpeciesEntries());
        selectListValue(preference,generalSettingDao.getCarpSpecies(), R.array.carp_species_values );
        preference.setSummary(preference.getEntry());
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                CarpioAnalytics.trackSettings("changeCarpSpecies");
                generalSettingDao.setCarpSpecies(newValue.toString());
                selectListValue(preference, newValue.toString(), R.array.carp_species_values);
                preference.setSummary(preference.getEntry());
                return false;
            }

        });
    }

    /**
     * The first label joins the localized occidental, common and Japanese names with ", " (names
     * A, B, C give "A, B, C"); the second is a fixed list prefixed "UK: ".
     */
    private CharSequence[] buildSpeciesEntries()
    {
        String occidental = getResources().getString(R.string.carp_species_occidental) + ", ";
        String common = occidental + getResources().getString(R.string.carp_species_common) + ", ";
        String japanese = common + getResources().getString(R.string.carp_species_japanese);

        CharSequence[] browserValues = {
                japanese,
                "UK: " + "Mirror, " + "Leather, " + "Common, " + "Grass, " +
                "Ghost, " + "Crucian"
        };
        return browserValues;
    }

    /**
     * Selects the position of value in the string array resource. For an array {"x","y"} and value
     * "y", index 1 is selected. A value not in the array, null included, gives -1 and leaves the
     * list unchanged.
     */
    final void selectListValue(ListPreference list, String value, int entries){
        String[] global = getResources().getStringArray(entries);
        List<String> lulist =Arrays.asList(global);

        int index = lulist.indexOf(value);

        if(index != -1){
            list.setValueIndex(index);
        }
    }

    private void initLanguage() {
        languagePreference = (ListPreference) findPreference("pref_select_language");
        languagePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                CarpioAnalytics.trackSettings("changeLanguage");
                applyLanguage(newValue.toString());
                selectListValue(languagePreference, newValue.toString(), R.array.languages_values);
                // As with the other lists, false keeps the framework from storing the value,
                // because applyLanguage has already saved it and restarted the screen.
                return false;
            }
        });
        // The summary is set only here, so after a change it is refreshed by the restart in
        // applyLanguage rather than by the listener.
        selectListValue(languagePreference, generalSettingDao.getLanguage(), R.array.languages_values);
        languagePreference.setSummary(languagePreference.getEntry());
    }

    private void showAppVersion() {
        try {
            // If the package lookup fails, the stack trace is printed and the version summary is
            // left as it was.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            getPreferenceScreen().findPreference("ApplicationVersion").setSummary(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showCopyright() {
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);

        String years =  "2012" ;

        if (thisYear != 2012) {
            years += " - " + thisYear;
        }

        getPreferenceScreen().findPreference("ApplicationCopyright")
                .setSummary(String.format(getResources().getString(R.string.preference_application_copyright_description), years));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the static foreground flag kept by BaseActivity, since this screen is a
        // PreferenceActivity rather than a BaseActivity.
        BaseActivity.isInForeground = false;
        // The screen name goes on the tracker before the view hit is sent, so the hit counts
        // against the settings screen.
        GoogleAnalyticsController.getTracker().set("&cd", "activity_settings");
        GoogleAnalyticsController.sendAppView();
    }

    @Override
    protected void onPause() {
        // Reloads the stored settings, marks them as needing refresh and saves them back, so the
        // flag is persisted on top of the latest stored values.
        SettingsStorage.loadSettings(this);
        GlobalSettings.getInstance().setRefreshNeeded(true);
        SettingsStorage.saveSettings(this);
        FragmentController.getInstance().clearHistory();
        super.onPause();
    }

    protected void sendEmail() {
        SendEmail sender = new SendEmail();
        sender.sendTripEmail(this);
    }

    /**
     * An empty code is ignored. Otherwise the locale is set on the application resources, the
     * choice is saved, and the activity restarts with its own intent so the titles are rebuilt in
     * the new language.
     */
    final void applyLanguage(String lang){
        if(!lang.equalsIgnoreCase("")){
            LocalizationUtils.setLocale(lang, CarpIOApplication.getInstance().getResources());
            generalSettingDao.setLanguage(lang);
            // Finishing before starting the same intent replaces this instance instead of stacking
            // a second settings screen.
            Intent refresh = getIntent();
            finish();
            startActivity(refresh);
        }
    }
}
