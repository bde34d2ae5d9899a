/*
 * Configures a RecyclerView as a vertical list, with items sliding in from the right and a themed
 * divider drawn between rows.
 */
package com.zalmevo.carpio.gui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalmevo.carpio.R;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class RecyclerViewUtils {

    /**
     * Sets up a RecyclerView to be displayed as a list.
     * @param recyclerView The recyclerview in question
     * @param context The context
     */
    public static void setupRecyclerView(RecyclerView recyclerView, Context context) {
        // LinearLayoutManager is vertical by default, which matches the VERTICAL divider below.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new SlideInRightAnimator());
        // Durations are in milliseconds: moves take 250 ms and new items slide in over 500 ms.
        recyclerView.getItemAnimator().setMoveDuration(250);
        recyclerView.getItemAnimator().setAddDuration(500);
        //Add divider to recyclerview
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.recyclerview_divider);
        // Replaces the divider the decoration would otherwise take from the theme's list divider
        // attribute.
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

}
