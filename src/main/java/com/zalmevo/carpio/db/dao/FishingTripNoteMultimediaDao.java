package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.FishingTripNoteMultimedia;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no injected fields, so unlike the other DAOs its constructor does not call the component.
 */
public class FishingTripNoteMultimediaDao extends BaseSyncableDao<FishingTripNoteMultimedia> {

	private final RuntimeExceptionDao<FishingTripNoteMultimedia, Integer> multimediaDao;
	
	public FishingTripNoteMultimediaDao(RuntimeExceptionDao<FishingTripNoteMultimedia, Integer> multimediaDao) {
		this.multimediaDao = multimediaDao;
	}

    @Override
    public RuntimeExceptionDao<FishingTripNoteMultimedia, Integer> getDao() {
        return multimediaDao;
    }

    /**
     * Re-reads the row by id so the flag is set on the stored state. Throws NullPointerException
     * if the row is gone.
     */
    public void deleteMultimedia(FishingTripNoteMultimedia multiMediaToDelete) {
        FishingTripNoteMultimedia toDelete = multimediaDao.queryForId(multiMediaToDelete.getId());
        toDelete.setDeleted();
        multimediaDao.update(toDelete);
    }

    /**
     * No deleted filter is applied, so flagged rows are returned too; restore and purge rely on
     * this. An SQLException gives an empty list.
     */
    public List<FishingTripNoteMultimedia> getMultimediaForNote(int noteId) {
        List<FishingTripNoteMultimedia> multimediaList = new ArrayList<>();
        try {
            multimediaList = multimediaDao.queryBuilder().where().eq("noteId", noteId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return multimediaList;
    }

    /**
     * This purge call determines if the multimedia can be locally deleted, eg. if it has not been uploaded to the server
     * or otherwise can just be purged locally when the sync is finished.
     */
    public void purgeMultimedia(FishingTripNoteMultimedia multimediaToDelete) {
        // A missing row is ignored. Only a row that is flagged deleted and has sid 0 is removed.
        FishingTripNoteMultimedia multimedia = multimediaDao.queryForId(multimediaToDelete.getId());
        if(multimedia != null) {
            if (multimedia.getSid() == 0 && // not synced
                    multimedia.isDeleted()) {// set to deleted
                multimediaDao.delete(multimedia);
            }
        }
    }
}
