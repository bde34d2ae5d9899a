/*
 * Maps a local BoiliesType record to and from its sync form. The owning manufacturer goes out as a
 * sid and comes back as a local id supplied by the caller. sizes stays a single String in both
 * directions, with no parsing. The inherited sid, actionPerformed and actionDate are copied each
 * way.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.BoiliesType;

import java.util.Date;

public class BoiliesTypeRequest extends SyncableRequest{
	
	private String sizes;
	private String name;
	/**
	 * The constructor always overwrites this default colour with bt.getColor(), so it only stands
	 * for a request changed later through the setters.
	 */
	private String color = "#CC441E";
	private boolean popUp = false;
	private Long manufacturerSid; 
	
	/**
	 * manufacturerSid comes from the caller, not from bt, because the model holds a local
	 * manufacturer reference.
	 */
	public BoiliesTypeRequest(BoiliesType bt, Long manufacturerSid){
		this.sizes = bt.getSizes();
		this.name = bt.getName();
		this.color = bt.getColor();
		this.popUp = bt.isPopUp();
		this.sid = bt.getSid();
		this.manufacturerSid = manufacturerSid;
		this.actionPerformed = bt.getActionPerformed();
		this.actionDate = bt.getActionDate();
	}
	
	/**
	 * name and popUp go through the BoiliesType constructor, and the remaining fields are set
	 * afterwards. manufacturerSid is not used here.
	 */
	public BoiliesType toBoiliesType(int manufacturerId){
		BoiliesType bt = new BoiliesType(manufacturerId, this.name, this.popUp);
		bt.setSizes(sizes);
		bt.setColor(color);
		bt.setSid(sid);
		bt.setActionPerformed(actionPerformed);
		bt.setActionDate(actionDate);
		return bt;
	}

	public String getSizes() {
		return sizes;
	}

	public void setSizes(String sizes) {
		this.sizes = sizes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean isPopUp() {
		return popUp;
	}

	public void setPopUp(boolean popUp) {
		this.popUp = popUp;
	}

	public Long getManufacturerSid() {
		return manufacturerSid;
	}

	public void setManufacturerSid(Long manufacturerSid) {
		this.manufacturerSid = manufacturerSid;
	}

	/**
	 * These overrides only expose the inherited protected fields.
	 */
	@Override
	public String getActionPerformed() {
		return actionPerformed;
	}

	@Override
	public void setActionPerformed(String actionPerformed) {
		this.actionPerformed = actionPerformed;
	}

	@Override
	public Date getActionDate() {
		return actionDate;
	}

	@Override
	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

}
