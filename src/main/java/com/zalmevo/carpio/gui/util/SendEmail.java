/*
 * Exports the current fishing trip's catches to a CSV file and opens the system share chooser with
 * that file attached. The constructor fills tripDao and catchTypes through the application's
 * injection component, so they are set before sendTripEmail runs. describeTrip supplies one string
 * that is used as the email subject and, once sanitized, as the file name.
 */
package com.zalmevo.carpio.gui.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.Location;
import com.zalmevo.carpio.filestorage.model.CatchTypes;
import com.zalmevo.carpio.service.CarpioFileWriter;
import com.zalmevo.carpio.service.CatchCSVExporter;
import com.zalmevo.carpio.util.DateUtils;
import com.zalmevo.carpio.util.StringUtils;

import javax.inject.Inject;

public class SendEmail{

	@Inject
	FishingTripDao tripDao;
	@Inject
	CatchTypes catchTypes;

	public SendEmail() {
		CarpIOApplication.getInstance().getComponent().inject(this);
	}

	public void sendTripEmail(Activity activity) {
		//get current trip
		FishingTrip trip = tripDao.getCurrentTrip();
		// With no current trip, only a toast is shown; no file is written and no intent is
		// started.
		if (trip == null) {
			//toaster
			Toaster.getInstance().showToast(R.string.toaster_error_email_noloc);
		} else {
			//export trip to csv
			CatchCSVExporter exporter = new CatchCSVExporter();
			String subject = describeTrip(trip);
			// Only the file name is sanitized, because the subject may contain a location name;
			// the email keeps the raw subject.
			String filename = StringUtils.sanitizeFileName(subject);
			String csv = exporter.exportToCsv(trip.getCatchesAscendingDate(), activity, catchTypes);
			//save trip
			Uri path = CarpioFileWriter.saveToCarpioFolder(filename+".csv", csv);
			//send export to email
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, path);
			emailIntent.setType("text/richtext");
			activity.startActivity(emailIntent);
		}
	}

	private String describeTrip(FishingTrip trip) {

		// The description is the ISO start date, followed by a space and the formatted location
		// name only when the trip has a location.
		String startString = DateUtils.formatIsoDate(trip.getStartDate());
		// add location name if a location exists
		Location location = trip.getLocation();
		if (location != null) {
			startString += " " + location.getNameFormatted();
		}
		return startString;
	}

}
