package com.zalmevo.carpio.rest.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson used for the server's JSON. Dates travel as ISO 8601 with milliseconds and zone.
 */
public class DeserializerBuilder {

    public static Gson buildGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    }
}
