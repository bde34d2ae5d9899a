/*
 * Records the weather for one catch, linked by catchId, with each numeric reading starting at
 * UNDEFINED. Because it extends Syncable, every reading setter calls setModified. populateFrom and
 * reset go through those setters, so they also mark a synced row as modified; setId and setCatchId
 * do not.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;

public class Weather extends Syncable implements IWeatherInputs {

    /**
     * Start value of every numeric reading and the value reset restores;
     * WeatherUtils.getWindDirectionIndex finds no match for it and returns -1.
     */
    public final static double UNDEFINED = -1.0;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int catchId;

    @DatabaseField
    private double windSpeed = UNDEFINED;

    @DatabaseField
    private double windDegrees = UNDEFINED;

    @DatabaseField
    private double airTemperature = UNDEFINED;

    @DatabaseField
    private double waterTemperature = UNDEFINED;

    @DatabaseField
    private double pressure = UNDEFINED;

    @DatabaseField
    private double humidity = UNDEFINED;

    /**
     * Null until set; reset returns it to null.
     */
    @DatabaseField
    private String weatherType;

    public double getAirTemperature() {
        return airTemperature;
    }

    public void setAirTemperature(double airTemperature) {
        this.airTemperature = airTemperature;
        this.setModified();
    }

    public double getWaterTemperature() {
        return waterTemperature;
    }

    public void setWaterTemperature(double waterTemperature) {
        this.waterTemperature = waterTemperature;
        this.setModified();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCatchId() {
        return catchId;
    }

    /**
     * Links the row to its catch without calling setModified.
     */
    public void setCatchId(int catchId) {
        this.catchId = catchId;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
        this.setModified();
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
        this.setModified();
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
        this.setModified();
    }

    public double getWindDegrees() {
        return windDegrees;
    }

    public void setWindDegrees(double windDegrees) {
        this.windDegrees = windDegrees;
        this.setModified();
    }

    public String getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
        this.setModified();
    }

    /**
     * Copies the type and six readings but not id, catchId or the sync fields, so this row keeps
     * its own identity and catch link. Each copy runs a setter, so a row with a sid ends up
     * MODIFIED with a fresh action date even if every value already matched.
     */
    public void populateFrom(Weather weather) {
        setWeatherType(weather.getWeatherType());
        setWindDegrees(weather.getWindDegrees());
        setWindSpeed(weather.getWindSpeed());
        setAirTemperature(weather.getAirTemperature());
        setWaterTemperature(weather.getWaterTemperature());
        setHumidity(weather.getHumidity());
        setPressure(weather.getPressure());
    }

    /**
     * Puts the type and readings back to their start values; like populateFrom, it marks the row
     * modified when it has a sid.
     */
    public void reset() {
        setWeatherType(null);
        setWindDegrees(UNDEFINED);
        setWindSpeed(UNDEFINED);
        setAirTemperature(UNDEFINED);
        setWaterTemperature(UNDEFINED);
        setHumidity(UNDEFINED);
        setPressure(UNDEFINED);
    }
}
