/*
 * Maps a local FishingTripNote to and from its sync form. The parent trip goes out as a sid and
 * comes back as a local id. The note text and date are copied as they are, along with the
 * inherited sid and action fields.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.FishingTripNote;

import java.util.Date;

public class FishingTripNoteRequest extends SyncableRequest{
	
	private String note;
	/**
	 * The constructor always overwrites this null initialiser with f.getDate(), which may itself
	 * be null.
	 */
	private Date date = null;
	private Long fishingTripSid;
	
	
	public FishingTripNoteRequest(FishingTripNote f,Long fishingTripSid){
		this.note = f.getNote();
		this.date = f.getDate();
		this.sid = f.getSid();
		this.fishingTripSid = fishingTripSid;
		this.actionDate= f.getActionDate();
		this.actionPerformed = f.getActionPerformed();
	}
	
	/**
	 * Creates a new note with the given local trip id. fishingTripSid stays on this request and is
	 * not copied into the model.
	 */
	public FishingTripNote toFishingTripNote(int fishingTripId){
		FishingTripNote f = new FishingTripNote();
		f.setFishingTripId(fishingTripId);
		f.setNote(note);
		f.setDate(date);
		f.setSid(sid);
		f.setActionPerformed(actionPerformed);
		f.setActionDate(actionDate);
		return f;
	}

	public Long getFishingTripSid() {
		return fishingTripSid;
	}

	public void setFishingTripSid(Long fishingTripSid) {
		this.fishingTripSid = fishingTripSid;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

}
