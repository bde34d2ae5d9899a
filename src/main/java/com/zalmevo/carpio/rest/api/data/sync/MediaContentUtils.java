/*
 * Downloads a media item by hash from the server's media/content endpoint, then either saves it
 * through CarpioImageWriter or copies it into a given file. Both methods disconnect in a finally
 * block and turn any exception into a log entry instead of throwing.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.ServiceDaggerModule;
import com.zalmevo.carpio.service.CarpioFileWriter;
import com.zalmevo.carpio.service.CarpioImageWriter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class MediaContentUtils {

    public static String pullMediaContent(String mediaHash) {
        try {
            URL url = new URL(ServiceDaggerModule.serverUrl() + "media/content?mediaHash=" + mediaHash);
            Timber.e("XXXXXXXXXXXXXX Downloading image!!! XXXXXX ");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                Timber.e("XXXXXXXXXXXXXX Image obtained!!! XXXXXX ");
                // The return value is computed before the finally block runs, so the writer
                // consumes the stream before disconnect; the method returns the writer's result.
                return CarpioImageWriter.saveProfilePictureFromStream(in);

            } finally {
                urlConnection.disconnect();
            }

        } catch (Exception e) {
            // Catches everything, including a malformed URL and the IOException that
            // getInputStream raises on an HTTP error status, so callers get null on any failure.
            Timber.e(e, "Cannot download content. MediaHash: %s", mediaHash);
            return null;
        }
    }

    public static void pullMediaContentIntoSpecificFile(String mediaHash, File targetFile) {
        try {
            URL url = new URL(ServiceDaggerModule.serverUrl() + "media/content?mediaHash=" + mediaHash);
            Timber.e("XXXXXXXXXXXXXX Downloading image!!! XXXXXX ");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                Timber.e("XXXXXXXXXXXXXX Image obtained!!! XXXXXX ");
                CarpioFileWriter.copyStream(in, targetFile);
            } finally {
                urlConnection.disconnect();
            }

        } catch (Exception e) {
            // Failure is only logged, so the caller gets no return value or exception to signal
            // it.
            Timber.e(e, "Cannot download content. MediaHash: %s", mediaHash);
        }
    }

}
