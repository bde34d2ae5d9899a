/*
 * Builds the app's network stack for the injector as a chain of singletons. A TLS SSLContext feeds
 * an OkHttpClient, which backs one Retrofit RestAdapter, and that adapter is handed to the
 * authentication, user-profile and sync services. The adapter sends every request to serverUrl()
 * and adds auth and user-agent headers through an interceptor. It converts bodies with the app's
 * Gson setup and routes Retrofit's log lines through a header filter into Timber.
 */
package com.zalmevo.carpio;

import com.squareup.okhttp.OkHttpClient;
import com.zalmevo.carpio.rest.AuthUserAgentHeaderRequestInterceptor;
import com.zalmevo.carpio.rest.api.AuthenticationService;
import com.zalmevo.carpio.rest.api.UserProfileService;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;
import com.zalmevo.carpio.rest.serialization.DeserializerBuilder;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;

import dagger.Module;
import dagger.Provides;
import retrofit.Profiler;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

import timber.log.Timber;

@Module
public class ServiceDaggerModule {

    /**
     * Prefixes of Retrofit log lines that shouldLog drops. Matching is case-sensitive and by
     * prefix, so "Access" also drops lines such as Access-Control-Allow-Origin headers.
     */
    private static final String[] ignoredHeaderPrefixes = new String[]{
            "Access",
            "Content-Type",
            "Transfer-Encoding",
            "Server",
            "OkHttp"};

    /**
     * The server's base URL, ending in "/": the system property carpio.server.url, else the fixed address.
     */
    public static String serverUrl() {
        return System.getProperty("carpio.server.url", "http://203.0.113.10:8080/carpio/");
    }

    private static boolean shouldLog(String message) {
        // Returns false at the first prefix match: "Content-Type: application/json" is dropped,
        // while "Content-Length: 12" matches no entry and is logged.
        for (String ignoredPrefix : ignoredHeaderPrefixes) {
            if (message.startsWith(ignoredPrefix)) return false;
        }
        return true;
    }

    @Provides @Singleton OkHttpClient okHttpClient(SSLContext sslContext) {
        OkHttpClient client = new OkHttpClient();
        client.setSslSocketFactory(sslContext.getSocketFactory());
        return client;
    }

    @Provides @Singleton SSLContext sslContext() {
        try {
            // Passing null for key managers, trust managers and random source makes the context
            // use the platform defaults. A missing TLS provider or a failed init ends in an
            // AssertionError.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext;
        }
        catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
    }

    @Provides @Singleton AuthenticationService authenticationService(RestAdapter restAdapter) {
        return new AuthenticationService(restAdapter);
    }

    @Provides @Singleton UserProfileService userProfileService(RestAdapter restAdapter) {
        return new UserProfileService(restAdapter);
    }

    @Provides @Singleton RestAdapter restAdapter(OkHttpClient client) {

        String userAgent = "Carpio for Android:Diamond 3.4.10";
        AuthUserAgentHeaderRequestInterceptor requestInterceptor = new AuthUserAgentHeaderRequestInterceptor(userAgent);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setRequestInterceptor(requestInterceptor)
                .setEndpoint(serverUrl())
                .setClient(new OkClient(client) {
                    // Logs status and URL only after the call returns. If super.execute throws an
                    // IOException, nothing is logged and the exception reaches Retrofit.
                    @Override public Response execute(Request request) throws IOException {
                        Response response = super.execute(request);
                        Timber.v("HTTP-Client %s %s", response.getStatus(), request.getUrl());
                        return response;
                    }})
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setLog(new AndroidLog("TEST_LOG_TAG"))
                .setProfiler(new Profiler() {
                    @Override
                    public Object beforeCall() {
                        return null;
                    }

                    @Override
                    public void afterCall(RequestInformation requestInfo, long elapsedTime, int statusCode, Object beforeCallData) {
                    }
                })
                .setLog(new RestAdapter.Log() {
                    // Only messages that pass shouldLog reach Timber, at verbose level and
                    // prefixed with "Retrofit".
                    @Override
                    public void log(String message) { if (shouldLog(message)) Timber.v("Retrofit %s", message); }
                })
                .setConverter(new GsonConverter(DeserializerBuilder.buildGson()))
                .build();

        return restAdapter;
    }

    @Provides @Singleton SyncService syncService(RestAdapter restAdapter) {
        return new SyncService(restAdapter);
    }
}
