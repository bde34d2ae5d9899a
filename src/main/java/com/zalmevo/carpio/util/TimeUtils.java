package com.zalmevo.carpio.util;

public final class TimeUtils {

  public static long truncateToSeconds(long milliseconds) {
    // Integer division drops the millisecond part: 1999 becomes 1000, and -1500 becomes -1000.
    return milliseconds / 1000 * 1000;
  }

  public static long minutesToMillis(int minutes) {
    // The product is computed in int, then widened: 5 gives 300000.
    return minutes * 60 * 1000;
  }

  public static String twoDigits(int number) {
    // Only non-negative single digits are padded: 7 gives "07", 12 gives "12", and -3 gives "-3".
    String prefix = number < 10 ? "0" : "";
    return prefix + number;
  }

  public static String hourRange(int hour) {
    // There is no wrap at midnight: 23 gives "23 - 24".
    return twoDigits(hour) + " - " + twoDigits(hour + 1);
  }

  public static String formatMinutes(int minutes, String hour, String hours) {
    int hourPart = minutes / 60;
    int minutePart = minutes % 60;

    // With 60 minutes the result is "1 hour"; 45 gives "45 min", 90 gives "1 hour 30 m", 150 gives
    // "2 hours 30 m", and 0 gives "0 hours".
    String hourPostFix = hourPart == 1 ? hour : hours;

    if (minutePart == 0) {
      return hourPart + " " + hourPostFix;
    } else if (hourPart == 0) {
      return minutePart + " min";
    } else if (hourPart == 1) {
      return hourPart + " " + hour + " " + minutePart + " m";
    } else {
      return hourPart + " " + hours + " " + minutePart + " m";
    }
  }

  /**
   * Formats a time in milliseconds to the format &lt;hours&gt;:&lt;minutes&gt;:&lt;seconds&gt;
   * (example: 2:05:09), while hours may be any positive one-digit or two-digit
   * number and minutes and seconds are always two-digit numbers.
   *
   * @param milliseconds The time to be formatted (in milliseconds).
   * @return The formatted time.
   */
  public static String formatHoursMinutesSeconds(long milliseconds) {
    // 7,509,000 ms is 7509 s, which is 125 min 9 s, which is 2 h 5 min, so "2:05:09". Hours are
    // not capped.
    long seconds = milliseconds / 1000;
    long minutes = seconds / 60;
    seconds = seconds % 60;
    long hours = minutes / 60;
    minutes = minutes % 60;
    String s = "" + hours;
    s += ":";
    if (minutes < 10) {
      s += "0";
    }
    s += minutes;
    s += ":";
    if (seconds < 10) {
      s += "0";
    }
    s += seconds;
    return s;
  }

  /**
   * Formats the seconds part of a time in milliseconds to the format :&lt;seconds&gt;
   * (example: :09), while seconds are always two-digit numbers.
   *
   * @param milliseconds The time to be formatted (in milliseconds).
   * @return The formatted seconds.
   */
  public static String formatSecondsPadded(long milliseconds) {
    long totalSeconds = milliseconds / 1000;
    // Only the seconds within the current minute are kept: 65,000 ms gives ":05".
    long seconds = totalSeconds % 60;

    String s = ":";
    if (seconds < 10) {
      s += "0";
    }
    s += seconds;

    return s;
  }

  /**
   * Formats a time in milliseconds to the format &lt;hours&gt;:&lt;minutes&gt;
   * (example: 2:05), while hours may be any positive one-digit or two-digit
   * number and minutes are always two-digit numbers.
   *
   * @param milliseconds The time to be formatted (in milliseconds).
   * @return The formatted time.
   */
  public static String formatHoursMinutes(long milliseconds) {
    // Leftover seconds are dropped, not rounded: 179,999 ms gives "0:02".
    long totalSeconds = milliseconds / 1000;
    long totalMinutes = totalSeconds / 60;
    long hours = totalMinutes / 60;
    long minutes = totalMinutes % 60;

    String s = "" + hours;
    s += ":";
    if (minutes < 10) {
      s += "0";
    }
    s += minutes;

    return s;
  }

}
