/*
 * A Retrofit request interceptor that adds a token header when the stored user profile reports a
 * logged-in user. It also adds a User-Agent header on every request, using the value given at
 * construction. The constructor injects the profile DAO from the application component.
 */
package com.zalmevo.carpio.rest;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.UserProfile;

import javax.inject.Inject;

import retrofit.RequestInterceptor;

import timber.log.Timber;

public class AuthUserAgentHeaderRequestInterceptor implements RequestInterceptor {
    @Inject
    UserProfileDao userProfileDao;

    private final String userAgent;

    public AuthUserAgentHeaderRequestInterceptor(String userAgent) {
        CarpIOApplication.getInstance().getComponent().inject(this);
        this.userAgent = userAgent;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        // The profile is read again on each request, so a login or logout applies to the next
        // call.
        final UserProfile userProfile = userProfileDao.getProfile();

        Timber.v("Carpio token present: %s", userProfile.getCarpioToken() != null);

        if (userProfile.isLoggedIn()) {
            requestFacade.addHeader("token", String.format("%s", userProfile.getCarpioToken()));
        }
        requestFacade.addHeader("User-Agent", userAgent);
    }
}
