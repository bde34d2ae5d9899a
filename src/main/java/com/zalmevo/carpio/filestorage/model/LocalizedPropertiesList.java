/*
 * Maps a fixed array of string-resource names to their localized text in a given context. A key is
 * resolved through ResourceUtils only after it is found in the array. The reverse lookup compares
 * each key's localized text with the given value.
 */
package com.zalmevo.carpio.filestorage.model;

import android.content.Context;

import com.zalmevo.carpio.gui.util.ResourceUtils;

public class LocalizedPropertiesList implements StringPropertiesList {

    private String[] keys;

    private Context context;

    /**
     * Three trip-type keys, listed in display order.
     */
    public static LocalizedPropertiesList createTripTypeList(Context context) {
        return new LocalizedPropertiesList(new String[]{
                "fishing_trips_for_fun",
                "fishing_trips_training",
                "fishing_trips_custom",
        }, context);
    }

    public LocalizedPropertiesList(String[] keys, Context context) {
        // The array is kept as passed rather than copied, so later changes to it show through
        // every method, including getKeys.
        this.keys = keys;
        this.context = context;
    }

    @Override
    public String[] getLocalizedValues() {
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = getLocalizedValue(keys[i]);
        }
        return values;
    }

    @Override
    public String getKey(int idx) {
        // Throws ArrayIndexOutOfBoundsException for any index outside 0 to keys.length - 1.
        return keys[idx];
    }

    @Override
    public String getKeyForValue(String value) {
        // The first key whose localized text equals the value wins, so two keys with the same text
        // always map to the earlier one. No match throws IllegalArgumentException.
        for (String key : keys) {
            if (getLocalizedValue(key).equals(value)) {
                return key;
            }
        }
        throw new IllegalArgumentException("No key for value: " + value);
    }

    @Override
    public String getLocalizedValue(String key) {
        // Returns null for a key that is not in the list, without looking up any resource.
        return containsKey(key) ? ResourceUtils.getStringByName(key, context) : null;
    }

    @Override
    public String[] getKeys() {
        return keys;
    }

    private boolean containsKey(String key) {
        boolean retVal = false;
        for (String iterKey : keys) {
            if (iterKey.equals(key)) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }
}
