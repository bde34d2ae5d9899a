/*
 * Ranks keys by the Integer count the given map holds for each, higher counts first.
 */
package com.zalmevo.carpio.util;

import java.util.Comparator;
import java.util.Map;

public class MapValueComparator<T> implements Comparator<T> {

  Map<T, Integer> counts;

  public MapValueComparator(Map<T, Integer> counts) {
    this.counts = counts;
  }

  @Override
  public int compare(T a, T b) {
    // A key missing from the map unboxes null here and throws.
    if (counts.get(a) >= counts.get(b)) {
      return -1;
    } else {
      return 1;
    } // descending by value, never returns 0
  }
}
