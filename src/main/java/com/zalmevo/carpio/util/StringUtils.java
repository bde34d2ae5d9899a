package com.zalmevo.carpio.util;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class StringUtils {

  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }

  public static Pattern getEmailPattern() {
    return Patterns.EMAIL_ADDRESS;
  }

  /**
   * The form names are stored and compared in: surrounding blanks removed. Null stays null.
   */
  public static String normalize(String text) {
    return text == null ? null : text.trim();
  }

  /**
   * Display form: the first letter upper case, e.g. "lake view" gives "Lake view".
   */
  public static String format(String text) {
    if (isEmpty(text)) {
      return text;
    }
    return text.substring(0, 1).toUpperCase() + text.substring(1);
  }

  public static String toStorage(String text) {
    return text == null ? "" : text.trim();
  }

  public static String fromStorage(String text) {
    return text == null ? "" : text;
  }

  /**
   * Longer texts are cut to maxLength characters followed by an ellipsis.
   */
  public static String truncate(String text, int maxLength) {
    if (text == null || text.length() <= maxLength) {
      return text;
    }
    return text.substring(0, maxLength) + "\u2026";
  }

  /**
   * Every character that is not a letter, digit, '.', '-' or '_' becomes '_'.
   */
  public static String sanitizeFileName(String name) {
    return name.replaceAll("[^a-zA-Z0-9._-]", "_");
  }

  /**
   * Sorted ascending, or descending when descending is true.
   */
  public static String[] toArray(Set<String> values, boolean descending) {
    List<String> list = new ArrayList<>(values);
    Collections.sort(list);
    if (descending) {
      Collections.reverse(list);
    }
    return list.toArray(new String[list.size()]);
  }

  public static String[] prefixArray(String[] values, String prefix) {
    String[] result = new String[values.length + 1];
    result[0] = prefix;
    System.arraycopy(values, 0, result, 1, values.length);
    return result;
  }
}
