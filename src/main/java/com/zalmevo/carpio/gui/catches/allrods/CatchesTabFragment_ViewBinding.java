/*
 * Binds a CatchesTabFragment to its inflated layout. Each annotated view is looked up by id in
 * source and stored in the fragment's field, and five views get click listeners that call the
 * matching fragment methods. Those five views are also kept in this object so that unbind can
 * detach their listeners. unbind clears every field it set and refuses a second call.
 */
package com.zalmevo.carpio.gui.catches.allrods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class CatchesTabFragment_ViewBinding implements Unbinder {
  private CatchesTabFragment target;

  private View viewLayoutTotals;

  private View viewAddCatch;

  private View viewAddMissedCatch;

  private View viewAddNote;

  private View viewCounters;

  @UiThread
  public CatchesTabFragment_ViewBinding(final CatchesTabFragment target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tvSlidingMenuTitle, "field 'txtTitle'", TextView.class);
    // layoutTotals is both a field and a click target, so it is found once, cast to ViewGroup and
    // given the onTotals listener.
    view = Utils.findRequiredView(source, R.id.layoutTotals, "field 'layoutTotals' and method 'onTotals'");
    target.layoutTotals = Utils.castView(view, R.id.layoutTotals, "field 'layoutTotals'", ViewGroup.class);
    viewLayoutTotals = view;
    // Clicks reach the fragment through doClick, and clicks that follow too closely on an earlier
    // one are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTotals();
      }
    });
    target.txtTotalNb = Utils.findRequiredViewAsType(source, R.id.txtTotalNb, "field 'txtTotalNb'", TextView.class);
    target.txtTotalWeight = Utils.findRequiredViewAsType(source, R.id.txtTotalWeight, "field 'txtTotalWeight'", TextView.class);
    target.txtAvgWeight = Utils.findRequiredViewAsType(source, R.id.txtAvgWeight, "field 'txtAvgWeight'", TextView.class);
    target.txtTotalUnitWeightLable = Utils.findRequiredViewAsType(source, R.id.txtTotalUnitWeightLable, "field 'txtTotalUnitWeightLable'", TextView.class);
    target.txtAvgWeightLable = Utils.findRequiredViewAsType(source, R.id.txtAvgWeightLable, "field 'txtAvgWeightLable'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.catchesrecycleView, "field 'recyclerView'", RecyclerView.class);
    // The button views are not stored in the fragment; only this binding keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.btnAddCatch, "method 'onAddCatchAction'");
    viewAddCatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddCatchAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddMissedCatch, "method 'onAddMissedCatchAction'");
    viewAddMissedCatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddMissedCatchAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddNote, "method 'onAddNoteAction'");
    viewAddNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddNoteAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCounters, "method 'onCountersAction'");
    viewCounters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCountersAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchesTabFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.layoutTotals = null;
    target.txtTotalNb = null;
    target.txtTotalWeight = null;
    target.txtAvgWeight = null;
    target.txtTotalUnitWeightLable = null;
    target.txtAvgWeightLable = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from holding references to the fragment.
    viewLayoutTotals.setOnClickListener(null);
    viewLayoutTotals = null;
    viewAddCatch.setOnClickListener(null);
    viewAddCatch = null;
    viewAddMissedCatch.setOnClickListener(null);
    viewAddMissedCatch = null;
    viewAddNote.setOnClickListener(null);
    viewAddNote = null;
    viewCounters.setOnClickListener(null);
    viewCounters = null;
  }
}
