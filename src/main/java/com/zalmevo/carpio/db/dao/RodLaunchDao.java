package com.zalmevo.carpio.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.db.model.RodLaunch;
import com.zalmevo.carpio.db.utils.DBController;

import java.util.Date;

/**
 * <p/>
 * To handle all launches that logs the time and launch as date
 */
public class RodLaunchDao extends BaseDao<RodLaunch> {

    private final RuntimeExceptionDao<RodLaunch, Integer> dao;
    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    private static RodLaunchDao instance = null;

    /**
     * @param dao table dao
     */
    private RodLaunchDao(RuntimeExceptionDao<RodLaunch, Integer> dao) {
        this.dao = dao;
    }

    /**
     * @return the dao
     */
    @Override
    public RuntimeExceptionDao<RodLaunch, Integer> getDao() {
        return dao;
    }

    public static RodLaunchDao getInstance() {
        if (instance == null) {
            RuntimeExceptionDao<RodLaunch, Integer> dao = DBController.getInstance().getDatabaseHelper().getRodLaunchDao();
            instance = new RodLaunchDao(dao);
        }
        return instance;
    }

    public RodLaunch createLaunch(int rodNumber, long launchTimeMillis) {
        // Date(long) takes milliseconds since the epoch, as the callers pass them.
        RodLaunch launch = new RodLaunch(rodNumber, new Date(launchTimeMillis));
        dao.create(launch);
        return launch;
    }

    public RodLaunch updateRetrieveDate(RodLaunch rodLaunch, long retrieveTimeMillis) {
        // A null launch is ignored and returned as null.
        if (rodLaunch != null) {
            rodLaunch.setRetrieveDate(new Date(retrieveTimeMillis));
            dao.update(rodLaunch);
        }
        return rodLaunch;
    }

}
