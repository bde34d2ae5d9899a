/*
 * Maps a local Boilies record to and from the form used for sync. Related manufacturer and boilie
 * type records travel as server sids. toBoilies instead takes local integer ids that the caller
 * has already resolved. The inherited sync fields (sid, actionPerformed, actionDate) are copied in
 * both directions.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.Boilies;

import java.util.Date;

public class BoiliesRequest extends SyncableRequest{
	
	private int size;
	private String name;
	/**
	 * The only constructor replaces this grey default and the isPopUp default with the model's
	 * values, even a null colour.
	 */
	private String color = "#808080";
	private boolean isPopUp = false;
	private Long manufacturerSid;
	private Long boiliesTypeSid;
	
	/**
	 * The caller must look up the manufacturer's and type's sids beforehand; they are stored as
	 * given, null included.
	 */
	public BoiliesRequest(Boilies b,Long manufacturerSid,Long boiliesTypeSid){
		this.size = b.getSize();
		this.name = b.getName();
		this.color = b.getColor();
		this.isPopUp = b.isPopUp();
		this.sid = b.getSid();
		this.actionPerformed = b.getActionPerformed();
		this.actionDate = b.getActionDate();
		this.manufacturerSid = manufacturerSid;
		this.boiliesTypeSid = boiliesTypeSid;
	}
	
	/**
	 * Builds a new model whose links use the local ids passed in. The manufacturerSid and
	 * boiliesTypeSid held here are not copied into it.
	 */
	public Boilies toBoilies(int manufacturerId,int boilieTypeId){
		Boilies b = new Boilies(size, name);
		b.setColor(color);
		b.setPopUp(isPopUp);
		b.setSid(sid);
		b.setIdManufacturer(manufacturerId);
		b.setIdBoiliesType(boilieTypeId);
		b.setActionDate(actionDate);
		b.setActionPerformed(actionPerformed);
		return b;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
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
		return isPopUp;
	}

	public void setIsPopUp(boolean isPopUp) {
		this.isPopUp = isPopUp;
	}

	public Long getManufacturerSid() {
		return manufacturerSid;
	}

	public void setManufacturerSid(Long manufacturerSid) {
		this.manufacturerSid = manufacturerSid;
	}

	public Long getBoiliesTypeSid() {
		return boiliesTypeSid;
	}

	public void setBoiliesTypeSid(Long boiliesTypeSid) {
		this.boiliesTypeSid = boiliesTypeSid;
	}

	/**
	 * These overrides just read and write the protected fields inherited from SyncableRequest.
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
