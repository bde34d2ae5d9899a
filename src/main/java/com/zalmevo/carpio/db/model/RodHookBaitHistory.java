/*
 * Records which hook bait sat on a given rod number, with optional start and end dates, stored
 * through ORMLite. Both constructors run injection for hookBaitDao. getHookBait resolves
 * hookBaitId through that DAO and returns null for -1. getHookBaitDisplay wraps the result, so a
 * missing bait displays as an empty string.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.HookBaitDao;

import java.util.Date;

import javax.inject.Inject;

public class RodHookBaitHistory implements IUseHookBait {

    @Inject
    HookBaitDao hookBaitDao;
    
	@DatabaseField(generatedId = true)
	private int id;
	
	/**
	 * Both dates stay null until set, and nothing here checks that the end date comes after the
	 * start date.
	 */
	@DatabaseField
	private Date startDate = null;
	
	@DatabaseField
	private Date endDate = null;
	
	@DatabaseField
	private int rodNumber;
		
	@DatabaseField
	private int hookBaitId;
	
	/**
	 * This constructor runs injection. RodHookBaitHistory(int) calls it as well, so both
	 * constructors get a hookBaitDao.
	 */
	RodHookBaitHistory() {
        CarpIOApplication.getInstance().getComponent().inject(this);
	}
	
	public RodHookBaitHistory(int rodNumber) {
		// Injection happens first, and the rod number is assigned after it.
		this();
		this.rodNumber = rodNumber;
	}

	public HookBaitDisplay getHookBaitDisplay() {
		return new HookBaitDisplay(getHookBait());
	}
	
	public HookBait getHookBait() {
		// A new lookup happens on every call; nothing is cached in this object.
		return hookBaitId == -1 ? null : hookBaitDao.getById(hookBaitId);
	}

	public int getRodNumber() {
		return rodNumber;
	}
	
	public void setRodNumber(int rodNumber) {
		this.rodNumber = rodNumber;
	}

	@Override
	public void setHookBaitId(int hookBaitId) {
		this.hookBaitId = hookBaitId;
	}

	@Override
	public int getHookBaitId() {
		return hookBaitId;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	
	public Date getStartDate() {
		return startDate;
	}
	
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	public Date getEndDate() {
		return endDate;
	}
	
}
