/*
 * Single-method callback whose run takes no arguments and returns nothing.
 */
package com.zalmevo.carpio.gui.general.slidingmenu;

public interface Action {

	public void run();

}
