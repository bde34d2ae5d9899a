/*
 * Maps a region name to a weight unit label: "eu" gives the localized kg string, "uk" gives "lbs"
 * unchanged, and any other or null region falls back to kg.
 */
package com.zalmevo.carpio.util;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;

import java.util.HashMap;
import java.util.Map;

public class UnitSystemUtils {

  private static String[] unitSystems = new String[]{"eu", "uk"};
  private static String[] unitNames = new String[]{"kg", "lbs"};
  private static Map<String, String> unitByRegion = new HashMap<>();

  static {
    // Relies on both arrays having the same length and matching order.
    for (int i = 0; i < unitSystems.length; i++) {
      unitByRegion.put(unitSystems[i], unitNames[i]);
    }
  }

  public static String getUnitLabel(String regionName) {
    String unit = getUnitForRegion(regionName);
    if ("kg".equals(unit)) {
      unit = CarpIOApplication.getInstance().getString(R.string.unit_kg);
    }
    return unit;
  }

  private static String getUnitForRegion(String regionName) {
    String unit = unitByRegion.get(regionName);
    if (unit == null) {
      unit = unitNames[0];
    }
    return unit;
  }

}
