/*
 * Maps a local Catch record to and from its sync form. The fishing trip and the hook bait are sent
 * as sids and restored from local ids. rodId, weight, type, catch date and the missed flag are
 * copied unchanged. The inherited sid and action fields travel both ways.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.Catch;

import java.util.Date;

public class CatchRequest extends SyncableRequest{
	
	/**
	 * Copied as a plain int in both directions, so unlike the trip and the bait it is never
	 * translated between sid and local id.
	 */
	private int rodId;
	private Date catchDate;
	private double weight;
	private String type;
	private Long hookBaitSid;
	private Long fishingTripSid; 
	private boolean missedCatch;
	
	/**
	 * The sid arguments come in the order hookBait, fishingTrip. toCatch takes its ids in the
	 * reverse order, fishingTrip then hookBait, so a swapped call still compiles with matching
	 * types.
	 */
	public CatchRequest(Catch c,Long hookBaitSid,Long fishingTripSid) {
		this.rodId = c.getRodId();
		this.weight = c.getWeight();
		this.catchDate = c.getCatchDate();
		this.type = c.getType();
		this.fishingTripSid = fishingTripSid;
		this.missedCatch = c.isMissedCatch();
		this.sid = c.getSid();
		this.hookBaitSid = hookBaitSid;
		this.actionPerformed = c.getActionPerformed();
		this.actionDate = c.getActionDate();
	}
	
	/**
	 * Builds a fresh Catch from the trip id, rodId, weight and catchDate, then sets the other
	 * fields. The stored sids are not copied into it.
	 */
	public Catch toCatch(int fishingTripId,int hookBaitId){
		Catch c = new Catch(fishingTripId,rodId, weight, catchDate);
		c.setType(type);
		c.setHookBaitId(hookBaitId);
		c.setMissedCatch(missedCatch);
		c.setSid(sid);
		c.setActionPerformed(actionPerformed);
		c.setActionDate(actionDate);
		return c;
	}

	public int getRodId() {
		return rodId;
	}

	public void setRodId(int rodId) {
		this.rodId = rodId;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	
	public Date getCatchDate() {
		return catchDate;
	}

	public void setCatchDate(Date catchDate) {
		this.catchDate = catchDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getHookBaitSid() {
		return hookBaitSid;
	}

	public void setHookBaitSid(Long hookBaitSid) {
		this.hookBaitSid = hookBaitSid;
	}

	public Long getFishingTripSid() {
		return fishingTripSid;
	}

	public void setFishingTripSid(Long fishingTripSid) {
		this.fishingTripSid = fishingTripSid;
	}

	public boolean isMissedCatch() {
		return missedCatch;
	}

	public void setMissedCatch(boolean missedCatch) {
		this.missedCatch = missedCatch;
	}

}
