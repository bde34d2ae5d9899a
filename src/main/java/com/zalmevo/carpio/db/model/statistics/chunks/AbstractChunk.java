package com.zalmevo.carpio.db.model.statistics.chunks;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents a chunk (part) of all activities for period of time etc
 *
 * @param <T> Activity of.
 */
public abstract class AbstractChunk<T extends IDatedActivity> {
    /** Number of chunk. */
    protected int number;
    /** Activities with dates. */
    protected List<T> activities = new LinkedList<>();
    /** Date. */
    protected Date date;

    /**
     * Constructor with first activity.
     *
     * @param activity Activity.
     */
    public AbstractChunk(T activity) {
        // The first activity fixes the chunk date, and every later membership test compares
        // against it. getDate() must not return null, because the calendar comparison dereferences
        // it.
        this.activities.add(activity);
        this.date = activity.getDate();
    }

    /**
     * Gets date.
     *
     * @return Date.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Gets activities.
     *
     * @return Activities.
     */
    public List<T> getActivities() {
        // Returns the live list, so changes made by callers alter the chunk itself.
        return activities;
    }

    /**
     * Add Activity.
     *
     * @param activity Activity to add.
     */
    public void addActivity(T activity) {
        // There is no isFor() check here, so the caller must make sure the activity belongs to
        // this chunk. The chunk date stays that of the first activity.
        this.activities.add(activity);
    }

    /**
     * Is activity for this chunk.
     *
     * @param activity Activity.
     * @return True if in same chunk.
     */
    public boolean isFor(T activity) {
        // Compares with the first activity's date, not the most recently added one.
        return sameChunk(date, activity.getDate());
    }

    /**
     * Set chunk number.
     *
     * @param number Number of chunk.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Get chunk number.
     *
     * @return Chunk number.
     */
    public int getNumber() {
        return number;
    }

    /**
     * Is activity in same chunk.
     *
     * @param firstDate Date of activity.
     * @param secondDate Date of activity.
     * @return True if chunk is same.
     */
    protected abstract boolean sameChunk(Date firstDate, Date secondDate);

    /**
     * Is date from same day.
     *
     * @param firstDate Date to compare.
     * @param secondDate Date to compare.
     * @return True if dates are at the same day.
     */
    protected boolean sameDate(Date firstDate, Date secondDate) {
        // Both fields are needed, because day of year alone would match the same calendar day in
        // two different years.
        return sameCalendarField(firstDate, secondDate, Calendar.DAY_OF_YEAR)
                && sameCalendarField(firstDate, secondDate, Calendar.YEAR);
    }

    /**
     * Is Dates have same fields.
     *
     * @param firstDate Date to compare.
     * @param secondDate Date to compare.
     * @param calendarField Field to check.
     * @return True if field value for both dates are same.
     */
    protected boolean sameCalendarField(Date firstDate, Date secondDate, int calendarField) {
        // Uses the default time zone, so days split at local midnight. Two new calendars are built
        // on every call.
        Calendar firstDateCalendar = GregorianCalendar.getInstance();
        firstDateCalendar.setTime(firstDate);

        Calendar secondDateCalendar = GregorianCalendar.getInstance();
        secondDateCalendar.setTime(secondDate);

        return firstDateCalendar.get(calendarField) == secondDateCalendar.get(calendarField);
    }
}
