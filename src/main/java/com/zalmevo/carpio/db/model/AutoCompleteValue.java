package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.util.StringUtils;

/**
 * A typed-in value offered again as a suggestion; type tells which input it belongs to.
 */
public class AutoCompleteValue extends Syncable implements INamedEntity {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int type;

    AutoCompleteValue() {
        // data loading constructor
    }

    public AutoCompleteValue(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getNameFormatted() {
        return StringUtils.format(name);
    }
}
