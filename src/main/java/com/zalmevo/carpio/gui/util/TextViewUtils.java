/*
 * Sets a single left-side compound drawable on a TextView, scaled to a size given in dp. Resources
 * and display metrics are fetched lazily from the application on first use and then kept in static
 * fields for every later call.
 */
package com.zalmevo.carpio.gui.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.zalmevo.carpio.CarpIOApplication;

public class TextViewUtils {
	private static Resources resources;
	private static DisplayMetrics displayMetrics;



	public static void setIconDrawable(TextView drawableView, int resId) {
		setDrawableWithSize(drawableView, resId, 70, 70);
	}

	public static void setSmallIconDrawable(TextView drawableView, int resId) {
		setDrawableWithSize(drawableView, resId, 18, 16);
	}


	/**
	 * Bounds must be set in pixels, because setCompoundDrawables uses them as given. For example,
	 * 70 dp on a display with density 2.0 gives 140 px, and the cast truncates any fraction.
	 */
	public static void setDrawableWithSize(TextView drawableView, int resId, int widthDp, int heightDp) {
		if(resources == null) resources = loadResources();
		if(displayMetrics == null) displayMetrics = resources.getDisplayMetrics();
		Drawable icon = resources.getDrawable(resId);
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, displayMetrics);
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, displayMetrics);
		icon.setBounds(0, 0, width, height);
		// Only the left slot is filled; any top, right or bottom drawable is cleared.
		drawableView.setCompoundDrawables(icon, null, null, null);
	}

	private static Resources loadResources() {
		return CarpIOApplication.getInstance().getResources();
	}

	public static void clearDrawables(TextView drawableView) {
		drawableView.setCompoundDrawables(null,null,null,null);
	}

}
