/*
 * Callback that receives the saved image's file Uri string, or null when conversion failed.
 */
package com.zalmevo.carpio.service;

public interface PostURLConversionTask {
    void onUrlConverted(String imageUrl);
}
