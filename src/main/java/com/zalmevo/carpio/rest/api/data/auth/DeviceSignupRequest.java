/*
 * Holds the device details sent when a device signs up: platform, application, operating system,
 * manufacturer, model and an id. Each field is a String with a plain getter and setter.
 * GoogleLoginRequest extends this class, so changing a field here also changes the login payload.
 */
package com.zalmevo.carpio.rest.api.data.auth;

public class DeviceSignupRequest {

	private String deviceUuId;
	private String devicePlatform;
	private String deviceApplication;
	private String deviceOperatingSystem;
	private String deviceManufacturer;
	private String deviceModelType;

	public String getDeviceUuId() {
		return deviceUuId;
	}
	/**
	 * None of the setters check their input, so null or empty values pass straight through to
	 * whatever reads the request.
	 */
	public void setDeviceUuId(String deviceUuId) {
		this.deviceUuId = deviceUuId;
	}
	public String getDevicePlatform() {
		return devicePlatform;
	}
	public void setDevicePlatform(String devicePlatform) {
		this.devicePlatform = devicePlatform;
	}
	public String getDeviceApplication() {
		return deviceApplication;
	}
	public void setDeviceApplication(String deviceApplication) {
		this.deviceApplication = deviceApplication;
	}
	public String getDeviceOperatingSystem() {
		return deviceOperatingSystem;
	}
	public void setDeviceOperatingSystem(String deviceOperatingSystem) {
		this.deviceOperatingSystem = deviceOperatingSystem;
	}
	public String getDeviceManufacturer() {
		return deviceManufacturer;
	}
	public void setDeviceManufacturer(String deviceManufacturer) {
		this.deviceManufacturer = deviceManufacturer;
	}
	public String getDeviceModelType() {
		return deviceModelType;
	}
	public void setDeviceModelType(String deviceModelType) {
		this.deviceModelType = deviceModelType;
	}

}
