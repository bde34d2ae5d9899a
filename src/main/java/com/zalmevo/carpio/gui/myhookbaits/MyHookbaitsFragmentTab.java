/*
 * Builds the hookbaits menu screen as a list of tappable rows and sends taps to the boilie type
 * list. setupData adds rows through addMenuItem, and each row's view id is the menu number that
 * onClick later switches on, so the numbers passed in setupData and the cases in onClick must
 * match.
 */
package com.zalmevo.carpio.gui.myhookbaits;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.gui.BaseItemListFragment;
import com.zalmevo.carpio.gui.myhookbaits.boilies.BoiliesTypesFragment;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.TextViewUtils;

public class MyHookbaitsFragmentTab extends BaseItemListFragment {


	@Override
	protected void setupData() {
		// Both rows are added only when hookbait tracking is on; otherwise the screen shows just
		// its title.
		if (GlobalSettings.getInstance().isTrackHookbaits()) {
			addMenuItem(1, R.string.myhokkbaits_standard,R.string.myhokkbaits_standard_description,R.drawable.boilie_tipi);
			addMenuItem(2, R.string.custom,R.string.custom_description,R.drawable.boilie_koce);
		}
		setTitleRes(R.string.myhokkbaits_title, false);
	}

	@Override
	protected void onBackPress() {
		super.saveSettingFromResource(R.string.myhokkbaits_title);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Row 1 opens the standard list (isCustomList false) and row 2 opens the custom list
			// (true).
			case 1:
				FragmentController.getInstance().navigateTo(getActivity(), BoiliesTypesFragment.newInstance(false));
				break;
			case 2:
				FragmentController.getInstance().navigateTo(getActivity(), BoiliesTypesFragment.newInstance(true));
				break;
			default:
				break;
		}		
	}
	
	/**
	 * redId is the drawable set as the icon on the description text, and each row is appended to
	 * containerView in call order.
	 */
	protected void addMenuItem(int menuItem, int titleId, int descrId, int redId){
		ViewGroup itemDetails = (ViewGroup)layoutInflater.inflate(R.layout.list_item_settings_imgstr_exp_details, containerView, false);
		itemDetails.setId(menuItem);
        itemDetails.setOnClickListener(this);
		((TextView) itemDetails.findViewById(R.id.listitemsettings_title)).setText(resources.getString(titleId));	
		TextView detailsView = (TextView)itemDetails.findViewById(R.id.litemsettingsstring_description);
		detailsView.setText(resources.getString(descrId));
		TextViewUtils.setIconDrawable(detailsView, redId);
		containerView.addView(itemDetails);
	}
}
