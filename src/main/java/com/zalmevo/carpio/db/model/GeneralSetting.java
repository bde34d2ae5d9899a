/*
 * Stores one synced key/value setting; its setters change fields without calling setModified.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * One synced key/value setting.
 */
public class GeneralSetting extends Syncable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String key;
    @DatabaseField
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
