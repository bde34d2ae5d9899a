package com.zalmevo.carpio.gui.util;

import android.support.v7.widget.RecyclerView;

import com.zalmevo.carpio.gui.general.slidingmenu.Action;

/**
 *
 * Wrapper class for generic actions on the list
 * @param <T>
 * The type of object that the list provides.
 */
public class RecyclerViewActions<T> {

    BaseRecyclerViewAdapter adapter;
    final RecyclerView recyclerView;

    public RecyclerViewActions(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The adapter is captured once; an adapter set later on the RecyclerView is not seen here.
        this.adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
    }

    /**
     * Scrolls to a particular entry by posting a message to the RecyclerView.
     */
    public void scrollTo(final T object) {
        // Posted so that it runs from the view's message queue after the current pass, not inline.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int position = adapter.getViewType(object);
                recyclerView.scrollToPosition(position);
            }
        });
    }

    /**
     * Runs the given action after a brief delay
     */
    public void runShortDelayed(final Action action) {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                action.run();
            }
        }, 500);
    }

    /**
     * Runs the given action after a long delay
     */
    public void runLongDelayed(final Action action) {
        // 120 * 1000 ms is two minutes, against 500 ms for the short delay.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                action.run();
            }
        }, 120 * 1000);
    }

}
