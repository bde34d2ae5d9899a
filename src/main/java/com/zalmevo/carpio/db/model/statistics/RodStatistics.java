/*
 * Computes per-rod totals over a list of catches, matching each catch's rod id against the given
 * rod.
 */
package com.zalmevo.carpio.db.model.statistics;

import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.util.RoundUtils;

import java.util.List;

public class RodStatistics {

    private final List<Catch> catches;

    public RodStatistics(List<Catch> catches) {
        this.catches = catches;
    }

    /**
     * A rod with no matching catches gives 0.
     */
    public int getCatchesForRod(int rod) {
        int result = 0;

        for (Catch c : catches) {
            if (c.getRodId() == rod && !c.isMissedCatch()) {
                result++;
            }
        }

        return result;
    }

    /**
     * Unlike getCatchesForRod, this adds the weight of missed catches on the rod as well.
     */
    public double getKgForRod(int rod) {
        double result = 0;

        for (Catch c : catches) {
            result += ((c.getRodId() == rod) ? c.getWeight() : 0);
        }

        return RoundUtils.truncateToCents(result);
    }
}
