package com.zalmevo.carpio.util;

import android.annotation.SuppressLint;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

  /**
   * Both formatters use a fixed pattern and the default time zone, and are shared by every caller
   * of this class.
   */
  @SuppressLint("SimpleDateFormat")
  private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
  @SuppressLint("SimpleDateFormat")
  private static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

  public static String formatMediumDate(Date date) {
    // Uses the SHORT style of the default locale, as do the date-time and time variants below.
    return SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(date);
  }

  public static String formatMediumDateTime(Date date) {
    return SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.SHORT)
        .format(date);
  }

  public static String formatMediumTime(Date date) {
    return SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(date);
  }

  public static String formatIsoDate(Date date) {
    return isoDateFormat.format(date);
  }

  /**
   * Format the given date to string using pattern "yyyy".
   */
  public static String formatYear(Date date) {
    return yearFormat.format(date);
  }

  /**
   * Returns the year of the given date.
   */
  public static int getYear(Date date) {
    // Parses the "yyyy" text back to a number, so the year is the one in the default time zone.
    return Integer.parseInt(formatYear(date));
  }

  /**
   * Returns date for first millisecond of first day of year.
   */
  public static Date getYearStart(int year) {
    // Starts from the current instant, so every field below the year must be reset to avoid
    // carrying over today's month or time.
    Calendar yearStart = Calendar.getInstance();
    yearStart.set(Calendar.YEAR, year);
    yearStart.set(Calendar.DAY_OF_YEAR, 1);
    yearStart.set(Calendar.HOUR_OF_DAY, 0);
    yearStart.set(Calendar.MINUTE, 0);
    yearStart.set(Calendar.SECOND, 0);
    yearStart.set(Calendar.MILLISECOND, 0);
    return yearStart.getTime();
  }

  /**
   * Returns date for last second of last day of year.
   */
  public static Date getYearEnd(int year) {
    Calendar yearEnd = Calendar.getInstance();
    yearEnd.set(Calendar.YEAR, year);
    yearEnd.set(Calendar.MONTH, Calendar.DECEMBER);
    yearEnd.set(Calendar.DAY_OF_MONTH, 31);
    yearEnd.set(Calendar.HOUR_OF_DAY, 23);
    yearEnd.set(Calendar.MINUTE, 59);
    yearEnd.set(Calendar.SECOND, 59);
    // Milliseconds are zeroed, so the result is 23:59:59.000 in the default time zone.
    yearEnd.set(Calendar.MILLISECOND, 0);
    return yearEnd.getTime();
  }

  /**
   * Gets the hour of the day from a timestamp.
   *
   * @param timestamp The timestamp.
   * @return The hour (24 hour reference).
   */
  public static int getHourOfDay(Date timestamp) {
    Calendar cal = GregorianCalendar.getInstance();
    cal.setTime(timestamp);
    return cal.get(GregorianCalendar.HOUR_OF_DAY);
  }

  public static Date getMillisBefore(Date before) {
    return new Date(before.getTime() - 1);
  }

  /**
   * Returns {@code "1 day"} for 1 ceil day between start and end millis.
   * Any other number is followed by {@code "days"}, e.g.: {@code "2 days"}.
   */
  public static String formatDayCount(long startMillis, long endMillis) {
    long dayCount = (ceilHoursBetween(startMillis, endMillis) + 23) / 24;
    if (dayCount == 1) {
      // Only a count of exactly 1 takes the singular label; 0 and negatives take the plural.
      return dayCount + " " + CarpIOApplication.getInstance().getResources().getString(R.string.app_day);
    }
    return dayCount + " " + CarpIOApplication.getInstance().getResources().getString(R.string.app_days);

  }

  /**
   * Computes the hour difference between the two timestamps and rounds up if
   * there is a remainder.
   *
   * @param startMillis The first timestamp.
   * @param endMillis   The second timestamp.
   * @return The hour difference, rounded up.
   */
  public static long ceilHoursBetween(long startMillis, long endMillis) {
    // For example, 90 minutes gives 1 full hour plus a 30-minute remainder, so 2; exactly 60
    // minutes gives 1. A negative difference truncates toward zero and never rounds up.
    long difference = endMillis - startMillis;
    long differenceFullHours = millisToHours(difference);
    if (difference - hoursToMillis(differenceFullHours) > 0) {
      return differenceFullHours + 1;
    }
    return differenceFullHours;
  }

  /**
   * Computes the hour difference between the two timestamps.
   *
   * @param start The first timestamp.
   * @param end   The second timestamp.
   * @return The hour difference.
   */
  public static long hoursBetween(Date start, Date end) {
    return ceilHoursBetween(start.getTime(), end.getTime());
  }

  private static long millisToHours(long milliseconds) {
    // 3,600,000 fits in an int; the division itself is done on longs.
    return milliseconds / (1000 * 60 * 60);
  }

  private static long hoursToMillis(long days) {
    return 60L * 60L * 1000L * days;
  }

}
