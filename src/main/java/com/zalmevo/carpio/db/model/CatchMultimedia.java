/*
 * Multimedia row tied to a catch by id, whose picture URI is its stored resource URI. The
 * constructor injects a CatchDao from the application component so getCatch can load the owning
 * catch on demand, one query per call.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.CatchDao;

import javax.inject.Inject;

public class CatchMultimedia extends Multimedia implements IEntityWithPicture {

    @DatabaseField
    private int catchId;
    @Inject
    CatchDao catchDao;

    public CatchMultimedia() {
        super();
        // data loading constructor
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    public int getCatchId() {
        return catchId;
    }

    public void setCatchId(int catchId) {
        this.catchId = catchId;
    }

    public Catch getCatch() {
        return catchDao.getById(catchId);
    }

    @Override
    public String getPictureURI() {
        return getResourceURI();
    }
}
