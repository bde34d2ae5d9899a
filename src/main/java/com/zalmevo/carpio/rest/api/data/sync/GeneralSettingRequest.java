/*
 * Copies a general setting into a sync request and back. Both directions carry the key, the value
 * and the inherited sync fields sid, actionPerformed and actionDate, so a setting survives the
 * round trip with those five fields unchanged.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.GeneralSetting;

public class GeneralSettingRequest extends SyncableRequest {

    private String key;
    private String value;

    /**
     * sid, actionPerformed and actionDate are fields of SyncableRequest.
     */
    public GeneralSettingRequest(GeneralSetting generalSetting) {
        this.key = generalSetting.getKey();
        this.value = generalSetting.getValue();
        this.sid = generalSetting.getSid();
        this.actionPerformed = generalSetting.getActionPerformed();
        this.actionDate = generalSetting.getActionDate();
    }

    /**
     * The inverse of the constructor: builds a new GeneralSetting from the request's five fields.
     */
    public GeneralSetting toGeneralSetting() {
        GeneralSetting generalSetting = new GeneralSetting();
        generalSetting.setKey(key);
        generalSetting.setValue(value);
        generalSetting.setSid(sid);
        generalSetting.setActionPerformed(actionPerformed);
        generalSetting.setActionDate(actionDate);
        return generalSetting;
    }
}
