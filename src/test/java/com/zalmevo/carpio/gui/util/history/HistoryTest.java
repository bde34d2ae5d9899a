/*
 * Checks that the History back stack can be put into a Bundle as a parcelable list, sent through a
 * real Parcel and restored with the same order, names and data. History is a singleton, so the
 * test clears it first and resets it to an empty list at the end, so that other tests do not see
 * its states.
 */
package com.zalmevo.carpio.gui.util.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void backStackSurvivesSavedState() {
        History history = History.getInstance();
        history.clear();
        Bundle trip = new Bundle();
        trip.putInt("tripId", 3);
        history.push(new HistoryState("trips", trip));
        history.push(new HistoryState("catches", null));

        // As BaseActivity saves and restores it: a parcelled list in the instance state.
        Bundle outState = new Bundle();
        outState.putParcelableArrayList("history", history.getStates());
        // Writing the Bundle to a Parcel and reading it back makes HistoryState go through real
        // parcelling; a Bundle kept only in memory could hand back the same objects.
        Parcel parcel = Parcel.obtain();
        outState.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle savedState = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader is set before the first read so that unparcelling can load
        // HistoryState.
        savedState.setClassLoader(HistoryState.class.getClassLoader());
        history.clear();
        history.setStates(savedState.<HistoryState>getParcelableArrayList("history"));

        // pop gives the most recently pushed state first, and a null data Bundle comes back as
        // null.
        HistoryState last = history.pop();
        assertEquals("catches", last.getName());
        assertNull(last.getData());
        HistoryState first = history.pop();
        assertEquals("trips", first.getName());
        assertEquals(3, first.getData().getInt("tripId"));
        assertTrue(history.isEmpty());
        history.setStates(new ArrayList<HistoryState>());
    }
}
