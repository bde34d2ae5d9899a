/*
 * setHookBaitText writes the bait's display string, then picks an icon from the hookBaitType code.
 * Codes 0 to 4 each get their own drawable, and any other code clears the text view's drawables so
 * no icon from an earlier bind stays on the view.
 */
package com.zalmevo.carpio.gui.catches;

import android.widget.TextView;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.model.HookBait;
import com.zalmevo.carpio.gui.util.TextViewUtils;

/**
 * Shows a hook bait on a list row: its name with the small icon of its bait type.
 */
public class UpdateHookBaitOnAdapterRows {

    public static void setHookBaitText(TextView textView, HookBait hookBait) {
        textView.setText(hookBait.getDisplayString(false, null));
        // For example, type 2 gets my_rig_snowman, while type 7 falls to default and shows no
        // icon.
        switch (hookBait.getHookBaitType()) {
            case 0:
                TextViewUtils.setSmallIconDrawable(textView, R.drawable.my_bait_boilie);
                break;
            case 1:
                TextViewUtils.setSmallIconDrawable(textView, R.drawable.my_bait_popup);
                break;
            case 2:
                TextViewUtils.setSmallIconDrawable(textView, R.drawable.my_rig_snowman);
                break;
            case 3:
                TextViewUtils.setSmallIconDrawable(textView, R.drawable.bait_two_boilies);
                break;
            case 4:
                TextViewUtils.setSmallIconDrawable(textView, R.drawable.my_bait_text);
                break;
            default:
                TextViewUtils.clearDrawables(textView);
                break;
        }
    }
}
