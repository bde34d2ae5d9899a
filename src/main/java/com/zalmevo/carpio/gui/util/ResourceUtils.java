package com.zalmevo.carpio.gui.util;

import android.content.Context;

public class ResourceUtils {

    private static String getPackageName() {
        return "com.zalmevo.carpio";
    }

    /**
     * Gets a string resource by name, falling back to the debug package if it is not found.
     */
    public static String getStringByName(String resourcePath, Context context) {
        String packageName = getPackageName();

        int resourceId = context.getResources().getIdentifier(resourcePath, "string", packageName);
        if (resourceId == 0) { //Try to search in debug resources
            resourceId = context.getResources().getIdentifier(resourcePath, "string", packageName + ".debug");
        }
        // If neither package has the name, resourceId stays 0 and getString throws
        // Resources.NotFoundException.
        return context.getString(resourceId);
    }
}
