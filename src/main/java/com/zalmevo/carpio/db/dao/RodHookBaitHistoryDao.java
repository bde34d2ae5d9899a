package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.db.model.RodHookBaitHistory;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * Dao to query the Rod Hook Bait History
 */
public class RodHookBaitHistoryDao extends BaseDao<RodHookBaitHistory> {

    private final RuntimeExceptionDao<RodHookBaitHistory, Integer> dao;
    private final String endDateKey = "endDate";
    private final String rodNumberKey = "rodNumber";

    /**
     * @param dao The Database table dao object (provided by OrmLite)
     */
    public RodHookBaitHistoryDao(RuntimeExceptionDao<RodHookBaitHistory, Integer> dao) {
        this.dao = dao;
    }

    /**
     * @return The DB table Dao
     */
    @Override
    public RuntimeExceptionDao<RodHookBaitHistory, Integer> getDao() {
        return dao;
    }

    /**
     * Starts a history for a hook bait by ending it first (if ever started) and by inserting
     * a new one
     *
     * @param rodNumber The rod number
     * @param hookBait  The current hook bait to use a history
     */
    public void startHistory(int rodNumber, HookBait hookBait) {
        // One timestamp serves as both the old entry's end and the new entry's start, so there is
        // no gap between them.
        long currentTime = System.currentTimeMillis();
        // Ending before inserting keeps the new entry from being the one that findOpenByRodNumber
        // would close.
        endHistory(rodNumber, currentTime);
        insertHistory(rodNumber, currentTime, hookBait);
    }

    private void insertHistory(int rodNumber, long currentTime, HookBait hookBait) {
        RodHookBaitHistory history = new RodHookBaitHistory(rodNumber);
        history.setStartDate(new Date(currentTime));
        // hookBait must not be null, because its id is read directly.
        history.setHookBaitId(hookBait.getId());
        create(history);
    }

    /**
     * Closes a previous hook bait history if exists
     *
     * @param rodNumber   The rod number
     * @param currentTime The current date
     */
    public void endHistory(int rodNumber, long currentTime) {
        // Only the most recent open entry for the rod is closed. Older open entries, if any, stay
        // open.
        RodHookBaitHistory history = findOpenByRodNumber(rodNumber);
        if (history != null) {
            history.setEndDate(new Date(currentTime));
            update(history);
        }
    }

    /**
     * Finds a history that has not ended yet (e.g. end date == null)
     *
     * @param rodNumber The rod number
     * @return A non null history if such a history exists
     */
    public RodHookBaitHistory findOpenByRodNumber(int rodNumber) {
        try {
            // Ordering by id descending returns the newest open entry first.
            List<RodHookBaitHistory> history = dao.queryBuilder().orderBy("id", false).where()
                    .isNull(endDateKey).and().eq(rodNumberKey, rodNumber).query();
            if (!history.isEmpty()) {
                return history.get(0);
            }
        } catch (SQLException e) {
            // An SQL error gives null, the same result as having no open history.
            e.printStackTrace();
        }
        return null;
    }
}
