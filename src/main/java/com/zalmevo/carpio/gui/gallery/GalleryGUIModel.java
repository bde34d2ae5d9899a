/*
 * Holds the item list and current item behind both galleries as one process-wide instance, so each
 * gallery's onCreate overwrites what the other one set.
 */
package com.zalmevo.carpio.gui.gallery;

import com.zalmevo.carpio.db.model.IEntityWithPicture;

import java.util.ArrayList;
import java.util.List;

public class GalleryGUIModel<T extends IEntityWithPicture> {

    private static GalleryGUIModel instance = new GalleryGUIModel();

    private List<T> items = new ArrayList<>();
    private T currentItem = null;

    private GalleryGUIModel() {}

    public static GalleryGUIModel getInstance() {
        return instance;
    }

    public int getCount() {
        return items.size();
    }

    public int getCurrentIndex() {
        return indexOf(currentItem, items);
    }

    public void setCurrentItem(T item) {
        this.currentItem = item;
    }

    public void setItems(List<T> items) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here.
        this.items = items;
    }

    public T getItem(int index) {
        return items.get(index);
    }

    /**
     * Matches items by getId and returns 0 for a null item or when there is no match. With ids 5,
     * 8, 9, item 8 gives 1; item 7 ends the loop at 3, which equals the size, so the result is 0.
     */
    private int indexOf(T item, List<T> list) {
        int index = 0;
        if (item == null) {
            return 0;
        }
        for (T it : list) {
            if (it.getId() == item.getId()) {
                return index;
            }
            index++;
        }
        return index == list.size() ? 0 : index;
    }
}
