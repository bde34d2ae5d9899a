/*
 * Places files in a "carpio" folder at the root of external storage. Text is written as bytes,
 * streams are copied in 1024-byte chunks, and the lookup methods only build the File object. Every
 * method first checks that the storage root is writable, yields null when it is not, and creates
 * the folder on demand.
 */
package com.zalmevo.carpio.service;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CarpioFileWriter {


    public static Uri saveToCarpioFolder(String filename, String contents) {
        return saveTextToFolder("carpio", filename, contents);
    }


    /**
     * Returns the File for filename inside the carpio folder without creating the file itself. It
     * returns null when external storage is not writable, so callers must check the result before
     * use.
     */
    public static File getCarpioFile(String filename) {
        File file = null;
        File root = Environment.getExternalStorageDirectory();
        if (root.canWrite()) {
            File dir = new File(root.getAbsolutePath() + "/carpio");
            // mkdirs does nothing when the folder already exists, and its result is not checked,
            // so a failure only shows up when the file is opened.
            dir.mkdirs();
            file = new File(dir, filename);
        }
        return file;
    }

    /**
     * Writes contents in the platform default charset. Returns null if storage is not writable or
     * the file cannot be opened, but still returns the Uri when the write itself fails.
     */
    private static Uri saveTextToFolder(String foldername, String filename, String contents) {
        File file = null;
        File root = Environment.getExternalStorageDirectory();
        if (root.canWrite()) {
            File dir = new File(root.getAbsolutePath() + "/" + foldername);
            dir.mkdirs();
            file = new File(dir, filename);
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            try {
                output.write(contents.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A non-null file means storage was writable. For example, folder "carpio" and file
        // "a.txt" give a file Uri ending in /carpio/a.txt.
        return file == null ? null : Uri.fromFile(file);

    }


    /**
     * Copies the stream into the carpio folder and returns its file Uri, or null when storage is
     * not writable. The stream is closed only on the writable path, because only there does
     * copyStream run.
     */
    public static Uri saveStreamToCarpioFolder(String filename, InputStream is) {
        File file = null;
        File root = Environment.getExternalStorageDirectory();
        if (root.canWrite()) {
            String foldername = "carpio";
            File dir = new File(root.getAbsolutePath() + "/" + foldername);
            dir.mkdirs();
            file = new File(dir, filename);
            copyStream(is, file);
        }
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * Copies is into file 1024 bytes at a time until read returns -1, then closes both streams in
     * finally. Any exception during the copy is swallowed, so the caller gets no signal and a
     * partial file may remain.
     */
    public static void copyStream(InputStream is, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] data = new byte[1024];
            int count;
            while ((count = is.read(data)) != -1) {
                fos.write(data, 0, count);
            }
        } catch (Exception e) {
            try {
                is.close();
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } finally {
            try {
                is.close();
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same lookup as getCarpioFile: returns the File in the carpio folder, or null when external
     * storage is not writable.
     */
    public static File getCarpioStorageFile(String filename) {
        File file = null;
        File root = Environment.getExternalStorageDirectory();
        if (root.canWrite()) {
            String carpioStorageDirectory = "carpio";
            File dir = new File(root.getAbsolutePath() + "/" + carpioStorageDirectory);

            dir.mkdirs();
            file = new File(dir, filename);
        }
        return file;
    }
}
