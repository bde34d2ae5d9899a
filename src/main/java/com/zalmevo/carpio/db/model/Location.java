/*
 * Stores a named location that can be synced, with a formatted name for display.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.util.StringUtils;

public class Location extends Syncable implements INamedEntity {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;

    Location() {
        // data loading constructor
    }

    public Location(String name) {
        // Goes through setName so a freshly made location is already marked modified.
        setName(name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        setModified();
    }

    @Override
    public String getNameFormatted() {
        // Display text comes from StringUtils.format, while getName returns the stored value
        // unchanged.
        return StringUtils.format(name);
    }
}
