/*
 * Stores a trip note with its trip id, text and date. It finds its pictures by asking
 * FishingTripNoteMultimediaDao for rows tied to the note's id.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.FishingTripNoteMultimediaDao;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * A text note of a trip. Its pictures are FishingTripNoteMultimedia rows that point at the note id.
 */
public class FishingTripNote extends Syncable implements IEntityWithPicture {

    /**
     * Filled by the constructor's inject call. The picture methods below fail with a
     * NullPointerException if injection did not happen.
     */
    @Inject
    FishingTripNoteMultimediaDao fishingTripNoteMultimediaDao;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int fishingTripId;
    @DatabaseField
    private String note;
    /**
     * Defaults to the moment the object is built, so a new note is dated now unless setDate
     * changes it.
     */
    @DatabaseField
    private Date date = new Date();

    public FishingTripNote() {
        // Runs on every construction, including the no-arg construction ORMLite uses when loading
        // rows. The application instance and its component must already exist.
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public int getId() {
        return id;
    }

    public int getFishingTripId() {
        return fishingTripId;
    }

    /**
     * Unlike setNote and setDate, this setter does not call setModified.
     */
    public void setFishingTripId(int fishingTripId) {
        this.fishingTripId = fishingTripId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        setModified();
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        setModified();
    }

    public boolean hasPictureURI() {
        // Runs a DAO query on every call; nothing is cached.
        return !fishingTripNoteMultimediaDao.getMultimediaForNote(id).isEmpty();
    }

    @Override
    public String getPictureURI() {
        List<FishingTripNoteMultimedia> multimediaList = fishingTripNoteMultimediaDao.getMultimediaForNote(id);
        // Uses the first multimedia row the DAO returns, and returns null when the note has none.
        return multimediaList.isEmpty() ? null : multimediaList.get(0).getResourceURI();
    }

    /**
     * Does one multimedia query per note, so a list of 50 notes means 50 queries. Order is kept,
     * and an empty list gives an empty result.
     */
    public static List<FishingTripNote> filterWithImgOnly(List<FishingTripNote> notes) {
        List<FishingTripNote> result = new LinkedList<FishingTripNote>();
        for (FishingTripNote note : notes) {
            if (note.hasPictureURI()) {
                result.add(note);
            }
        }
        return result;
    }
}
