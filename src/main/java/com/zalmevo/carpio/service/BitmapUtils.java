/*
 * Writes a bitmap to a file as a JPEG and logs any I/O error instead of throwing it.
 */
package com.zalmevo.carpio.service;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class BitmapUtils {

    public static void saveAsJpeg(Bitmap bitmap, File file) {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (IOException e) {
            Timber.e("Failed to convert image to JPEG", e);
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                Timber.e("Failed to close output stream", e);
            }
        }
    }
}
