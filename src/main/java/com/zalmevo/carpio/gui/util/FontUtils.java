/*
 * Loads two typefaces from the app's assets once, when the class is first used. Only the digital
 * font has a getter.
 */
package com.zalmevo.carpio.gui.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.zalmevo.carpio.CarpIOApplication;

public class FontUtils {

    private static Typeface digitalFont = null;
    private static Typeface robotoMedium = null;

    static {
        // Needs the application instance to exist before this class is initialised.
        AssetManager assetManager = CarpIOApplication.getInstance().getAssets();
        digitalFont = Typeface.createFromAsset(assetManager, "fonts/ds-digi.ttf");
        robotoMedium = Typeface.createFromAsset(assetManager, "fonts/Roboto-Medium.ttf");
    }

    /**
     * Gets the digital font
     */
    public static Typeface getDigitalFont() {
        return digitalFont;
    }
}
