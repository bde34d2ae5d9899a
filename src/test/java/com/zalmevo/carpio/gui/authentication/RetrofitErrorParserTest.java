/*
 * Builds Retrofit errors by hand and checks how RetrofitErrorParser classifies them by HTTP status
 * and reads messages from the response body. A body that is a JSON array of strings becomes the
 * message list; other cases give an empty list.
 */
package com.zalmevo.carpio.gui.authentication;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class RetrofitErrorParserTest {

    /**
     * Loopback address; nothing is sent, the URL only fills the Response and the error.
     */
    private static final String URL = "http://127.0.0.1/carpio/auth/login";

    /**
     * Wraps the body as application/json and turns the response into an HTTP error; the two nulls
     * are the converter and the success type.
     */
    private static RetrofitErrorParser http(int status, String body) {
        Response response = new Response(URL, status, "", Collections.<Header>emptyList(),
                new TypedByteArray("application/json", body.getBytes()));
        return new RetrofitErrorParser(RetrofitError.httpError(URL, response, null, null));
    }

    /** network, server, client, conflict */
    private static String kinds(RetrofitErrorParser parser) {
        // Joins the four flags into one string so a single assertion checks them together, e.g.
        // falsefalsetruefalse for a 400.
        return "" + parser.isNetworkError() + parser.isServerError() + parser.isClientError() + parser.isConflict();
    }

    @Test
    public void errorsAreSortedByStatus() {
        // The array of strings in a 400 body comes back as that list of messages, in order.
        RetrofitErrorParser badRequest = http(400, "[\"E-mail already used\",\"Password too short\"]");
        assertEquals("falsefalsetruefalse", kinds(badRequest));
        assertEquals(Arrays.asList("E-mail already used", "Password too short"), badRequest.parseErrors());
        // 409 is reported as a conflict and not as a client error, though it is a 4xx status.
        assertEquals("falsefalsefalsetrue", kinds(http(409, "[]")));
        assertEquals("falsetruefalsefalse", kinds(http(500, "[]")));
        // 500 and 503 are server errors; a body that is not JSON, or an empty one, gives an empty
        // message list rather than an exception.
        assertEquals("falsetruefalsefalse", kinds(http(503, "oops")));
        assertEquals(Collections.emptyList(), http(503, "oops").parseErrors());
        assertEquals(Collections.emptyList(), http(409, "").parseErrors());

        // A network error sets only the network flag and has no messages.
        RetrofitErrorParser offline = new RetrofitErrorParser(RetrofitError.networkError(URL, new IOException("unreachable")));
        assertEquals("truefalsefalsefalse", kinds(offline));
        assertEquals(Collections.emptyList(), offline.parseErrors());
        // A null error is treated as a client error with no messages.
        RetrofitErrorParser none = new RetrofitErrorParser(null);
        assertEquals("falsefalsetruefalse", kinds(none));
        assertEquals(Collections.emptyList(), none.parseErrors());
    }
}
