/*
 * Builds authentication request bodies and passes them to a Retrofit proxy of
 * IAuthenticationService. Each method stamps the request with the device OS release, manufacturer
 * and model from android.os.Build, a fixed application name, and the caller's device id and
 * platform. The Google methods also derive a token from the email with TokenGenerator and put it
 * in the body. The regular methods send the password instead. Callback variants return at once and
 * report through the Callback, while the Sync variants block and return the AuthResult.
 */
package com.zalmevo.carpio.rest.api;

import com.zalmevo.carpio.gui.authentication.TokenGenerator;
import com.zalmevo.carpio.rest.api.data.auth.AuthResult;
import com.zalmevo.carpio.rest.api.data.auth.GoogleLoginRequest;
import com.zalmevo.carpio.rest.api.data.auth.GoogleSignUpRequest;
import com.zalmevo.carpio.rest.api.data.auth.RegularLoginRequest;
import com.zalmevo.carpio.rest.api.data.auth.RegularSignupRequest;

import retrofit.Callback;
import retrofit.RestAdapter;

import timber.log.Timber;

public class AuthenticationService {
    /**
     * Stays null after the no-argument constructor, so every method then throws
     * NullPointerException when it reaches its service call.
     */
    private IAuthenticationService service;

    public AuthenticationService() {
    }

    public AuthenticationService(RestAdapter restAdapter) {
        // Retrofit builds the proxy from the interface annotations, and the adapter's endpoint and
        // settings apply to every call made through it.
        service = restAdapter.create(IAuthenticationService.class);
    }

    public void loginWithGoogle(String email, String deviceUuId, String devicePlatform, Callback<AuthResult> callback) {
        final String deviceOS = android.os.Build.VERSION.RELEASE;
        final String deviceManufacturer = android.os.Build.MANUFACTURER;
        final String deviceModel = android.os.Build.MODEL;
        // The token travels in the request body as the Carpio auth token, apart from the token
        // header that the request interceptor adds for logged-in users.
        final String carpioToken = TokenGenerator.generateToken(email);

        // Logs only that a token was generated, never its value.
        Timber.e("Carpio token generated");
        
        final GoogleLoginRequest googleLoginRequest = new GoogleLoginRequest();
        googleLoginRequest.setCarpioAuthToken(carpioToken);
        googleLoginRequest.setEmail(email);
        googleLoginRequest.setDeviceUuId(deviceUuId);
        googleLoginRequest.setDevicePlatform(devicePlatform);
        googleLoginRequest.setDeviceApplication("Carpio for Android");
        googleLoginRequest.setDeviceOperatingSystem(deviceOS);
        googleLoginRequest.setDeviceManufacturer(deviceManufacturer);
        googleLoginRequest.setDeviceModelType(deviceModel);

        // Returns immediately, and Retrofit later delivers the AuthResult or the failure to
        // callback.
        service.loginWithGoogle(googleLoginRequest, callback);
    }

    public void signupWithGoogle(String email, String username, String deviceUuId, String devicePlatform, Callback<AuthResult> callback) {
        final String deviceOS = android.os.Build.VERSION.RELEASE;
        final String deviceManufacturer = android.os.Build.MANUFACTURER;
        final String deviceModel = android.os.Build.MODEL;
        // The Google signup request carries the same fields as Google login, plus the username.
        final String carpioToken = TokenGenerator.generateToken(email);

        Timber.e("Carpio token generated");

        final GoogleSignUpRequest googleSignUpRequest = new GoogleSignUpRequest();
        googleSignUpRequest.setCarpioAuthToken(carpioToken);
        googleSignUpRequest.setEmail(email);
        googleSignUpRequest.setUsername(username);
        googleSignUpRequest.setDeviceUuId(deviceUuId);
        googleSignUpRequest.setDevicePlatform(devicePlatform);
        googleSignUpRequest.setDeviceApplication("Carpio for Android");
        googleSignUpRequest.setDeviceOperatingSystem(deviceOS);
        googleSignUpRequest.setDeviceManufacturer(deviceManufacturer);
        googleSignUpRequest.setDeviceModelType(deviceModel);

        service.signupWithGoogle(googleSignUpRequest, callback);
    }

    /**
     * Blocks until the server answers, so it must not run on the Android main thread; a network or
     * HTTP failure surfaces as a thrown RetrofitError rather than a return value.
     */
    public AuthResult signupWithGoogleSync(String email, String username, String deviceUuId, String devicePlatform) {
        final String deviceOS = android.os.Build.VERSION.RELEASE;
        final String deviceManufacturer = android.os.Build.MANUFACTURER;
        final String deviceModel = android.os.Build.MODEL;
        final String carpioToken = TokenGenerator.generateToken(email);

        Timber.e("Carpio token generated");

        final GoogleSignUpRequest googleSignUpRequest = new GoogleSignUpRequest();
        googleSignUpRequest.setCarpioAuthToken(carpioToken);
        googleSignUpRequest.setEmail(email);
        googleSignUpRequest.setUsername(username);
        googleSignUpRequest.setDeviceUuId(deviceUuId);
        googleSignUpRequest.setDevicePlatform(devicePlatform);
        googleSignUpRequest.setDeviceApplication("Carpio for Android");
        googleSignUpRequest.setDeviceOperatingSystem(deviceOS);
        googleSignUpRequest.setDeviceManufacturer(deviceManufacturer);
        googleSignUpRequest.setDeviceModelType(deviceModel);

        return service.signupWithGoogleSync(googleSignUpRequest);
    }

    /**
     * Takes username before email, while signupSync takes email before username, so each call site
     * must match the order of the method it calls.
     */
    public void signup(String username, String email, String password, String deviceUuId, String devicePlatform, Callback<AuthResult> callback) {
        final String deviceOS = android.os.Build.VERSION.RELEASE;
        final String deviceManufacturer = android.os.Build.MANUFACTURER;
        final String deviceModel = android.os.Build.MODEL;

        // No token is generated for regular signup; the password is sent in the body as given.
        RegularSignupRequest request = new RegularSignupRequest();
        request.setEmail(email);
        request.setUsername(username);
        request.setPassword(password);
        request.setDeviceUuId(deviceUuId);
        request.setDevicePlatform(devicePlatform);
        request.setDeviceApplication("Carpio for Android");
        request.setDeviceOperatingSystem(deviceOS);
        request.setDeviceManufacturer(deviceManufacturer);
        request.setDeviceModelType(deviceModel);

        service.signup(request, callback);
    }

    public AuthResult signupSync(String email, String username, String password, String deviceUuId, String devicePlatform) {
        final String deviceOS = android.os.Build.VERSION.RELEASE;
        final String deviceManufacturer = android.os.Build.MANUFACTURER;
        final String deviceModel = android.os.Build.MODEL;

        RegularSignupRequest request = new RegularSignupRequest();
        request.setEmail(email);
        request.setUsername(username);
        request.setPassword(password);
        request.setDeviceUuId(deviceUuId);
        request.setDevicePlatform(devicePlatform);
        request.setDeviceApplication("Carpio for Android");
        request.setDeviceOperatingSystem(deviceOS);
        request.setDeviceManufacturer(deviceManufacturer);
        request.setDeviceModelType(deviceModel);

        // Blocking call: the result is returned directly, and a failure is thrown as a
        // RetrofitError.
        return service.signupSync(request);
    }

    public void login(String email, String password, String deviceUuId, String devicePlatform, Callback<AuthResult> callback) {
        final String deviceOS = android.os.Build.VERSION.RELEASE;
        final String deviceManufacturer = android.os.Build.MANUFACTURER;
        final String deviceModel = android.os.Build.MODEL;

        // Regular login sends email and password and no username.
        RegularLoginRequest request = new RegularLoginRequest();
        request.setEmail(email);
        request.setPassword(password);
        request.setDeviceUuId(deviceUuId);
        request.setDevicePlatform(devicePlatform);
        request.setDeviceApplication("Carpio for Android");
        request.setDeviceOperatingSystem(deviceOS);
        request.setDeviceManufacturer(deviceManufacturer);
        request.setDeviceModelType(deviceModel);

        service.login(request, callback);
    }
}
