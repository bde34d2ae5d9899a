/*
 * A spinner that reports each setSelection(int) call to a second listener, even when the position
 * does not change.
 */
package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class MySpinner extends AppCompatSpinner {

    OnItemSelectedListener itemSelectedListener;

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (itemSelectedListener != null) {
            // The parent view and selected view are passed as null and the id as 0, so the
            // listener must not use them.
            itemSelectedListener.onItemSelected(null, null, position, 0);
        }
    }

    public void setOnItemSelectedEvenIfUnchangedListener(
            OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }
}
