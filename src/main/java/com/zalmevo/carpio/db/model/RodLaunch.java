/*
 * Persists one rod cast as an ORMLite row: which rod, when it went out and, once known, when it
 * came back. The generated id, rod number and two dates map straight to columns, and getDate
 * exposes the launch date so code working on dated activities can place a launch in time.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;
import com.zalmevo.carpio.util.DateUtils;

import java.util.Date;

public class RodLaunch implements IDatedActivity {

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField
    private int rodNumber;

    @DatabaseField
    protected Date launchDate;

    @DatabaseField
    protected Date retrieveDate;

    /**
     * ORMLite builds rows through a no-argument constructor; keeping it package-private keeps it
     * off the public API.
     */
    RodLaunch() {
    }

    /**
     * The retrieve date stays null until set, and toString leaves it out while it is null.
     */
    public RodLaunch(int rodNumber, Date launchDate) {
        this.rodNumber = rodNumber;
        this.launchDate = launchDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(Date launchDate) {
        this.launchDate = launchDate;
    }

    public Date getRetrieveDate() {
        return retrieveDate;
    }

    public void setRetrieveDate(Date retrieveDate) {
        this.retrieveDate = retrieveDate;
    }

    public int getRodNumber() {
        return rodNumber;
    }

    public void setRodNumber(int rodNumber) {
        this.rodNumber = rodNumber;
    }

    /**
     * The activity date is the launch time, not the retrieve time.
     */
    @Override
    public Date getDate() {
        return launchDate;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id=").append(id);
        sb.append(", ").append("rodNumber=").append(rodNumber);
        sb.append(", ").append("launchDate=").append(DateUtils.formatMediumDateTime(launchDate));
        if (retrieveDate != null) {
            sb.append(", ").append("retrieveDate=").append(DateUtils.formatMediumDateTime(retrieveDate));
        }
        return sb.toString();
    }
}
