/*
 * Carries a hook bait as a sync payload, swapping its links to three boilies between local int ids
 * and sids. The constructor copies the text bait and sid from the model and takes the three boilie
 * sids from the caller. toHookBait takes the matching local int ids back and builds a new model
 * from them.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.HookBait;

public class HookBaitRequest extends SyncableRequest {

    private String otherBait = "";

    private Long firstBoilieSid;

    private Long secondBoilieSid;

    private Long popUpSid;

    public HookBaitRequest(HookBait hookBait, Long firstBoilieSid, Long secondBoilieSid, Long popUpSid) {
        this.otherBait = hookBait.getOtherBait();
        this.sid = hookBait.getSid();
        this.firstBoilieSid = firstBoilieSid;
        this.secondBoilieSid = secondBoilieSid;
        this.popUpSid = popUpSid;
    }

    /**
     * Only the three ids, otherBait and sid are set on the new model. For ids 5, 6 and 9 it links
     * first boilie 5, second boilie 6 and pop-up 9.
     */
    public HookBait toHookBait(int firstBoilieId, int secondBoilieId, int popUpId) {
        HookBait hookBait = new HookBait();
        hookBait.setFirstBoilieId(firstBoilieId);
        hookBait.setSecondBoilieId(secondBoilieId);
        hookBait.setPopUpId(popUpId);
        hookBait.setOtherBait(otherBait);
        hookBait.setSid(sid);
        return hookBait;
    }

    public String getOtherBait() {
        return otherBait;
    }

    public void setOtherBait(String otherBait) {
        this.otherBait = otherBait;
    }

    public Long getFirstBoilieSid() {
        return firstBoilieSid;
    }

    public void setFirstBoilieSid(Long firstBoilieSid) {
        this.firstBoilieSid = firstBoilieSid;
    }

    public Long getSecondBoilieSid() {
        return secondBoilieSid;
    }

    public void setSecondBoilieSid(Long secondBoilieSid) {
        this.secondBoilieSid = secondBoilieSid;
    }

    public Long getPopUpSid() {
        return popUpSid;
    }

    public void setPopUpSid(Long popUpSid) {
        this.popUpSid = popUpSid;
    }

}
