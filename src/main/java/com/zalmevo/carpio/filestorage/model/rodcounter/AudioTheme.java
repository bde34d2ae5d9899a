/*
 * Describes one alarm sound theme: parallel arrays of raw-resource file names and display titles,
 * turned into android.resource URIs under the app's package. getUri and getTitle map a counter
 * index to a sound, and fall back to "alarm" when the arrays are null or too short. getTitleForUri
 * maps a stored URI back to its title.
 */
package com.zalmevo.carpio.filestorage.model.rodcounter;

import android.content.ContentResolver;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.filestorage.Defaults;

public class AudioTheme implements Defaults {
    /**
     * Static, so all themes share it; built on first use from the application's package name.
     */
    private static String resourcePrefix = null;

    public String getResourcePrefix() {
        if (resourcePrefix == null) {
            resourcePrefix = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + CarpIOApplication.getInstance().getPackageName() + "/raw/";
        }
        return resourcePrefix;
    }

    private final String name;
    private final String[] fileNames;
    private final String[] titles;
    private final int count;


    public AudioTheme(String name, String[] fileNames, String[] titles, int count) {
        this.name = name;
        this.fileNames = fileNames;
        this.titles = titles;
        this.count = count;
    }

    public String getUri(int index) {
        return ((fileNames != null) && (index < fileNames.length)) ? getResourcePrefix() + this.fileNames[index] : getResourcePrefix() + "alarm";
    }

    public String getTitle(int index) {
        return ((titles != null) && (index < titles.length)) ? this.titles[index] : "alarm";
    }

    public String getTitleForUri(String uri) {
        String title = null;
        if (uri != null && fileNames != null && uri.contains(getResourcePrefix())) {
            // Assumes the prefix starts the URI, as getUri builds it; what remains is the bare
            // file name that is looked up in fileNames.
            String fileName = uri.substring(getResourcePrefix().length());
            int index = indexOfFileName(fileName);
            if (index != -1) {
                // Relies on titles being at least as long as fileNames, with the two indexed in
                // parallel.
                title = titles[index];
            }
        }
        return title;
    }

    private int indexOfFileName(String fileName) {
        for (int i = 0; i < fileNames.length; i++) {
            if (fileNames[i].equals(fileName)) {
                return i;
            }
        }
        return -1;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
