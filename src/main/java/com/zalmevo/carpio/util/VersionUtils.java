package com.zalmevo.carpio.util;

import android.os.Build;

/**
 * Provides utility methods to check os-version dependent stuff
 */
public class VersionUtils {

  /**
   * Indicates if the execution is on an os which version is above the given one.
   *
   * @param defaultRelease Param contains the value of the existing version is condition for the method.
   * @return true if the current os version is above the default one.
   */
  public static boolean isSdkAbove(int defaultRelease) {
    // The comparison is strictly greater, so on JELLY_BEAN_MR2 itself isAboveJellyBeanMr2 returns
    // false.
    return Build.VERSION.SDK_INT > defaultRelease;
  }

  /**
   * Indicates if the execution is on an os which version is above Jelly Bean MR2.
   *
   * @return true if the current os version is above Jelly Bean MR2.
   */
  public static boolean isAboveJellyBeanMr2() {
    return isSdkAbove(Build.VERSION_CODES.JELLY_BEAN_MR2);
  }

}
