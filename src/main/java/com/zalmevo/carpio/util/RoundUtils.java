package com.zalmevo.carpio.util;

public class RoundUtils {

  public static double truncateToCents(double value) {
    // Cuts instead of rounding: 2.349 becomes 2.34. Zero and negatives are returned unchanged.
    // The tiny addend keeps 2.3 (229.99999999999997 cents in binary) at 2.30.
    if (value > 0) {
      value = ((int) (value * 100 + 1e-6));
      value = value / 100;
    }
    return value;
  }
}
