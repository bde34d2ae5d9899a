/*
 * Manages trip notes together with their attached multimedia. Deleting only sets a deleted flag,
 * on the multimedia first and then on the note, and marks the owning trip modified; purging
 * removes rows for good only when they are flagged deleted and have sid 0; restoring clears the
 * flags again. The trip and multimedia DAOs are injected during construction, and getInstance
 * offers a lazily built shared object.
 */
package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.FishingTrip;
import com.zalmevo.carpio.db.model.FishingTripNote;
import com.zalmevo.carpio.db.model.FishingTripNoteMultimedia;
import com.zalmevo.carpio.db.utils.DBController;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FishingTripNoteDao extends BaseSyncableDao<FishingTripNote> {

    private final RuntimeExceptionDao<FishingTripNote, Integer> noteDao;

    @Inject
    FishingTripDao fishingTripDao;

    @Inject
    FishingTripNoteMultimediaDao noteMultimediaDao;

    /**
     * These must match the note table's column names used by the query builders.
     */
    private final String fishingTripIdField = "fishingTripId";
    private final String dateField = "date";

	private static FishingTripNoteDao instance;

	/**
	 * Injection runs inside the constructor, so both injected DAOs are set before any other method
	 * is called.
	 */
	public FishingTripNoteDao(RuntimeExceptionDao<FishingTripNote, Integer> noteDao) {
		this.noteDao = noteDao;
        CarpIOApplication.getInstance().getComponent().inject(this);
	}

    @Override
    public RuntimeExceptionDao<FishingTripNote, Integer> getDao() {
        return noteDao;
    }
    
    public static FishingTripNoteDao getInstance() {
    	if(instance == null) {
    		DBController dbController = DBController.getInstance();
    		RuntimeExceptionDao<FishingTripNote, Integer> noteDao = dbController.getDatabaseHelper().getFishingTripNoteDao();
    		instance = new FishingTripNoteDao(noteDao);    		
    	}
        
        return instance;
    }

    public void deleteNote(FishingTripNote note) {
        deleteMultimedia(note);
        // The note is re-read by id so the flag is saved onto its stored state, and only then is
        // the trip marked modified.
        FishingTripNote toDeleteNote = noteDao.queryForId(note.getId());
        toDeleteNote.setDeleted();
        noteDao.update(toDeleteNote);
        markTripModified(toDeleteNote);
    }

    private void markTripModified(FishingTripNote noteToDelete) {
        int tripId = noteToDelete.getFishingTripId();
        // A trip that getById cannot find is skipped. updateTrip also swaps in this trip as the
        // cached active trip when the ids match.
        FishingTrip trip = fishingTripDao.getById(tripId);
        if(trip != null) {
            trip.setModified();
            fishingTripDao.updateTrip(trip);
        }
    }

    public List<FishingTripNote> getNotesForTrip(FishingTrip trip) {

        List<FishingTripNote> notes = new ArrayList<>();

        if(trip != null) {
            try {
                // Sorted oldest first and passed through the base class's pending filter; a null
                // trip or a failed query gives an empty list.
                notes = filterPending(noteDao.queryBuilder().orderBy(dateField, true).where().eq(fishingTripIdField, trip.getId()), 1);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return notes;
    }

    public List<FishingTripNote> getNotesForTripId(int tripId) {
        List<FishingTripNote> notes = new ArrayList<>();
        try {
            // This variant is unordered and uses the deleted filter instead of the pending one;
            // purge and restore both rely on it.
            notes = filterDeleted(noteDao.queryBuilder().where().eq(fishingTripIdField, tripId), 1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return notes;
    }

    public void deleteNotesForTrip(FishingTrip tripToDelete){
        List<FishingTripNote> notesToDelete = getNotesForTrip(tripToDelete);
        // Each deleteNote marks the trip modified, so a trip with three notes is saved three
        // times.
        for (FishingTripNote note : notesToDelete) {
            deleteMultimedia(note);
            deleteNote(note);
        }
    }

    /**
     * Multimedia is purged before the note. Only rows already flagged deleted with sid 0 are
     * removed.
     */
    public void purgeNotesForTrip(FishingTrip tripToDelete) {
        List<FishingTripNote> notesToDelete = getNotesForTripId(tripToDelete.getId());
        for (FishingTripNote note : notesToDelete) {
            purgeMultimedia(note);
            purgeNote(note);
        }
    }

    private void deleteMultimedia(FishingTripNote noteToDelete) {
        List<FishingTripNoteMultimedia> multimediaToDeleteList = noteMultimediaDao.getMultimediaForNote(noteToDelete.getId());
        for(FishingTripNoteMultimedia multimediaToDelete : multimediaToDeleteList) {
            noteMultimediaDao.deleteMultimedia(multimediaToDelete);
        }
    }

    private void purgeMultimedia(FishingTripNote noteToDelete) {
        List<FishingTripNoteMultimedia> multimediaToDeleteList = noteMultimediaDao.getMultimediaForNote(noteToDelete.getId());
        for(FishingTripNoteMultimedia multimediaToDelete : multimediaToDeleteList) {
            noteMultimediaDao.purgeMultimedia(multimediaToDelete);
        }
    }

    public void restoreNote(FishingTripNote note) {
        FishingTripNote noteToRestore = noteDao.queryForId(note.getId());
        noteToRestore.clearDeleted();
        noteDao.update(noteToRestore);
        // Every multimedia row of the note is cleared and saved regardless of its current flag,
        // and the trip is not marked modified.
        List<FishingTripNoteMultimedia> multimediaToRestoreList = noteMultimediaDao.getMultimediaForNote(note.getId());
        for(FishingTripNoteMultimedia multimediaToRestore : multimediaToRestoreList) {
            multimediaToRestore.clearDeleted();
            noteMultimediaDao.getDao().update(multimediaToRestore);
        }
    }

    /**
     * This purge call determines if the note can be locally deleted, eg. if it has not been uploaded to the server
     * or otherwise can just be purged locally when the sync is finished.
     */
    public void purgeNote(FishingTripNote noteToDelete) {
        if(noteToDelete != null) {
            // Multimedia is handled first whatever the note's state, since purgeMultimedia checks
            // sid and the deleted flag per row. A note with a non-zero sid keeps its soft-deleted
            // row.
            purgeMultimedia(noteToDelete);
            FishingTripNote note = noteDao.queryForId(noteToDelete.getId());

            if(note != null) {
                if (note.getSid() == 0 && // not synced
                        note.isDeleted()) {// set to deleted
                    noteDao.delete(note);
                }
            }
        }
    }

    public void restoreNotesForTrip(FishingTrip trip) {
        for(FishingTripNote note : getNotesForTripId(trip.getId())) {
            restoreNote(note);
        }
    }
}
