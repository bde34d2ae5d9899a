/*
 * Turns a float array into an insertion-ordered map with one zero-valued entry per distinct value.
 */
package com.zalmevo.carpio.gui.util;

import java.util.LinkedHashMap;

public class ArrayUtils {

    public static LinkedHashMap<Float, Float> createFloatKeyMap(float[] array){
        LinkedHashMap<Float, Float> map = new LinkedHashMap<>();
        for (double value : array) {
            Float key = ((float) value);
            // A repeated value keeps its first position.
            if (map.get(key) == null){
                map.put(key, 0F);
            }
        }
        return map;
    }

}
