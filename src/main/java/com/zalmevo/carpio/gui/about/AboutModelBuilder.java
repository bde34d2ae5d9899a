/*
 * Builds the about rows once, when the class is initialised, and gives every caller the same list
 * instance, so AboutAdapter reads a fixed count and order.
 */
package com.zalmevo.carpio.gui.about;

import com.zalmevo.carpio.R;

import java.util.ArrayList;
import java.util.List;

public class AboutModelBuilder {

	private static AboutModelBuilder instance = new AboutModelBuilder();


	public static AboutModelBuilder getInstance(){
		return instance;
	}

	private List<AboutModel> models;

	private AboutModelBuilder(){
		models = new ArrayList<AboutModel>();
		populate();
	}

	/**
	 * Insertion order is the order the adapter shows. The final closing entry passes no image, so
	 * its imageResId stays -1 and its row hides the picture.
	 */
	private void populate(){
		models.add(new AboutModel(R.string.weatherInfo, R.drawable.about_weather));
		models.add(new AboutModel(R.string.parkingLotInfo, R.drawable.about_parking));
		models.add(new AboutModel(R.string.locationInfo, R.drawable.about_location));
		models.add(new AboutModel(R.string.valetInfo, R.drawable.about_valet));
		models.add(new AboutModel(R.string.homeInfo, R.drawable.about_home));
		models.add(new AboutModel(R.string.helpInfo, R.drawable.about0));
		models.add(new AboutModel(R.string.chargePointsInfo, R.drawable.about_chargepoints));
		models.add(new AboutModel(R.string.closing));

	}

	public List<AboutModel> getModels(){
		return models;
	}

}
