/*
 * Carries one catch's weather between the local Weather model and the weather endpoint. The
 * constructor copies every field of a Weather, along with the parent catch's server sid. toWeather
 * reverses the copy, putting a local catch id in place of that sid. SyncService builds these
 * objects for push, put and delete and turns them back into models in pullCatchWeather.
 */
package com.zalmevo.carpio.rest.api.data.sync;

import com.zalmevo.carpio.db.model.Weather;

public class WeatherRequest extends SyncableRequest {

    /**
     * Marks an unknown reading. It is only the starting value, since the constructor below
     * overwrites all six numeric fields with the Weather's values.
     */
    public static final double UNDEFINED = -1.0;

    /**
     * Boxed so it can be null, though every SyncService call passes a primitive long.
     */
    private Long catchSid;

    private String weatherType;

    private double windSpeed = UNDEFINED;

    private double windDegrees = UNDEFINED;

    private double airTemperature = UNDEFINED;

    private double waterTemperature = UNDEFINED;

    private double pressure = UNDEFINED;

    private double humidity = UNDEFINED;

    /**
     * weather must be non-null, because every field is read from it straight away.
     */
    public WeatherRequest(Weather weather, Long catchSid) {
        this.catchSid = catchSid;
        this.weatherType = weather.getWeatherType();
        this.windSpeed = weather.getWindSpeed();
        this.windDegrees = weather.getWindDegrees();
        this.airTemperature = weather.getAirTemperature();
        this.waterTemperature = weather.getWaterTemperature();
        this.pressure = weather.getPressure();
        this.humidity = weather.getHumidity();
        // These three values fill the fields inherited from SyncableRequest.
        this.sid = weather.getSid();
        this.actionDate = weather.getActionDate();
        this.actionPerformed = weather.getActionPerformed();
    }

    public Long getCatchSid() {
        return catchSid;
    }

    public void setCatchSid(Long catchSid) {
        this.catchSid = catchSid;
    }

    public String getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(String weatherType) {
        this.weatherType = weatherType;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public double getWindDegrees() {
        return windDegrees;
    }

    public void setWindDegrees(double windDegrees) {
        this.windDegrees = windDegrees;
    }

    public double getAirTemperature() {
        return airTemperature;
    }

    public void setAirTemperature(double airTemperature) {
        this.airTemperature = airTemperature;
    }

    public double getWaterTemperature() {
        return waterTemperature;
    }

    public void setWaterTemperature(double waterTemperature) {
        this.waterTemperature = waterTemperature;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    /**
     * Builds a new Weather on each call. catchSid is not copied back; the caller supplies the
     * local catch id, so a request for catch sid 88 becomes weather of local catch 5 through
     * toWeather(5).
     */
    public Weather toWeather(int catchId) {
        Weather weather = new Weather();
        weather.setCatchId(catchId);
        weather.setSid(sid);
        weather.setWeatherType(weatherType);
        weather.setWindSpeed(windSpeed);
        weather.setWindDegrees(windDegrees);
        weather.setAirTemperature(airTemperature);
        weather.setWaterTemperature(waterTemperature);
        weather.setPressure(pressure);
        weather.setHumidity(humidity);
        weather.setActionDate(actionDate);
        weather.setActionPerformed(actionPerformed);
        return weather;
    }
}
