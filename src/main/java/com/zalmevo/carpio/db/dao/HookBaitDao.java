package com.zalmevo.carpio.db.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.model.Boilies;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>
 * Handles all the crud operations regarding the HookBait class
 */
public class HookBaitDao extends BaseSyncableDao<HookBait> {

    private final RuntimeExceptionDao<HookBait, Integer> dao;
    /**
     * Column names used as keys for queryForFieldValues. Every finder sets all three boilie
     * columns, so a match excludes rows that carry an extra boilie.
     */
    private final String firstBoilieIdKey = "firstBoilieId";
    private final String secondBoilieIdKey = "secondBoilieId";
    private final String popUpIdKey = "popUpId";
    private final String otherBaitKey = "otherBait";


    @Inject
    BoiliesDao boiliesDao;

    public HookBaitDao(RuntimeExceptionDao<HookBait, Integer> dao) {
        // Injection runs before any finder, so boiliesDao is set before the findOrCreate methods
        // need it.
        CarpIOApplication.getInstance().getComponent().inject(this);
        this.dao = dao;
    }

    /**
     * @return The database table dao
     */
    @Override
    public RuntimeExceptionDao<HookBait, Integer> getDao() {
        return dao;
    }

    /**
     * Find a HookBait by its first and popup baits, if not found, then we synchronously store a new one
     *
     * @param firstBoilie  The first boilie
     * @param popUpBoilies The popup boilies
     * @return The found or created HookBait
     */
    public HookBait findOrCreateByFirstAndPopUp(Boilies firstBoilie, Boilies popUpBoilies) {
        HookBait hookBait = null;

        // The lookup runs only when both boilies are given. If either is null, no search happens
        // and a new HookBait row is created on every call.
        if ((popUpBoilies != null) && (firstBoilie != null)) {
            // try to save the boilie if does not exist
            if (firstBoilie.getId() == 0) {
                boiliesDao.create(firstBoilie);
            }
            if (popUpBoilies.getId() == 0) {
                boiliesDao.create(popUpBoilies);
            }
            // The argument order here is (popUp, first), unlike findByFirstAndSecond, which takes
            // (first, second).
            hookBait = findByFirstAndPopUp(popUpBoilies.getId(), firstBoilie.getId());
        }

        if (hookBait == null) {
            hookBait = new HookBait();
            if (firstBoilie != null) {
                hookBait.setFirstBoilieId(firstBoilie.getId());
            }
            if (popUpBoilies != null) {
                hookBait.setPopUpId(popUpBoilies.getId());
            }
            // The new row is stored before returning, so callers always get a persisted HookBait.
            create(hookBait);
        }
        return hookBait;
    }

    /**
     * @param firstBoilie  The first boilie
     * @param secondBoilie The second boilie
     * @return The found or created HookBait
     */
    public HookBait findOrCreateByFirstAndSecond(Boilies firstBoilie, Boilies secondBoilie) {
        HookBait hookBait = null;

        // As with first and popup, a null boilie skips the lookup and always leads to a new row.
        if ((secondBoilie != null) && (firstBoilie != null)) {
            // try to save the boilie if does not exist
            if (firstBoilie.getId() == 0) {
                boiliesDao.create(firstBoilie);
            }
            if (secondBoilie.getId() == 0) {
                boiliesDao.create(secondBoilie);
            }
            hookBait = findByFirstAndSecond(firstBoilie.getId(), secondBoilie.getId());
        }

        if (hookBait == null) {
            hookBait = new HookBait();
            if (firstBoilie != null) {
                hookBait.setFirstBoilieId(firstBoilie.getId());
            }
            if (secondBoilie != null) {
                hookBait.setSecondBoilieId(secondBoilie.getId());
            }
            create(hookBait);
        }
        return hookBait;
    }

    /**
     * @param firstBoilie The first boilie
     * @return The found or created HookBait
     */
    public HookBait findOrCreateByFirstBoilie(Boilies firstBoilie) {
        HookBait hookBait = null;
        // A null boilie skips the lookup and creates an empty HookBait with no boilie ids set.
        if (firstBoilie != null) {
            if (firstBoilie.getId() == 0) {
                boiliesDao.create(firstBoilie);
            }
            hookBait = findByFirstBoilieId(firstBoilie.getId());
        }

        if (hookBait == null) {
            hookBait = new HookBait();
            if (firstBoilie != null) {
                hookBait.setFirstBoilieId(firstBoilie.getId());
            }
            create(hookBait);
        }
        return hookBait;
    }

    /**
     * @param popUpBoilies The popup boilies
     * @return The found or created HookBait
     */
    public HookBait findOrCreateByPopUp(Boilies popUpBoilies) {
        HookBait hookBait = null;
        if (popUpBoilies != null) {
            if (popUpBoilies.getId() == 0) {
                boiliesDao.create(popUpBoilies);
            }
            // The match requires the first and second columns to hold DEFAULT_VALUES, so only
            // popup-only baits are found.
            hookBait = findByPopUpId(popUpBoilies.getId());
        }

        if (hookBait == null) {
            hookBait = new HookBait();
            if (popUpBoilies != null) {
                hookBait.setPopUpId(popUpBoilies.getId());
            }
            create(hookBait);
        }
        return hookBait;
    }

    /**
     * @param otherBait The other bait
     * @return The found or created HookBait
     */
    public HookBait findOrCreateByOtherBait(String otherBait) {
        // For null or empty text, findByOtherBait returns null, so a new HookBait is created on
        // each such call.
        HookBait hookBait = findByOtherBait(otherBait);
        if (hookBait == null) {
            hookBait = new HookBait();
            hookBait.setOtherBait(otherBait);
            create(hookBait);
        }
        return hookBait;
    }

    /**
     * Launch a query to retrieve a HookBait by its first boilie
     *
     * @param firstBoiliesId The id of the Boilies that we consider as first
     * @return Nullable
     */
    public HookBait findByFirstBoilieId(int firstBoiliesId) {
        Map<String, Object> map = new HashMap<>();
        map.put(firstBoilieIdKey, firstBoiliesId);
        // The second and popup columns must hold DEFAULT_VALUES, so a first-only bait never
        // matches a row that also has a second or popup boilie.
        map.put(secondBoilieIdKey, HookBait.DEFAULT_VALUES);
        map.put(popUpIdKey, HookBait.DEFAULT_VALUES);

        List<HookBait> result = dao.queryForFieldValues(map);
        // If duplicates exist, only the first row returned is used.
        return !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Launch a query to retrieve a HookBait by its popup boilie
     *
     * @param popupBoiliesId The id of the Boilies that we consider as popup
     * @return Nullable
     */
    public HookBait findByPopUpId(int popupBoiliesId) {
        Map<String, Object> map = new HashMap<>();
        map.put(firstBoilieIdKey, HookBait.DEFAULT_VALUES);
        map.put(secondBoilieIdKey, HookBait.DEFAULT_VALUES);
        map.put(popUpIdKey, popupBoiliesId);

        List<HookBait> result = dao.queryForFieldValues(map);
        return !result.isEmpty() ? result.get(0) : null;
    }

    /***
     * Launch a query to retrieve a HookBait by its first and popup boilie
     *
     * @param popupBoiliesId  The id of the Boilies that we consider as popup
     * @param firstBoiliesId  The id of the Boilies that we consider as first
     * @return Nullable
     */
    public HookBait findByFirstAndPopUp(int popupBoiliesId, int firstBoiliesId) {
        Map<String, Object> map = new HashMap<>();
        map.put(firstBoilieIdKey, firstBoiliesId);
        map.put(secondBoilieIdKey, HookBait.DEFAULT_VALUES);
        map.put(popUpIdKey, popupBoiliesId);

        List<HookBait> result = dao.queryForFieldValues(map);
        return !result.isEmpty() ? result.get(0) : null;
    }

    /***
     * Launch a query to retrieve a HookBait by its first and secondBoilies
     *
     * @param secondBoiliesId  The id of the Boilies that we consider as second
     * @param firstBoiliesId  The id of the Boilies that we consider as first
     * @return Nullable
     */
    public HookBait findByFirstAndSecond(int firstBoiliesId, int secondBoiliesId) {
        Map<String, Object> map = new HashMap<>();
        map.put(firstBoilieIdKey, firstBoiliesId);
        map.put(secondBoilieIdKey, secondBoiliesId);
        // The popup column must hold DEFAULT_VALUES, so a first-and-second bait is kept apart from
        // a first-and-popup bait with the same first id.
        map.put(popUpIdKey, HookBait.DEFAULT_VALUES);

        List<HookBait> result = dao.queryForFieldValues(map);
        return !result.isEmpty() ? result.get(0) : null;
    }

    /**
     * Launch a query to retrieve a HookBait by its otherBait
     *
     * @param otherBaitString The other bait text that was typed by the user
     * @return Nullable
     */
    public HookBait findByOtherBait(String otherBaitString) {
        HookBait result = null;
        // Null or empty text returns null without querying.
        if (!TextUtils.isEmpty(otherBaitString)) {
            Map<String, Object> map = new HashMap<>();
            map.put(firstBoilieIdKey, HookBait.DEFAULT_VALUES);
            map.put(secondBoilieIdKey, HookBait.DEFAULT_VALUES);
            map.put(popUpIdKey, HookBait.DEFAULT_VALUES);
            // The text is compared in normalized form, so it only matches stored values that were
            // normalized the same way.
            map.put(otherBaitKey, StringUtils.normalize(otherBaitString));
            List<HookBait> hookBaitList = dao.queryForFieldValuesArgs(map);
            if (!hookBaitList.isEmpty()) {
                result = hookBaitList.get(0);
            }
        }
        return result;
    }
}
