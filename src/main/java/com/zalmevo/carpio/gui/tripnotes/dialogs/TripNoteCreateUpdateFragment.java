/*
 * A screen for writing a new fishing-trip note or editing a stored one, with an optional picture.
 * The noteId passed to newInstance picks the mode: zero starts a new note tied to the current
 * trip, and any other value loads that note. After the view is built, onResume copies the note's
 * text into the field and shows its stored image. Picking an image goes through a
 * storage-permission check, the media picker and an async URL conversion that fills resourceUri.
 * Saving writes the note and its media row, marks the trip modified and pushes the trip when the
 * current one is shared.
 */
package com.zalmevo.carpio.gui.tripnotes.dialogs;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.squareup.picasso.Picasso;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.FishingTripNoteMultimedia;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.INavigationRequestListener;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.tripnotes.TripNotesFragmentTab;
import com.zalmevo.carpio.gui.util.FragmentController;
import com.zalmevo.carpio.gui.util.media.SelectMediaManager;
import com.zalmevo.carpio.service.CarpioImageWriter;
import com.zalmevo.carpio.service.PostURLConversionTask;
import com.zalmevo.carpio.util.PermissionUtils;
import com.zalmevo.carpio.util.SoftKeyboardUtils;

import java.util.List;

import javax.inject.Inject;

public class TripNoteCreateUpdateFragment extends BaseFragment {

	@Inject
	FishingTripDao tripDao;

	@Inject
	FishingTripNoteMultimediaDao noteMultimediaDao;

	@Inject
	FishingTripNoteDao noteDao;

	@Inject
	UserProfileDao profileDao;

	/**
	 * Zero means a new note; the state saver restores it under the key "noteId".
	 */
	@State
	int noteId;

	@Inject
	Picasso picasso;

	/**
	 * The note being edited or built: it is loaded in onCreateView when editing, and replaced by a
	 * fresh object on each resume when not.
	 */
	private FishingTripNote note;

	@BindView(R.id.note)
	EditText txtNote;

	@BindView(R.id.btn_note_save)
	Button saveButton;

	@BindView(R.id.cancel_trip_note_btn)
	Button cancelBtn;

	@BindView(R.id.image_preview)
	ImageView imagePreview;

	private INavigationRequestListener navigationListener;

	private SelectMediaManager mediaManager;

	/**
	 * True only when noteId is nonzero; it picks update or create in saveNote and controls whether
	 * the share action shows.
	 */
	private boolean editing = false;

	/**
	 * URL from the last converted image pick; it stays null until a conversion returns a non-null
	 * URL, and only the edit path of saveNote reads it.
	 */
	String resourceUri = null;

	public static TripNoteCreateUpdateFragment newInstance(int noteId) {
		TripNoteCreateUpdateFragment fragment = new TripNoteCreateUpdateFragment();
		fragment.noteId = noteId;
		fragment.saveInstanceState();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CarpIOApplication.getInstance().getComponent().inject(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentActivity activity = getActivity();
		// Only a BaseActivity becomes the navigation listener; under any other host the listener
		// stays null and onSave falls back to a back press.
		if (activity instanceof BaseActivity) {

			this.navigationListener = (BaseActivity) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		if (noteId == 0) {
			this.editing = false;
		} else {
			this.note = noteDao.getById(noteId);
			this.editing = true;
		}

		View view = inflater.inflate(R.layout.tab_note_fragment, container, false);
		ButterKnife.bind(this, view);
		txtNote.requestFocus();
		toggleKeyboard();
		this.mediaManager = new SelectMediaManager(getActivity());

		// Text saved under "notes" goes into the field; onResume then keeps it for a new note but
		// replaces it with the stored text when editing.
		if (savedInstanceState != null) {
			String notes = savedInstanceState.getString("notes");
			txtNote.setText(notes);
		}

		this.lockDrawer();
		setTitle(getString(R.string.details), true);
		this.setHasOptionsMenu(true);
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.detail_actions, menu);
		MenuItem share = menu.findItem(R.id.action_share);
		// Share hands this.note to the notes tab, so the action is visible only in edit mode,
		// where the note was loaded.
		share.setVisible(editing);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {

		case R.id.add_media:
			this.hideKeyboard(txtNote);
			String[] missingPermissions = PermissionUtils.getMissingPermissions(this.getActivity(),
					Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// Any missing storage permission is requested with code 1, and picking resumes from
			// onRequestPermissionsResult; if both are already granted, the picker opens at once.
			if (missingPermissions.length > 0) {
				this.requestPermissions(missingPermissions, 1);
				handled = true;

			} else {
				this.pickMedia();
				handled = true;
			}

			break;

		case R.id.action_share:
			this.hideKeyboard(txtNote);
			TripNotesFragmentTab fragment = TripNotesFragmentTab.newInstance(this.note);
			BaseActivity activity = (BaseActivity) getActivity();
			activity.setNavigationMode(false);
			FragmentController.getInstance().setContentFragment(activity, fragment);
			FragmentController.getInstance().clearHistory();
			handled = true;
			break;
		}

		if (!handled) {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();
		onBackPress();
	}

	private void onBackPress() {

		// A new note is rebuilt from the field's current text on every resume and tied to the
		// current trip's id, so typed text survives a return from the picker.
		if (!editing) {
			this.note = new FishingTripNote();
			FishingTrip trip = tripDao.getCurrentTrip();

			this.note.setFishingTripId(trip.getId());
			String text = txtNote.getText().toString();
			this.note.setNote(text);
		}

		// The field is reset from the note on each resume, with the cursor placed after the last
		// character.
		txtNote.setText(this.note.getNote());
		txtNote.setSelection(txtNote.getText().length());

		// Show the stored image when no new one has been selected
		if (mediaManager.getSelectedUri() == null && this.note.getId() != 0) {

			List<FishingTripNoteMultimedia> notes = noteMultimediaDao.getMultimediaForNote(note.getId());
			if (!notes.isEmpty()) {
				this.showImage(notes.get(0).getResourceURI());
			}
		}

	}

	private void pickMedia() {
		// The typed text is copied into the note before leaving for the album, because onResume
		// rewrites the field from the note on return and would otherwise drop edits.
		this.note.setNote(this.txtNote.getText().toString());
		this.mediaManager.pickFromAlbum(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {

		// Code 1 comes from the add_media action; the picker opens only when every requested
		// permission was granted, and otherwise nothing happens.
		case 1: {
			if (PermissionUtils.allGranted(grantResults)) {
				this.pickMedia();
			}
			return;
		}
		case 2: {
			if (PermissionUtils.allGranted(grantResults)) {
				this.pickMedia();
			}
			return;
		}

		}
	}

	@OnClick(R.id.btn_note_save)
	public void onSave() {

		this.hideKeyboard(txtNote);
		this.saveNote();

		// Notify Listener
		if (this.navigationListener != null) {
			SoftKeyboardUtils.hideKeyboard(getActivity());
			navigationListener.navigateTo(getString(R.string.title_activity_trip_notes));
		} else {
			this.getActivity().onBackPressed();
		}

	}

	@OnClick(R.id.cancel_trip_note_btn)
	public void onCancel() {
		this.hideKeyboard(txtNote);
		this.getActivity().onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

		// Only results the media manager accepts start the conversion; the callback keeps the URL
		// in resourceUri and shows it, and a null URL leaves the earlier preview in place.
		if (mediaManager.handleActivityResult(requestCode, resultCode, imageReturnedIntent)) {

			CarpioImageWriter.convertUrlAsync(this.mediaManager.getSelectedUri(), this.picasso,
					new PostURLConversionTask() {
						@Override
						public void onUrlConverted(String url) {
							if (url != null) {
								resourceUri = url;
								showImage(resourceUri);
							}
						}
					});
		}
	}

	private void showImage(String image) {
		// A null image is ignored; otherwise the preview becomes visible and Picasso scales the
		// image to fit inside the view, showing a placeholder while loading.
		if (image != null) {
			imagePreview.setVisibility(View.VISIBLE);
			picasso.load(image).placeholder(R.drawable.ic_action_picture).fit().centerInside().into(imagePreview);
		}
	}

	private void saveNote() {
		this.note.setNote(this.txtNote.getText().toString());

		FishingTripNoteDao note = FishingTripNoteDao.getInstance();

		// Edit mode saves the converted resourceUri, while create mode stores the media manager's
		// raw selected URI.
		if (editing) {
			note.update(this.note);
			this.updateMedia();
		} else {
			note.create(this.note);
			this.addSelectedMedia();
		}

		// The note's trip is marked modified, and when the current trip is shared it is pushed
		// along with the user profile.
		FishingTrip trip = tripDao.getById(this.note.getFishingTripId());
		if (trip != null) {
			trip.setModified();
			tripDao.updateTrip(trip);
		}
		UserProfile profile = profileDao.getProfile();
		if (tripDao.getCurrentTrip().isShared()) {
			BaseActivity.pushTrip(getActivity(), profile, tripDao.getCurrentTrip().getSid());
		}
	}

	private void updateMedia() {
		if (this.resourceUri != null) {

			// Only the note's first media row is kept in sync: an equal URI skips the write, a
			// different one is updated, and if there is no row at all a new one is added.
			List<FishingTripNoteMultimedia> notes = noteMultimediaDao.getMultimediaForNote(note.getId());
			if (!notes.isEmpty()) {
				FishingTripNoteMultimedia multimedia = notes.get(0);
				if (!this.resourceUri.equals(multimedia.getResourceURI())) {

					multimedia.setResourceURI(this.resourceUri);
					noteMultimediaDao.update(multimedia);
				}
			} else {
				this.addMedia(this.resourceUri);
			}
		}
	}

	private void addMedia(String resource) {
		FishingTripNoteMultimedia catchMedia = new FishingTripNoteMultimedia();
		catchMedia.setImage(true);
		catchMedia.setResourceURI(resource);
		catchMedia.setNoteId(this.note.getId());
		noteMultimediaDao.create(catchMedia);
	}

	private void addSelectedMedia() {
		// Nothing is stored when no image was picked.
		String url = this.mediaManager.getSelectedUri();
		if (url != null) {
			this.addMedia(url);
		}
	}

}
