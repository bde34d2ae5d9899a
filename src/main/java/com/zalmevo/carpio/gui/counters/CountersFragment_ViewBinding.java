/*
 * Binds a CountersFragment to its inflated layout. The constructor looks up the scroll view and
 * the four action buttons, and gives each button a listener that calls the matching fragment
 * method. unbind reverses this exactly once, clearing the fragment's view field and every listener
 * so the views no longer hold the fragment.
 */
package com.zalmevo.carpio.gui.counters;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class CountersFragment_ViewBinding implements Unbinder {
  private CountersFragment target;

  /**
   * Each button is kept so unbind can detach the listener from that same view later.
   */
  private View addCatchView;

  private View addMissedCatchView;

  private View addNoteView;

  private View openCountersView;

  public CountersFragment_ViewBinding(final CountersFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is absent from the layout, and the description
    // string names the field or method in that error.
    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.containerCounterScrollView, "field 'containerScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.fragment_operation_add_catch, "method 'onAddCatchAction'");
    addCatchView = view;
    view.setOnClickListener(new CountersFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.fragment_operation_add_missed_catch, "method 'onAddMissedCatchAction'");
    addMissedCatchView = view;
    view.setOnClickListener(new CountersFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.fragment_operation_add_note, "method 'onAddNoteAction'");
    addNoteView = view;
    view.setOnClickListener(new CountersFragment_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.fragment_operation_open_counters, "method 'onCountersAction'");
    openCountersView = view;
    view.setOnClickListener(new CountersFragment_ViewBinding$4(this, target));
  }

  @Override
  public void unbind() {
    CountersFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerScrollView = null;

    // Listeners are removed before the references are dropped, since each listener holds a
    // reference to the fragment.
    addCatchView.setOnClickListener(null);
    addCatchView = null;
    addMissedCatchView.setOnClickListener(null);
    addMissedCatchView = null;
    addNoteView.setOnClickListener(null);
    addNoteView = null;
    openCountersView.setOnClickListener(null);
    openCountersView = null;
  }
}
