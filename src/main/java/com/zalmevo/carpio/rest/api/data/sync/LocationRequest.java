/*
 * Converts a Location model to a sync payload and back, carrying its name, sid and last action and
 * no other fields.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.Location;

public class LocationRequest extends SyncableRequest {

    private String name;

    public LocationRequest(Location location) {
        this.name = location.getName();
        this.sid = location.getSid();
        this.actionPerformed = location.getActionPerformed();
        this.actionDate = location.getActionDate();
    }

    /**
     * Creates the Location from the name through its constructor, then restores sid,
     * actionPerformed and actionDate through setters.
     */
    public Location toLocation() {
        Location location = new Location(this.getName());
        location.setSid(this.getSid());
        location.setActionPerformed(this.getActionPerformed());
        location.setActionDate(this.getActionDate());
        return location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
