/*
 * Maps wind directions between an index 0 to 7 and compass degrees in 45-degree steps.
 */
package com.zalmevo.carpio.db.model;

public class WeatherUtils {

    private static double[] degrees = new double[]{0, 45, 90, 135, 180, 225, 270, 315};

    public static double getDegrees(int index) {
        // Any index outside 1 to 7 returns 0, which equals degrees[0], so index 0 still gives 0.
        if (index > 0 && index < degrees.length) {
            return degrees[index];
        }

        return 0;
    }

    /**
     * Needs an exact double match: 90.0 gives 2, while 100.0 gives -1.
     */
    public static int getWindDirectionIndex(double windDirection) {
        for (int i = 0; i < degrees.length; i++) {
            double degree = degrees[i];
            if (windDirection == degree) {
                return i;
            }
        }

        return -1;
    }
}
