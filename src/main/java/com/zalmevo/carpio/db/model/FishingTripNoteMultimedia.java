/*
 * Multimedia row linked to a fishing trip note by the note's id; setNoteId assigns that link
 * directly.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;

public class FishingTripNoteMultimedia extends Multimedia {

    @DatabaseField
    private int noteId;

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }


}
