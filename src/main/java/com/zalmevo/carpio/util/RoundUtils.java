package com.zalmevo.carpio.util;

public class RoundUtils {

  public static double truncateToCents(double value) {
    // Cuts instead of rounding: 2.349 becomes 2.34. Zero and negatives are returned unchanged.
    if (value > 0) {
      value = ((int) (value * 100));
      value = value / 100;
    }
    return value;
  }
}
