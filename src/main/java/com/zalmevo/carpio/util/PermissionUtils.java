/*
 * Checks and requests Android runtime permissions through the support library: callers narrow a
 * wanted set down to those still missing and applicable, request them with an Activity and request
 * code, then test the grant results handed back.
 */
package com.zalmevo.carpio.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.LinkedList;
import java.util.List;

public class PermissionUtils {

  public static boolean hasPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Returns the given permissions that are not yet granted and apply to the current api level.
   *
   * @param permissions list of permissions passed into the method.
   */
  public static String[] getMissingPermissions(Context context, String... permissions) {
    List<String> missingPermissions = new LinkedList<>();
    for (String permission : permissions) {
      // Kept only when not yet granted and applicable to this API level; READ_EXTERNAL_STORAGE on
      // API 16 or lower is dropped even if ungranted.
      if (!hasPermission(context, permission) && isPermissionApplicable(permission)) {
        missingPermissions.add(permission);
      }
    }
    // Returns an empty array when nothing is missing.
    return missingPermissions.toArray(new String[missingPermissions.size()]);
  }

  private static boolean isPermissionApplicable(String permission) {
    // READ_EXTERNAL_STORAGE is only requested above api level 16
    return VersionUtils.isSdkAbove(Build.VERSION_CODES.JELLY_BEAN) || !permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  public static void requestPermissions(
      Activity activity,
      String[] permissions,
      int requestCode) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }

  public static boolean allGranted(int[] grantResults) {
    boolean isGranted = true;
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        isGranted = false;
        break;
      }
    }
    // An empty results array yields false, so a request that returned no results is not treated as
    // granted; any single denial also gives false.
    return isGranted && (grantResults.length != 0);
  }

}
