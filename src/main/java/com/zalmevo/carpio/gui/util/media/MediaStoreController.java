/*
 * Queries the device's external image MediaStore through a CursorLoader and returns the content
 * URI of the last image row. The cursor is closed on both paths that find a cursor.
 */
package com.zalmevo.carpio.gui.util.media;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.zalmevo.carpio.CarpIOApplication;

public class MediaStoreController {
	
    private static Cursor queryCursor(Uri uri, String[] projection) {
        final CursorLoader cursorLoader = new CursorLoader(CarpIOApplication.getInstance().getApplicationContext(), uri, projection, null, null, null);
        // loadInBackground runs the query on the calling thread and returns its cursor directly.
        return cursorLoader.loadInBackground();
    }
     
    private static void closeCursor(Cursor cursor) {
        if (cursor != null && cursor.isClosed() == false) {
        	cursor.close();
        }
    }
	
	public static Uri getLastImageUri(String key) {
		final String[] imageColumns = {MediaStore.Images.Media._ID};
		final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		final Cursor cursor = queryCursor(uri, imageColumns);
		if (cursor != null) {
			// The projection only holds _ID, so any other key gives -1 and the method returns
			// null.
			final int id = cursor.getColumnIndex(key);
			cursor.moveToLast();
			if (id != -1) {
				final String lastId = cursor.getString(id);
				closeCursor(cursor);
				// The row's id is appended to the external images URI, giving a content URI for
				// that single image.
				return Uri.parse(uri + "/" + lastId);
			} else {
				closeCursor(cursor);
			}
		}
		return null;
	}
}
