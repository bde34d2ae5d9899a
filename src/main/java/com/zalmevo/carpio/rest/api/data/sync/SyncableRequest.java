/*
 * Base for the sync request objects, holding the server id, action date and action text that
 * requests copy to and from their models.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import java.util.Date;

public class SyncableRequest {

    /**
     * As a primitive, it reads 0 when never assigned.
     */
    protected long sid;
    protected Date actionDate;
    protected String actionPerformed;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }

    public String getActionPerformed() {
        return actionPerformed;
    }

    public void setActionPerformed(String actionPerformed) {
        this.actionPerformed = actionPerformed;
    }
}
