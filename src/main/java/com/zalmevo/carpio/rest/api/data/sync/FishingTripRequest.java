/*
 * Maps a local FishingTrip to and from its sync form. The location goes out as a sid, and
 * toFishingTrip takes the local location id resolved by the caller. Type, description and both
 * dates are copied as they are, along with the inherited sid and action fields. No check orders
 * startDate before endDate.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.FishingTrip;

import java.util.Date;

public class FishingTripRequest extends SyncableRequest{
	
	private String type;
	/**
	 * Both null initialisers are replaced in the constructor by the model's dates, so null here
	 * means the model had none.
	 */
	private Date startDate = null;
	private Date endDate = null;
	private Long locationSid;
	private String description;
	
	/**
	 * locationSid is resolved by the caller and stored unchecked, null included.
	 */
	public FishingTripRequest(FishingTrip f,Long locationSid){
		this.type = f.getType();
		this.startDate = f.getStartDate();
		this.endDate = f.getEndDate();
		this.locationSid = locationSid;
		this.description = f.getDescription();
		this.sid = f.getSid();
		this.actionPerformed = f.getActionPerformed();
		this.actionDate = f.getActionDate();
	}
	
	/**
	 * Fills a new FishingTrip field by field using the given location id. locationSid is not
	 * carried over.
	 */
	public FishingTrip toFishingTrip(int locationId){
		FishingTrip f = new FishingTrip();
		f.setType(type);
		f.setStartDate(startDate);
		f.setEndDate(endDate);
		f.setLocationId(locationId);
		f.setDescription(description);
		f.setSid(sid);
		f.setActionDate(actionDate);
		f.setActionPerformed(actionPerformed);
		return f;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Long getLocationSid() {
		return locationSid;
	}

	public void setLocationSid(Long locationSid) {
		this.locationSid = locationSid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
