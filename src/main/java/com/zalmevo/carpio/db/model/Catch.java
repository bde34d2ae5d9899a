/*
 * Persisted catch on one rod of a fishing trip, with weight, date, type and flags, linked by id to
 * a hook bait and a trip. Both constructors pull the multimedia, hook bait and weather DAOs from
 * the application's Dagger component, so the application instance must exist before a Catch is
 * built or loaded. Pictures, hook bait and weather are not stored here but fetched through those
 * DAOs on each call, keyed by this catch's id. Setters for stored fields mark the entity modified,
 * except setId and setIdFishingTrip.
 */
package com.zalmevo.carpio.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.db.dao.CatchMultimediaDao;
import com.zalmevo.carpio.db.dao.HookBaitDao;
import com.zalmevo.carpio.db.dao.WeatherDao;
import com.zalmevo.carpio.db.model.statistics.chunks.IDatedActivity;
import com.zalmevo.carpio.util.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class Catch extends Syncable implements IEntityWithPicture, IUseHookBait, IDatedActivity, Serializable {

    private static final long serialVersionUID = -3542871892984442588L;
    /**
     * Set by the component's inject call in the constructors; null before that.
     */
    @Inject
    CatchMultimediaDao catchMultimediaDao;
    @Inject
    HookBaitDao hookBaitDao;
    @Inject
    WeatherDao weatherDao;
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int rodId;
    @DatabaseField
    private double weight;
    @DatabaseField
    private Date catchDate;
    @DatabaseField
    private String type;
    @DatabaseField
    private boolean sharedToFacebook;
    @DatabaseField
    private boolean missedCatch;
    /**
     * -1 means no hook bait chosen; getHookBait then returns null without a DAO lookup.
     */
    @DatabaseField
    private int hookBaitId = -1;
    @DatabaseField
    private int idFishingTrip;

    /**
     * Package-private constructor for row loading; injection runs here too because loaded rows
     * also use the DAOs.
     */
    Catch() {
        // data loading constructor
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    /**
     * Only weight goes through its setter, so only it calls setModified here; rodId, date and trip
     * id are assigned directly.
     */
    public Catch(int tripId, int rodId, double weight, Date catchDate) {
        this.rodId = rodId;
        setWeight(weight);
        this.catchDate = catchDate;
        this.idFishingTrip = tripId;
        CarpIOApplication.getInstance().getComponent().inject(this);
    }

    /**
     * rodId is zero-based: rod id 0 shows as rod number 1.
     */
    public int getRodNumber() {
        return rodId + 1;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int entityId) {
        id = entityId;
    }

    public int getRodId() {
        return rodId;
    }

    public void setRodId(int rodId) {
        this.rodId = rodId;
        setModified();
    }

    public Date getCatchDate() {
        return catchDate;
    }

    public boolean isOnHour(double hour) {
        return DateUtils.getHourOfDay(catchDate) == hour;
    }

    public void setCatchDate(Date catchDate) {
        this.catchDate = catchDate;
        setModified();
    }

    /**
     * Passes on the possibly null result of getHookBait, so a catch with no bait gives
     * HookBaitDisplay a null.
     */
    public HookBaitDisplay getHookBaitDisplay() {
        return new HookBaitDisplay(getHookBait());
    }

    public HookBait getHookBait() {
        return hookBaitId == -1 ? null : hookBaitDao.getById(hookBaitId);
    }

    @Override
    public String toString() {
        // The rod is printed as its one-based number and the date in DateUtils medium format.
        StringBuilder b = new StringBuilder();
        b.append("id=").append(id);
        b.append(", ").append("rodNumber=").append(getRodNumber());
        b.append(", ").append("weight=").append(weight);
        b.append(", ").append("catchDate=").append(DateUtils.formatMediumDateTime(catchDate));
        return b.toString();
    }

    public void setWeight(double weight) {
        this.weight = weight;
        setModified();
    }

    public double getWeight() {
        return weight;
    }

    public void setType(String type) {
        this.type = type;
        setModified();
    }

    public String getType() {
        return type;
    }

    @Override
    public void setHookBaitId(int hookBaitId) {

        this.hookBaitId = hookBaitId;
        setModified();
    }

    @Override
    public int getHookBaitId() {
        return hookBaitId;
    }

    /**
     * Satisfies IDatedActivity with the catch date, so activity statistics date this entry by when
     * it was caught.
     */
    @Override
    public Date getDate() {
        return catchDate;
    }

    /**
     * Queries the multimedia DAO on each call; true when at least one row references this catch
     * id.
     */
    public boolean hasPictureURI() {
        return !catchMultimediaDao.getByCatch(id).isEmpty();
    }

    /**
     * First multimedia resource URI, or null when the catch has none.
     */
    @Override
    public String getPictureURI() {
        return getPictureURIIfExists(0);
    }

    /**
     * Keeps the DAO's order, so index 0 is whichever row getByCatch returns first.
     */
    public List<String> getPictureURIs() {
        List<String> result = new LinkedList<String>();
        for (CatchMultimedia cm : catchMultimediaDao.getByCatch(id)) {
            result.add(cm.getResourceURI());
        }
        return result;
    }

    public List<CatchMultimedia> getCatchMultimedias() {
        return catchMultimediaDao.getByCatch(id);
    }

    /**
     * Returns null when index is past the end, for example index 0 on an empty list.
     */
    private String getPictureURIIfExists(int index) {
        List<String> URIs = getPictureURIs();
        return URIs.size() > index ? URIs.get(index) : null;
    }

    public void setSharedToFacebook(boolean sharedToFacebook) {
        this.sharedToFacebook = sharedToFacebook;
        setModified();
    }

    public boolean isSharedToFacebook() {
        return sharedToFacebook;
    }

    public boolean isMissedCatch() {
        return missedCatch;
    }

    public void setMissedCatch(boolean missedCatch) {
        this.missedCatch = missedCatch;
        setModified();
    }

    /**
     * Runs one multimedia query per catch and keeps the input order.
     */
    public static List<Catch> filterWithImgOnly(List<Catch> catches) {
        List<Catch> result = new LinkedList<Catch>();
        for (Catch aCatch : catches) {
            if (aCatch.hasPictureURI()) {
                result.add(aCatch);
            }
        }
        return result;
    }

    /**
     * No copy is held; each call queries the weather DAO by catch id.
     */
    public Weather getWeather() {
        return weatherDao.findByCatchId(id);
    }

    public int getIdFishingTrip() {
        return idFishingTrip;
    }

    /**
     * Does not call setModified, unlike the other setters for stored fields.
     */
    public void setIdFishingTrip(int idTrip) {
        this.idFishingTrip = idTrip;
    }
}
