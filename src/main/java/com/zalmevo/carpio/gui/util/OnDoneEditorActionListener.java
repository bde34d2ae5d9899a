package com.zalmevo.carpio.gui.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Called when the "Done" key is hit or enter key is pressed.
 * If different key was hit. `onDoneAction` will not get called.
 */
public abstract class OnDoneEditorActionListener implements TextView.OnEditorActionListener{

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int imeAction = v.getImeOptions();
        // Only fields configured with the Done IME action qualify. Then either the Done action id
        // or an Enter key-down counts.
        int imeActionId = imeAction & EditorInfo.IME_MASK_ACTION;
        boolean isDoneAction = imeActionId == EditorInfo.IME_ACTION_DONE
                && (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN));
        if (isDoneAction) {
            return onDoneAction(v, actionId, event);
        }
        // Returning false leaves every other action to default handling.
        return false;
    }

    public abstract boolean onDoneAction(TextView v, int actionId, KeyEvent event);
}
