/*
 * Runs SyncUtils push and pull against a real LocationDao under Robolectric. It checks which
 * headers AuthUserAgentHeaderRequestInterceptor adds before and after a token is stored, and
 * reverses TokenGenerator's masking. Helpers build locations with a chosen sid and action, and can
 * store them. Server and pull callbacks are anonymous stubs that record their calls in a list, so
 * each test checks both the order of calls and the rows left afterwards.
 */
package com.zalmevo.carpio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.Gson;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.db.model.Syncable;
import com.zalmevo.carpio.db.utils.DBController;
import com.zalmevo.carpio.gui.authentication.TokenGenerator;
import com.zalmevo.carpio.rest.AuthUserAgentHeaderRequestInterceptor;
import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.syncadapter.IPullOperation;
import com.zalmevo.carpio.syncadapter.IServerOperations;
import com.zalmevo.carpio.syncadapter.SyncUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.RequestInterceptor;

/** The rules under the account jobs: what a sync pushes and pulls, the request headers, the tokens. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Wraps the ORM location dao from DBController's database helper.
     */
    static LocationDao locations() {
        return new LocationDao(DBController.getInstance().getDatabaseHelper().getLocationDao());
    }

    /**
     * Builds a location without storing it. In the tests, sid 0 marks one the server has not seen,
     * and a null action marks one with no pending change.
     */
    static Location location(String name, long sid, String action) {
        Location location = new Location(name);
        location.setSid(sid);
        location.setActionPerformed(action);
        return location;
    }

    /**
     * create gives the row its local id, which the push test reads back through getId.
     */
    static Location stored(LocationDao dao, String name, long sid, String action) {
        Location location = location(name, sid, action);
        dao.create(location);
        return location;
    }

    @Test
    public void pushCreatesNewUpdatesModifiedDeletesDeletedAndSkipsTheRest() {
        LocationDao dao = locations();
        // The calls follow list order with Kept skipped: Gone has DELETED and gets delete, New has
        // sid 0 and gets create, Edited has MODIFIED and gets update, and Kept has sid 7 with no
        // action, so it gets no call.
        List<Location> local = Arrays.asList(stored(dao, "Gone", 6, Syncable.DELETED), stored(dao, "New", 0, null),
                stored(dao, "Edited", 5, Syncable.MODIFIED), stored(dao, "Kept", 7, null));
        List<String> calls = new ArrayList<>();
        new SyncUtils<>(dao).pushChanges(local, new IServerOperations<Location>() {
            @Override
            public OpStatusResponse createOnServer(Location location) {
                calls.add("create " + location.getName());
                // Answers with sid 40, which the test expects to be written to the new row.
                return new Gson().fromJson("{\"sid\":40}", OpStatusResponse.class);
            }

            @Override
            public OpStatusResponse updateOnServer(Location location) {
                calls.add("update " + location.getName());
                // A null answer still counts as done: the edited row's action is cleared
                // afterwards.
                return null;
            }

            @Override
            public OpStatusResponse deleteOnServer(Location location) {
                calls.add("delete " + location.getName());
                // A throwing delete does not stop the push, because Edited is still updated after
                // it, and the row stays marked deleted.
                throw new IllegalArgumentException("refused");
            }
        });
        assertEquals(Arrays.asList("delete Gone", "create New", "update Edited"), calls);
        // Rows are reloaded by local id, so these checks see what pushChanges stored.
        assertTrue(dao.getById(local.get(0).getId()).isDeleted());
        assertEquals(40, dao.getById(local.get(1).getId()).getSid());
        assertNull(dao.getById(local.get(2).getId()).getActionPerformed());
    }

    @Test
    public void pullAddsUnknownMergesModifiedMarksDeletedAndSkipsTheRest() {
        LocationDao dao = locations();
        // On the server, sid 5 comes back modified, sid 6 deleted, and sid 7 with no action.
        stored(dao, "Old name", 5, null);
        stored(dao, "Gone", 6, null);
        stored(dao, "Kept", 7, null);
        List<String> calls = new ArrayList<>();
        // Pond has unknown sid 8 and goes to onNewItem. Dropped has unknown sid 9 and is deleted,
        // so no row is made. New name has sid 5 and is modified, so it goes to onUpdatedItem with
        // local Old name. Gone has sid 6 and is deleted, so the local row is marked without a
        // callback. Other has sid 7 and no action, so it is skipped and the local name stays Kept.
        new SyncUtils<>(dao).pullChanges(Arrays.asList(location("Pond", 8, null), location("Dropped", 9, Syncable.DELETED),
                location("New name", 5, Syncable.MODIFIED), location("Gone", 6, Syncable.DELETED), location("Other", 7, null)),
                new IPullOperation<Location>() {
                    @Override
                    public void onNewItem(Location location) {
                        calls.add("new " + location.getName());
                    }

                    @Override
                    public void onUpdatedItem(Location remote, Location local) {
                        calls.add("update " + local.getName());
                        // The merge is left to the callback. Copying the name shows in the stored
                        // row whether the merged local was saved.
                        local.setName(remote.getName());
                    }
                });
        assertEquals(Arrays.asList("new Pond", "update Old name"), calls);
        assertEquals("Pond", dao.findBySid(8).getName());
        assertNull(dao.findBySid(9));
        assertEquals("New name", dao.findBySid(5).getName());
        // Once merged, the local row has no pending action.
        assertNull(dao.findBySid(5).getActionPerformed());
        assertTrue(dao.findBySid(6).isDeleted());
        assertEquals("Kept", dao.findBySid(7).getName());
    }

    @Test
    public void requestsCarryTheUserAgentAndTheTokenOnlyWhenLoggedIn() {
        Map<String, String> headers = new LinkedHashMap<>();
        // A dynamic proxy implements RequestFacade and records only addHeader calls. Every other
        // method returns null.
        RequestInterceptor.RequestFacade request = (RequestInterceptor.RequestFacade) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {RequestInterceptor.RequestFacade.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addHeader")) headers.put((String) args[0], (String) args[1]);
                    return null;
                });
        AuthUserAgentHeaderRequestInterceptor interceptor = new AuthUserAgentHeaderRequestInterceptor("Carpio for Android:Diamond 3.4.10");
        interceptor.intercept(request);
        // With no token stored, User-Agent is the only header.
        assertEquals(Collections.singletonMap("User-Agent", "Carpio for Android:Diamond 3.4.10"), headers);

        // The same interceptor sees the new token, so it reads the token on each request, not when
        // it is built.
        new UserProfileDao(DBController.getInstance().getDatabaseHelper().getUserProfileDao()).updateCarpioToken("t0k3n");
        headers.clear();
        interceptor.intercept(request);
        assertEquals("t0k3n", headers.get("token"));
        assertEquals("Carpio for Android:Diamond 3.4.10", headers.get("User-Agent"));
    }

    /** A token is the message XOR the secret, repeated as long as the message, in Base64. */
    @Test
    public void tokensAreTheMessageXoredWithTheSecret() {
        // The plain token must unmask to the message. The timestamped one must unmask to the
        // message, a '|' and the number.
        String email = "a.long.address@carp-fishing.example";
        assertEquals(email, unmask(TokenGenerator.generateToken(email)));
        assertEquals(email + "|42", unmask(TokenGenerator.generateTimestampedToken(email, 42)));
    }

    /**
     * Reverses the masking: decodes the Base64, then XORs each byte again with the same secret
     * byte, which gives back the original byte.
     */
    static String unmask(String token) {
        byte[] secret = "TOKEN_SECRET_PLACEHOLDER".getBytes();
        byte[] bytes = Base64.decode(token, Base64.DEFAULT);
        // i % secret.length repeats the secret over longer messages. For example, with a 10-byte
        // secret, byte 12 uses secret[2].
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= secret[i % secret.length];
        // Decodes with the platform default charset, the same one getBytes used above.
        return new String(bytes);
    }
}
