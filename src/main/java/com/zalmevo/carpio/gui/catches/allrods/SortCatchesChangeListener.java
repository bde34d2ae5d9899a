/*
 * Callback through which a sort menu hands over the chosen catch comparator.
 */
package com.zalmevo.carpio.gui.catches.allrods;

import com.zalmevo.carpio.db.model.Catch;

import java.util.Comparator;

public interface SortCatchesChangeListener {
    void onSortChanged(Comparator<Catch> comparator);
}
