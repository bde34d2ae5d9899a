/*
 * Does the same round trip for a manufacturer. The name and the inherited sync fields go into the
 * request, and toManufacturer puts them back into a new Manufacturer.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.Manufacturer;

public class ManufacturerRequest extends SyncableRequest {

    private String name;

    public ManufacturerRequest(Manufacturer manufacturer) {
        this.name = manufacturer.getName();
        this.sid = manufacturer.getSid();
        this.actionPerformed = manufacturer.getActionPerformed();
        this.actionDate = manufacturer.getActionDate();
    }

    public Manufacturer toManufacturer() {
        // The name goes through the constructor, and the sync fields through setters.
        Manufacturer manufacturer = new Manufacturer(name);
        manufacturer.setSid(sid);
        manufacturer.setActionPerformed(actionPerformed);
        manufacturer.setActionDate(actionDate);
        return manufacturer;
    }
}
