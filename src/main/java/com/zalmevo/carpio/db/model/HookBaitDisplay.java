/*
 * Wraps a possibly null HookBait to give plain-text display strings, with an empty string when
 * there is no bait.
 */
package com.zalmevo.carpio.db.model;

public class HookBaitDisplay {

	private final HookBait hookBait;
	
	public HookBaitDisplay(HookBait hookBait) {
		this.hookBait = hookBait;
	}
	
	public String getSimpleDisplay() {
		return hookBait == null ? "" : hookBait.getDisplayString(false, null);
	}
	
	public String getDisplayWithPopup() {
		return hookBait == null ? "" : hookBait.getDisplayString(false, null, true);
	}
}
