/*
 * Stores profile and downloaded images as JPEG files in the carpio storage folder. Downloads go
 * through Picasso and are scaled so the longer side is at most 1200 pixels, then saved under a
 * timestamped name. convertUrlAsync runs that work on an AsyncTask and hands the resulting file
 * Uri string, or null on any error, to a PostURLConversionTask on the main thread.
 */
package com.zalmevo.carpio.service;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class CarpioImageWriter {

    /**
     * The fixed name means saveProfilePicture overwrites the previous picture. The result is null
     * when storage is not writable.
     */
    public static File getProfilePictureFile() {
        return CarpioFileWriter.getCarpioStorageFile("carpio_profile_picture.jpg");
    }

    public static void deleteProfilePicture() {
        Timber.d("Deleting profile picture");
        File file = getProfilePictureFile();
        if (file != null) {
            file.delete();
        }
    }

    public static void saveProfilePicture(InputStream is) {
        CarpioFileWriter.saveStreamToCarpioFolder("carpio_profile_picture.jpg", is);
    }

    /**
     * Unlike saveProfilePicture, this writes to a new timestamped file and returns its file Uri
     * string.
     */
    public static String saveProfilePictureFromStream(InputStream is) {
        File file = newImageFile();
        CarpioFileWriter.copyStream(is, file);
        return Uri.fromFile(file).toString();
    }


    public static File downloadAndSaveImage(String url, Picasso picasso) throws IOException {
        Bitmap bitmap = loadScaledBitmap(url, picasso, 1200);
        File file = newImageFile();
        BitmapUtils.saveAsJpeg(bitmap, file);
        return file;
    }


    public static void convertUrlAsync(final String url, final Picasso picasso,
                                       final PostURLConversionTask task) {
        try {
            new AsyncTask<Void, Void, String>() {

                @Override
                protected String doInBackground(Void... params) {
                    // Stays null if downloading, scaling or saving throws, and that null is what
                    // the callback receives.
                    String filePath = null;
                    try {
                        filePath = Uri.fromFile(downloadAndSaveImage(url, picasso)).toString();
                    } catch (Exception e) {
                        //ignore
                    }
                    return filePath;
                }

                @Override
                protected void onPostExecute(String imageUrl) {
                    task.onUrlConverted(imageUrl);
                }

            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the file with the current epoch milliseconds, as carpio-<millis>.jpg, so two calls in
     * the same millisecond share a name. The result is null when storage is not writable.
     */
    private static File newImageFile() {
        return CarpioFileWriter.getCarpioFile("carpio-" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Loads the full image once to read its size, then reloads it resized only when the longer
     * side exceeds maxPixels. Passing 0 for the other side lets Picasso keep the aspect ratio.
     * With maxPixels 1200, an 800x2400 portrait becomes 400x1200 and a 3000x2000 landscape becomes
     * 1200x800. If decoding runs out of memory, it falls back to a width-capped load.
     */
    private static Bitmap loadScaledBitmap(String url, Picasso picasso, final int maxPixels)
            throws IOException {
        Bitmap bitmap;
        try {
            bitmap = picasso.load(url).get();
            int h = bitmap.getHeight();
            int w = bitmap.getWidth();
            if (w < h) { //portrait
                if (h > maxPixels) {
                    bitmap = picasso.load(url).resize(0, maxPixels).get();
                }
            } else { // landscape or square
                if (w > maxPixels) {
                    bitmap = picasso.load(url).resize(maxPixels, 0).get();
                }
            }
        } catch (OutOfMemoryError e) {
            bitmap = picasso.load(url).resize(maxPixels, 0).get();
        }
        return bitmap;
    }
}
