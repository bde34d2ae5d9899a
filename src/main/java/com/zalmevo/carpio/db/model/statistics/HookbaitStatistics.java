/*
 * Counts catches per hook bait base name and returns them in a TreeMap ordered by a
 * MapValueComparator built over those counts.
 */
package com.zalmevo.carpio.db.model.statistics;

import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.util.MapValueComparator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HookbaitStatistics {

    private final List<Catch> catches;

    public HookbaitStatistics(List<Catch> catches) {
        this.catches = catches;
    }

    public TreeMap<String, Integer> getOrderedCatchesPerHookbait() {
        Map<String, Integer> rawHookbaits = getRawCatchesPerHookbait();
        MapValueComparator comparator =  new MapValueComparator(rawHookbaits);
        TreeMap<String, Integer> result = new TreeMap<String, Integer>(comparator);
        result.putAll(rawHookbaits);
        return result;
    }

    private Map<String, Integer> getRawCatchesPerHookbait() {
        // LinkedHashMap keeps keys in first-seen order.
        Map<String, Integer> result = new LinkedHashMap<String, Integer>();

        for (Catch catchItem : catches) {
            HookBait hb = catchItem.getHookBait();
            // Catches with no bait are grouped under "?": catches using baits A, A and none give
            // {A=2, ?=1}.
            String hookName = hb != null ? hb.getBaseName() : "?";

            if (result.containsKey(hookName)) {
                Integer catchCount = result.get(hookName);
                // Unboxes the stored count, adds one and stores the result as a new Integer.
                result.put(hookName, ++catchCount);
            } else {
                result.put(hookName, 1);
            }
        }

        return result;
    }
}
