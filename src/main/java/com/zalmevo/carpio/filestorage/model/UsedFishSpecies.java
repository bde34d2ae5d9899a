/*
 * Wraps the list of fish species keys a user has chosen. add keeps each key at most once, and
 * toPropertiesList turns the list into a localized key list for display.
 */
package com.zalmevo.carpio.filestorage.model;

import android.content.Context;

import java.util.LinkedList;

public class UsedFishSpecies {

    private LinkedList<String> species;

    public UsedFishSpecies(LinkedList<String> species) {
        // The list is held rather than copied, so changes made through add and remove also show in
        // the caller's list and in getSpecies.
        this.species = species;
    }

    public boolean contains(String catchType) {
        return species.contains(catchType);
    }

    public void add(String workType) {
        if (!species.contains(workType)) {
            species.add(workType);
        }
    }

    public void remove(String workType) {
        if (species.contains(workType)) {
            species.remove(workType);
        }
    }

    public LocalizedPropertiesList toPropertiesList(Context context) {
        // The array has one extra slot for the trailing add entry; for example species [a, b]
        // become the keys [a, b, catch_type_add].
        String[] usedKeys = new String[species.size() + 1];
        int cnt = 0;
        for (String iterSpecies : species) {
            usedKeys[cnt] = iterSpecies;
            cnt ++;
        }
        usedKeys[cnt] = "catch_type_add";
        return new LocalizedPropertiesList(usedKeys, context);
    }

    public LinkedList<String> getSpecies() {
        return species;
    }
}
