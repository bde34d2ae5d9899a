/*
 * Holds a fixed in-memory catalog of four audio themes, built once in the static block in a set
 * order. Each theme gets a name, two four-entry string arrays and a drawable resource. findTheme
 * looks a theme up by exact, case-sensitive name, and getThemes returns the whole catalog as an
 * array in insertion order.
 */
package com.zalmevo.carpio.filestorage.model;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.rodcounter.AudioTheme;

import java.util.ArrayList;
import java.util.List;

public class AudioThemes {

    // all audio file themes
    private static List<AudioTheme> audioThemes = new ArrayList<AudioTheme>();

    static {
        // The insertion order here is the order getThemes returns. "Nature" also matches the
        // default theme name in SettingsStorage.
        audioThemes.add(new AudioTheme("Nature",
                new String[]{
                        "nature1", "nature2", "nature3", "nature4"},
                new String[]{"Nature 1", "Nature 2", "Nature 3", "Nature 4"},
                R.drawable.nature
        ));
        audioThemes.add(new AudioTheme("Starwars",
                new String[]{
                        "starwars_learn", "starwars_darkside", "starwars_father", "starwars_faith"},
                new String[]{"You must unlearn", "Dark side", "Your father", "Your lack of faith"},
                R.drawable.starwars
        ));
        audioThemes.add(new AudioTheme("Metallica",
                new String[]{
                        "metallica_enter_sandman", "metallica_seek_and_destroy", "metallica_the_god_that_failed", "metallica_wherever_i_may_roam"},
                new String[]{"Enter Sandman", "Seek and destroy", "The god that failed", "Wherever I may roam"},
                R.drawable.metallica
        ));
        audioThemes.add(new AudioTheme("Classic",
                new String[]{
                        "classic_cello", "classic_seasons", "classic_fugue", "classic_toccata"},
                new String[]{"Cello", "Seasons", "Fugue", "Toccata"},
                R.drawable.classic
        ));
    }

    /**
     * Linear scan that returns the first theme whose name equals the argument, or null when none
     * does, including for a null argument.
     */
    public static AudioTheme findTheme(String searchedTheme) {
        AudioTheme retTheme = null;
        for (AudioTheme theme : audioThemes) {
            if (theme.getName().equals(searchedTheme)) {
                retTheme = theme;
                break;
            }
        }
        return retTheme;
    }

    public static AudioTheme[] getThemes() {
        // A new array is built on each call, so callers can reorder it without changing the
        // catalog, although the AudioTheme objects inside it are shared.
        AudioTheme[] themes = new AudioTheme[audioThemes.size()];
        audioThemes.toArray(themes);
        return themes;
    }
}
