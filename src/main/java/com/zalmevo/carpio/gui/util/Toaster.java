package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.widget.Toast;

import com.zalmevo.carpio.CarpIOApplication;

/**
 *
 * 
 * <p>The class as a general facility to help showing Toast to the user.</p>
 * <p>It should always be used as to ensure that messages are shown properly to the user.</p>
 * 
 */
public class Toaster {

	//////////////////////////////////////////////////
	//  PRIVATE FIELD(S)                         	//
	//////////////////////////////////////////////////

	/** The singleton instance. */
	private static Toaster instance;

	/** The context used to show the toasts. */
	private Context context;

	//////////////////////////////////////////////////
	//  CONSTRUCTOR(S)                         	    //
	//////////////////////////////////////////////////

	/**
	 * Get the single instance of this class.
	 * @return the shared instance
	 */
	public static Toaster getInstance() {
		// Created on first use with the application's base context, so toasts never hold on to an
		// activity.
		if (instance == null) {
			instance = new Toaster(CarpIOApplication.getInstance().getBaseContext());
		}
		return instance;
	}

	private Toaster(final Context context) {
		this.context = context;
	}

	//////////////////////////////////////////////////
	//  PUBLIC METHOD(S)                         	//
	//////////////////////////////////////////////////

	/**
	 * Shows a message based on a string resource. Using this method to display messages avoid hard-coding 
	 * of locale dependent strings, this allows doing translation of the software easily.
	 * <p>This method also supports formatting. The definition of the string in the resources uses %s, %d
	 * as in the old sprintf C function.</p>
	 * 
	 * @param stringId The id of the message
	 * @param args The extra arguments to display in the message
	 */
	public void showFormattedToast(int stringId, Object... args) {
		// The args fill the placeholders in the resource string in order. A count or type that
		// does not match them makes String.format throw.
		String message = context.getResources().getString(stringId);
		showText(String.format(message, args));
	}

	/**
	 * Shows a message based on a string resource. Using this method to display messages avoid hard-coding 
	 * of locale dependent strings, this allows doing translation of the software easily.
	 * @param stringId The id of the message
	 */
	public void showToast(int stringId) {
		String message = context.getResources().getString(stringId);
		showText(String.format(message));
	}

	/**
	 * Shows a message as simple text without any locale
	 * @param text The text to show
	 */
	public void showText(CharSequence text) {
		// Every message from this class uses the long duration.
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}

}
