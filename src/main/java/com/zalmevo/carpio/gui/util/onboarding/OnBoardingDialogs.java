/*
 * Shows a one-time showcase overlay on the activity's floating action button and keeps every
 * created showcase in a static list so dismissAll can hide them later. An overlay is only built
 * when the shown flag is false, no refresh is pending in GlobalSettings, and the target view
 * exists and is visible.
 */
package com.zalmevo.carpio.gui.util.onboarding;

import android.app.Activity;
import android.view.View;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;

import java.util.LinkedList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class OnBoardingDialogs {

	public static List<MaterialShowcaseView> showcases= new LinkedList<>();
	
	public static boolean shown = false;

	public static void showOnBoarding(Activity activity){
		String shownKey = "SHOW_LIVE_SHARING";
		if(!shown) {
			// The 100 px shape padding widens the highlighted area around the button.
			showShowcase(activity.findViewById((R.id.fab)), activity, R.string.toaster_onboarding_livesharing_title, R.string.toaster_onboarding_livesharing, shownKey, 100);
		}
	}

	private static void showShowcase(View target, Activity activity, int title, int content, String shownKey, int padding) {
		if (!GlobalSettings.getInstance().isRefreshNeeded() && target != null && target.getVisibility() == View.VISIBLE) {
			MaterialShowcaseView showcaseView = new MaterialShowcaseView.Builder(activity)
					.setTarget(target)
					.setTitleText(activity.getString(title))
					.setContentText(activity.getString(content))
					.setDelay(1000)
					.setMaskColour(activity.getResources().getColor(R.color.overlay_primary))
					.setTitleTextColor(activity.getResources().getColor(R.color.text_overlay))
					.setShapePadding(padding)
					.renderOverNavigationBar()
					.setDismissOnTouch(true)
					.singleUse(shownKey)
					.build();
			showcases.add(showcaseView);
			showcaseView.show(activity);
		}
	}
	
	public static void dismissAll() {
		for(MaterialShowcaseView showcase: showcases){
			if(showcase != null ) {
				// Hiding errors are swallowed so that one failing showcase does not stop the
				// others from being hidden.
				try {
					showcase.hide();
				} catch (Throwable t) {
				}
			}
		}
		// The list is emptied afterwards so later calls do not touch showcases that were already
		// dismissed.
		showcases.clear();
	}

}
