package com.zalmevo.carpio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalmevo.carpio.CarpIOApplication;

import timber.log.Timber;

/**
 * Helper Class for checking network properties.
 */
public class NetworkUtils {

  /**
   * Checks if a Wifi connection exists.
   *
   * @return {@code true} if a Wifi connection exists, {@code false} otherwise.
   */
  public static boolean isWifiConnected() {
    ConnectivityManager connManager = (ConnectivityManager) CarpIOApplication
        .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    return mWifi != null && mWifi.isConnected();
  }

  /**
   * Checks if we have any kind of network connection.
   *
   * @return {@code true} if a network connection exists, {@code false} otherwise.
   */
  public static boolean isActiveNetworkConnected() {
    // get active network
    ConnectivityManager connManager = (ConnectivityManager) CarpIOApplication
        .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo nwInfo = connManager.getActiveNetworkInfo();
    // A null result means there is no active network. A network that is still connecting also
    // counts, so this can be true before data flows.
    boolean isConnectedOrConnecting = nwInfo != null && nwInfo.isConnectedOrConnecting();
    Timber.i("Active Network Connected: %s", isConnectedOrConnecting);
    return isConnectedOrConnecting;
  }

}
