/*
 * Computes summary figures over the list of catches passed in at construction, making a fresh pass
 * over it in each method.
 */
package com.zalmevo.carpio.db.model.statistics;

import com.zalmevo.carpio.db.model.Catch;
import com.zalmevo.carpio.util.RoundUtils;

import java.util.List;

public class CatchStatistics {

    private final List<Catch> catches;

    public CatchStatistics(List<Catch> catches) {
        this.catches = catches;
    }

    public int getCatchCount() {
        int result = 0;
        for (Catch c : catches) {
            result += (c.isMissedCatch() ? 0 : 1);
        }
        return result;
    }

    /**
     * Starts at 0, so an empty list gives 0.
     */
    public double getBiggestWeight() {
        double result = 0;

        for (Catch c : catches) {
            result = c.getWeight() > result ? c.getWeight() : result;
        }

        return RoundUtils.truncateToCents(result);
    }

    public double getTotalWeight() {
        double result = 0;

        // Adds the weight of every catch, missed catches included.
        for (Catch c : catches) {
            result += c.getWeight();
        }

        return RoundUtils.truncateToCents(result);
    }

    /**
     * Divides the total by the count of non-missed catches: catches of 4 kg and 6 kg plus one
     * missed catch of 0 kg give 10 / 2 = 5. With no counted catches it returns 0 rather than
     * dividing by zero.
     */
    public double getAverageWeight() {
        if (getCatchCount() > 0) {
            return RoundUtils.truncateToCents(getTotalWeight() / getCatchCount());
        }

        return 0d;
    }
}
