/*
 * Keeps one shared instance, created when the class loads, that holds a list of catches and an
 * index into it. Callers set both before moving to another screen.
 */
package com.zalmevo.carpio.gui.catches.details;

import com.zalmevo.carpio.db.model.Catch;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of catches and the position of the last clicked item.
 */

public class CatchesDetailsGUIModel {

    private static CatchesDetailsGUIModel instance = new CatchesDetailsGUIModel();

    private List<Catch> catches = new ArrayList<>();
    private int position = 0;

    private CatchesDetailsGUIModel() {

    }

    public static CatchesDetailsGUIModel getInstance() {
        return instance;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCatches(List<Catch> catches) {
        // Stores the caller's list reference as given, so later changes the caller makes to that
        // list show through here.
        this.catches = catches;
    }
}
