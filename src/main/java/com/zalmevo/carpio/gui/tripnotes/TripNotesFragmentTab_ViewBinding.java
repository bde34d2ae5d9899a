/*
 * Connects the fragment to its inflated layout. It stores the recycler view in the fragment's
 * field and routes clicks on the four menu buttons to the fragment's matching handlers. unbind
 * reverses all of this once. Each lookup is required, so a layout missing any of these ids fails
 * when the binding is built.
 */
package com.zalmevo.carpio.gui.tripnotes;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class TripNotesFragmentTab_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private TripNotesFragmentTab target;

    /**
     * The button views are kept so unbind can detach their listeners.
     */
    private View addCatchView;

    private View addMissedCatchView;

    private View addNoteView;

    private View countersView;

    public TripNotesFragmentTab_ViewBinding(final TripNotesFragmentTab target, View source) {
        this.target = target;

        View view;
        // Writes straight into the fragment's non-private recyclerView field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addCatch, "method 'onAddCatchAction'");
        addCatchView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddCatchAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.addMissedCatch, "method 'onAddMissedCatchAction'");
        addMissedCatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddMissedCatchAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.addNote, "method 'onAddNoteAction'");
        addNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddNoteAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.counters, "method 'onCountersAction'");
        countersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCountersAction();
            }
        });
    }

    @Override
    public void unbind() {
        TripNotesFragmentTab target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing each listener drops the reference to the fragment held by its anonymous class.
        addCatchView.setOnClickListener(null);
        addCatchView = null;
        addMissedCatchView.setOnClickListener(null);
        addMissedCatchView = null;
        addNoteView.setOnClickListener(null);
        addNoteView = null;
        countersView.setOnClickListener(null);
        countersView = null;
    }
}
