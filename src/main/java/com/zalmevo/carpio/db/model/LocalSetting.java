package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * One key/value setting kept on this device only; a key may have several rows.
 */
public class LocalSetting {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String key;
    @DatabaseField
    private String value;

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
