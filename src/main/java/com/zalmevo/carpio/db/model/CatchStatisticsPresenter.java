/*
 * Supplies localized label and column-header strings for catch statistics from the Android
 * resources passed in at construction. Each getter reads one string resource on every call;
 * nothing is cached.
 */
package com.zalmevo.carpio.db.model;

import android.content.res.Resources;

import com.zalmevo.carpio.R;

public class CatchStatisticsPresenter {
	Resources resources;

	public CatchStatisticsPresenter(Resources resources) {
		this.resources = resources;
	}

	/**
	 * The resource text itself is the format, with no arguments: %% collapses to a single percent
	 * sign, and any specifier needing an argument throws MissingFormatArgumentException.
	 */
	public String getTotalWeight() {
		return String.format(resources.getString(R.string.catchesstatistics_label_totalweight));
	}

	/**
	 * Same no-argument formatting as getTotalWeight.
	 */
	public String getBiggestFish() {
		return String.format(resources.getString(R.string.catchesstatistics_label_biggestfish));
	}

	public String getTotalNo() {
		return String.format(resources.getString(R.string.catchesstatistics_label_totalno));
	}

	public String getAvgWeight() {
		return String.format(resources.getString(R.string.catchesstatistics_label_avgweight));
	}

	/**
	 * Header getters from here on return the raw resource text without formatting, so percent
	 * signs stay as written.
	 */
	public String getDateHeader() {
		return resources.getString(R.string.catches_date);
	}

	public String getTypeHeader() {
		return resources.getString(R.string.catch_type);
	}

	public String getWeightHeader() {
		return resources.getString(R.string.catch_weight);
	}

	public String getRodNoHeader() {
		return resources.getString(R.string.catch_rod_no);
	}

	public String getHookbaitHeader() {
		return resources.getString(R.string.catchbox_hookbait);
	}

	public String getWeatherTypeHeader() {
		return resources.getString(R.string.weathertypeview_label);
	}

	public String getWindDirectionHeader() {
		return resources.getString(R.string.winddirectionview_label);
	}

	public String getWindSpeedHeader() {
		return resources.getString(R.string.windspeedview_label);
	}

	/**
	 * Air and water temperature headers come from the two numbered labels of the temperature view.
	 */
	public String getAirTemperatureHeader() {
		return resources.getString(R.string.temperaturetypeview_label1);
	}

	public String getWaterTemperatureHeader() {
		return resources.getString(R.string.temperaturetypeview_label2);
	}

	public String getPressureHeader() {
		return resources.getString(R.string.pressureview_label);
	}

	public String getHumidityHeader() {
		return resources.getString(R.string.humidityview_label);
	}

}
