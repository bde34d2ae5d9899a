/*
 * Holds one about row: a text resource id and an optional image resource id, where -1 means no
 * image.
 */
package com.zalmevo.carpio.gui.about;

public class AboutModel {

	private int textResId;
	private int imageResId = -1;
	
	public AboutModel(int textResId) {
		this.textResId = textResId;
	}
	
	public AboutModel(int textResId, int imageResId) {
		this.textResId = textResId;
		this.imageResId = imageResId;
	}

	public int getTextResId() {
		return textResId;
	}

	public int getImageResId() {
		return imageResId;
	}
}
