/*
 * Shows the pictures of the current fishing trip's notes as a horizontal gallery. After the base
 * class restores selectedItemId, onCreate injects the trip DAO, loads the trip's notes that have
 * pictures into the shared GalleryGUIModel, and scrolls to the note with that id. Sharing uses the
 * first visible note for its picture URI, with a caption made of the trip location and the note
 * date.
 */
package com.zalmevo.carpio.gui.gallery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.evernote.android.state.State;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.GoogleAnalyticsController;
import com.zalmevo.carpio.db.dao.FishingTripDao;
import com.zalmevo.carpio.db.dao.FishingTripNoteDao;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.gui.gallery.adapters.FishingTripNoteGalleryAdapter;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

public class FishingTripNoteGalleryActivity extends BaseGalleryActivity {

    @Inject FishingTripDao fishingTripDao;

    GalleryGUIModel<FishingTripNote> noteModel;
    /**
     * Holds -1 until the base onCreate restores it from the intent extras or the saved state.
     */
    @State public int selectedItemId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before loadNotes, which calls the injected fishingTripDao; the note DAO is
        // reached through its own getInstance instead.
        CarpIOApplication.getInstance().getComponent().inject(this);

        FishingTripNoteGalleryAdapter adapter = new FishingTripNoteGalleryAdapter(this);
        recyclerView.setAdapter(adapter);
        noteModel = GalleryGUIModel.getInstance();
        List<FishingTripNote> noteList = loadNotes();
        noteModel.setItems(noteList);
        // The note is matched by id, and GalleryGUIModel scrolls to index 0 if the lookup gives
        // null or a note that is not in the list.
        noteModel.setCurrentItem(FishingTripNoteDao.getInstance().getById(selectedItemId));
        recyclerView.getLayoutManager().scrollToPosition(noteModel.getCurrentIndex());
    }

    @Override
    protected String getPictureUri() {
        return getCurrentNote().getPictureURI();
    }

    @Override
    protected String getShareText() {
        FishingTripNote currentNote = getCurrentNote();
        // Looks up the note's trip by id to get its location, then appends the note date in medium
        // format.
        return fishingTripDao.getById(currentNote.getFishingTripId()).getLocationName() + " " + DateUtils.formatMediumDate(currentNote.getDate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseActivity.isInForeground = false;
        GoogleAnalyticsController.getTracker().set("&cd", "activity_trip_notes_gallery");
        GoogleAnalyticsController.sendAppView();
    }

    private List<FishingTripNote> loadNotes() {
        FishingTrip currentTrip = fishingTripDao.getCurrentTrip();
        List<FishingTripNote> noteList = FishingTripNoteDao.getInstance().getNotesForTrip(currentTrip);
        noteList = FishingTripNote.filterWithImgOnly(noteList);
        return noteList;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        noteModel = GalleryGUIModel.getInstance();
    }

    private FishingTripNote getCurrentNote() {
        // The position of the leftmost visible item is used as the index into noteModel, the list
        // that onCreate set.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItemVisible = layoutManager.findFirstVisibleItemPosition();
        FishingTripNote currentNote = noteModel.getItem(firstItemVisible);
        return currentNote;
    }
}
