/*
 * Connects BoiliesTypesFragment's bound fields and its add-button click to the inflated view, as
 * the object ButterKnife.bind builds for this fragment. The constructor looks up both views as
 * required, so a layout lacking either id fails at bind time, and unbind reverses every
 * assignment.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.zalmevo.carpio.R;

public class BoiliesTypesFragment_ViewBinding implements Unbinder {
  private BoiliesTypesFragment target;

  private View addBoilieView;

  public BoiliesTypesFragment_ViewBinding(final BoiliesTypesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.global_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.global_floating_add_button, "field 'addBoilieButton' and method 'onAddBoilieAction'");
    target.addBoilieButton = Utils.castView(view, R.id.global_floating_add_button, "field 'addBoilieButton'", AddFloatingActionButton.class);
    addBoilieView = view;
    view.setOnClickListener(new AddClickListener(this, target));
  }

  @Override
  public void unbind() {
    BoiliesTypesFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addBoilieButton = null;

    // Removing the listener drops the AddClickListener and, with it, its reference to the
    // fragment.
    addBoilieView.setOnClickListener(null);
    addBoilieView = null;
  }
}
