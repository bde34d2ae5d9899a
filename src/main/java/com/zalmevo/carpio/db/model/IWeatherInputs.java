/*
 * Contract for supplying air and water temperature, pressure, humidity and wind speed as doubles.
 */
package com.zalmevo.carpio.db.model;

public interface IWeatherInputs {
	double getAirTemperature();
	
	double getWaterTemperature();
	
	double getPressure();
	
	double getHumidity();
	
	double getWindSpeed();
}
