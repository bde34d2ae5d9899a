package com.zalmevo.carpio.gui.util;

import android.support.v4.app.Fragment;

public class FragmentUtils {

    /**
     * Finds a listener of the given type among the fragment's ancestors or its host.
     * Throws a RuntimeException if none is found.
     */
    public static <T> Object findListener(Fragment fragment, Class<T> listenerClass){
        // Never returns null: it gives either a match or a RuntimeException.
        return findListenerStrict(fragment, listenerClass, true);
    }

    /**
     * Finds a listener for the given fragment in the whole hierarchy of ancestors
     * and the host.
     */
    public static <T> Object findListenerStrict(Fragment fragment, Class<T> listenerClass, boolean toThrow) {
        Fragment ancestor = fragment;
        Object result = ancestor;

        //From top to bottom, find a fragment with the desired type
        while (result != null && !listenerClass.isInstance(result)) {
            ancestor = ancestor.getParentFragment();
            result = ancestor;
        }

        // When no listener could be found it can be the result of the activity being destroyed or the activity not implementing the desired interface
        if (result == null) {
            result = fragment.getActivity();
            if (!listenerClass.isInstance(result)) {
                if (toThrow) {
                    throw new RuntimeException(String.format("Fragment %s was required to find listener %s but failed",
                            fragment.toString(),
                            listenerClass.toString()));
                } else {
                    // With toThrow false, a missing listener yields null instead of an exception.
                    result = null;
                }
            }
        }

        return result;
    }

}
