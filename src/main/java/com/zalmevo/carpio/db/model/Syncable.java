/*
 * Tracks pending sync work for a stored row: a server id (sid), an action marker and the time the
 * marker was set. Subclasses call setModified from their setters, and the constants name the
 * marker columns and values for queries on those fields.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class Syncable {

    public static final String ACTION_DATE_COLUMN_NAME = "actionDate";

    public static final String ACTION_PERFORMED_COLUMN_NAME = "actionPerformed";

    public static final String DELETED = "DELETED";

    public static final String MODIFIED = "MODIFIED";

    @DatabaseField
    private long sid;

    @DatabaseField
    private String actionPerformed;

    @DatabaseField
    private Date actionDate = null;

    /**
     * A row with sid 0 is left unmarked, so edits made before it has a server id record nothing;
     * setDeleted has no such check.
     */
    public void setModified() {
        if (sid != 0) {
            setActionPerformed(MODIFIED);
            setActionDate(new Date());
        }
    }

    public void setDeleted() {
        setActionPerformed(DELETED);
        setActionDate(new Date());
    }

    public void clearDeleted() {
        setActionDate(null);
        setActionPerformed(null);
    }

    /**
     * Clears both fields, the same as clearDeleted, so it also drops a DELETED marker.
     */
    public void clearModified() {
        setActionDate(null);
        setActionPerformed(null);
    }

    /**
     * Calling equals on the constant makes a null marker read as false.
     */
    public boolean isModified() {
        return (MODIFIED.equals(actionPerformed));
    }

    public boolean isDeleted() {
        return (DELETED.equals(actionPerformed));
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getActionPerformed() {
        return actionPerformed;
    }

    public void setActionPerformed(String actionPerformed) {
        this.actionPerformed = actionPerformed;
    }

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }
}
