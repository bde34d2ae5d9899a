package com.zalmevo.carpio.rest.api.data;

/**
 * Server answer to a create, update or delete call. sid is the server id of the entity.
 */
public class OpStatusResponse {

    private long sid;

    public long getSid() {
        return sid;
    }
}
