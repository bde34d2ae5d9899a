/*
 * Contract for entities that point to a hook bait by integer id.
 */
package com.zalmevo.carpio.db.model;

public interface IUseHookBait {
	void setHookBaitId(int hookBaitId);
	
	int getHookBaitId();
}
