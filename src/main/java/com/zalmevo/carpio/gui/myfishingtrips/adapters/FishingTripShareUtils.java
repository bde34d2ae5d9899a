/*
 * Shares a fishing trip as a plain-text message that carries a link for viewing it. The
 * constructor stores the context and trip, then asks the application component to fill the
 * injected DAO and sync-service fields, which must happen before share is called. share checks
 * connectivity. If the trip already has a server id, it shares at once; otherwise it pushes the
 * location and trip on a background AsyncTask and shares from onPostExecute. Both paths mark the
 * trip shared and persist it through fishingTripDao before the link, subject and body are built.
 */
package com.zalmevo.carpio.gui.myfishingtrips.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.GeneralSettingDao;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.gui.authentication.TokenGenerator;
import com.zalmevo.carpio.gui.util.Toaster;
import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.rest.api.data.sync.SyncService;
import com.zalmevo.carpio.util.DateUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import timber.log.Timber;

public class FishingTripShareUtils {

    @Inject
    LocationDao locationDao;

    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    GeneralSettingDao generalSettingDao;

    @Inject
    SyncService syncService;

    @Inject
    UserProfileDao userProfileDao;

    /**
     * Used both for string resources and to start the chooser activity, so it must be a context
     * that can start activities.
     */
    private Context context;
    FishingTrip trip;

    public FishingTripShareUtils(Context context, FishingTrip trip) {
        this.context = context;
        this.trip = trip;
        // The injected fields stay null until this call, so nothing that uses a DAO may run
        // earlier in the constructor.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Wraps ACTION_SEND in a chooser, so the user picks a target app on every share instead of a
     * remembered default.
     */
    private void startShareIntent(String chooserTitle, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    public void share() {
        if (!CarpIOApplication.getInstance().isNetworkConnected()) {
            // Without a network the user only gets a toast: nothing is pushed, flagged as shared
            // or saved.
            Toaster.getInstance().showFormattedToast(R.string.shareFishingTrip_notification, 1);
        } else {
            long tripSid = trip.getSid();
            // A sid of 0 means the trip has not been pushed to the server yet
            if (tripSid == 0L) {
                pushTrip();
            } else {
                // The shared flag is saved before the chooser opens, so it stays set even if the
                // user backs out of the chooser.
                trip.setShared(true);
                fishingTripDao.updateTrip(trip);
                // At this call the chooser title is the built subject, EXTRA_SUBJECT receives the
                // body text and EXTRA_TEXT carries the link.
                startShareIntent(buildShareSubject(), buildShareBody(),
                        buildTripUrl(tripSid, generalSettingDao.getLanguage(), generalSettingDao.getUnitSystem()));
            }
        }
    }


    private void pushTrip() {
        // The pushes run in doInBackground off the main thread; onPostExecute runs on the main
        // thread, which is where the chooser activity is started.
        new AsyncTask<Void, Void, Long>() {
            @Override
            protected Long doInBackground(Void... v) {

                // First push the location
                Location savedLocation = trip.getLocation();
                // The location is pushed first, and only when it has no server id, because the
                // trip push needs the location's sid; writing the returned sid back to the local
                // row keeps a later share from pushing it again.
                if (savedLocation.getSid() == 0L) {
                    savedLocation.setSid(syncService.pushLocation(savedLocation).getSid());
                    locationDao.update(savedLocation);
                }
                // Then push the trip
                OpStatusResponse response = syncService.pushFishingTrip(trip, savedLocation.getSid());
                // The new sid, the modified mark and the shared flag are all stored through a
                // single updateTrip call.
                trip.setSid(response.getSid());
                trip.setModified();
                trip.setShared(true);
                fishingTripDao.updateTrip(trip);
                return trip.getSid();
            }

            @Override
            protected void onPostExecute(Long tripSid) {
                startShareIntent(buildShareSubject(), buildShareBody(),
                        buildTripUrl(tripSid, generalSettingDao.getLanguage(), generalSettingDao.getUnitSystem()));
            }
        }.execute();
    }

    /**
     * Reads the profile for the user's email and sid, builds a timestamped token from the email
     * and trip sid, makes the token's characters query-friendly, then URL-encodes each parameter
     * as UTF-8.
     */
    private String buildTripUrl(long tripSid, String language, String unitSystem) {
        String email = userProfileDao.getProfile().getEmail();
        long userSid = userProfileDao.getProfile().getSid();

        String trippToken = TokenGenerator.generateTimestampedToken(email, tripSid);

        Timber.d("Trip token generated: %s", trippToken);


        // replaceAll takes regexes, hence the escaped plus; each plus becomes a minus, each slash
        // an underscore and each equals sign a tilde, so these characters never appear raw in the
        // tt parameter.
        trippToken = trippToken.replaceAll("\\+", "-")
                .replaceAll("/", "_")
                .replaceAll("=", "~");
        String urlAddress;
        // Concatenating with "" turns a null language or unit system into the text "null" instead
        // of passing null to URLEncoder.encode.
        try {
            urlAddress = "http://trips.example/app/watchTrip?" +
                    "tt=" + URLEncoder.encode(trippToken, "utf-8") +
                    "&userSid=" + URLEncoder.encode("" + userSid, "utf-8") +
                    "&tripSid=" + URLEncoder.encode("" + tripSid, "utf-8") +
                    "&language=" + URLEncoder.encode("" + language, "utf-8") +
                    "&unit_system=" + URLEncoder.encode("" + unitSystem, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only guards the
            // checked exception; it builds the same URL without encoding.
            urlAddress = "http://trips.example/app/watchTrip?" +
                    "tt=" + trippToken +
                    "&userSid=" + userSid +
                    "&tripSid=" + tripSid +
                    "&language=" + language +
                    "&unit_system=" + unitSystem;
        }

        return urlAddress;
    }

    /**
     * Example: with the fishingTrip string "Fishing trip" and a location named "Lake A", the
     * suffix becomes "Fishing trip: Lake A" and is substituted into the share_subject format; a
     * null location name appears as "null".
     */
    final String buildShareSubject() {
        String locationName = trip.getLocationName();
        String suffix = context.getString(R.string.fishingTrip);
        suffix = suffix + ": " + locationName;
        return String.format(context.getString(R.string.share_subject), suffix);
    }

    /**
     * Uses the same "label: location" title as the subject, followed by a space and the start date
     * as formatted by DateUtils.formatIsoDate.
     */
    final String buildShareBody() {
        String locationName = trip.getLocationName();
        String suffix = context.getString(R.string.fishingTrip);

        String tripTitle = suffix + ": " + locationName;
        String tripDate = DateUtils.formatIsoDate(trip.getStartDate());

        return tripTitle + " " + tripDate;
    }
}
