/*
 * Pairs a list of string keys with their localized display texts so either can be looked up from
 * the other.
 */
package com.zalmevo.carpio.filestorage.model;

public interface StringPropertiesList {

    String[] getLocalizedValues();

    String[] getKeys();

    String getKey(int idx);

    String getKeyForValue(String value);

    String getLocalizedValue(String key);

}
