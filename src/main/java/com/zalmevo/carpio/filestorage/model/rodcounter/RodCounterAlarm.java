/*
 * Presents one RodCounter's settings for an alarm: its duration split into hours and minutes, a
 * one-based counter number, and a ringtone title for the URI kept in the counter's label. The
 * title comes from the selected audio theme when the label is one of its sounds, and otherwise is
 * resolved from the URI itself.
 */
package com.zalmevo.carpio.filestorage.model.rodcounter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalmevo.carpio.filestorage.model.AudioThemes;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

public class RodCounterAlarm {
    private RodCounter counter;


    public RodCounterAlarm(RodCounter counter) {
        this.counter = counter;
    }

    /**
     * For example, 135 minutes gives 2 hours here and 15 from getMinutes.
     */
    public int getHours() {
        return counter.getDuration() / 60;
    }

    public int getMinutes() {
        return counter.getDuration() % 60;
    }

    public int getCounterNumber() {
        return counter.getIndex() + 1;
    }

    public int getDurationMinutes() {
        return counter.getDuration();
    }

    public String getRingtoneTitle(ContentResolver resolver) {
        AudioTheme theme = AudioThemes.findTheme(GlobalSettings.getInstance().getSelectedAudioTheme());
        String ret = theme.getTitleForUri(counter.getLabel());

        if (ret == null) {
            ret = resolveTitle(counter.getLabel(), resolver);
        }
        return ret;
    }

    private String resolveTitle(String uriString, ContentResolver resolver) {
        String title = null;
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();

        // A file URI uses its last path segment as the title; a content URI queries MediaStore for
        // the TITLE column of the first row; any other scheme yields null.
        if (scheme.equals("file")) {
            title = uri.getLastPathSegment();
        } else if (scheme.equals("content")) {
            String[] cols = new String[]{MediaStore.Audio.AudioColumns.TITLE};
            Cursor cursor = resolver.query(uri, cols, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.getCount() != 0) {
                        int col_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE);
                        cursor.moveToFirst();
                        title = cursor.getString(col_index);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if the column lookup
                    // throws.
                    cursor.close();
                }
            }
        }
        return title;
    }

}
