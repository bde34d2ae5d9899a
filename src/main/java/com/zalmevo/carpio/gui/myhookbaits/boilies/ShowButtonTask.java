/*
 * Timer task that lowers the add button by 80 after onBackPress raised it, unless hideAddButton
 * already did. An AndroidRuntimeException from the animation is swallowed, and the button then
 * stays raised.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import android.util.AndroidRuntimeException;

import java.util.TimerTask;

class ShowButtonTask extends TimerTask{
	final BoiliesTypesFragment fragment;
	ShowButtonTask(BoiliesTypesFragment fragment){
		super();
		this.fragment = fragment;
	}
	@Override
	public void run() {
		try {
			if(!fragment.buttonHidden)fragment.addBoilieButton.animate().translationYBy(80);
		} catch(AndroidRuntimeException e) {
		}
	 }
}
