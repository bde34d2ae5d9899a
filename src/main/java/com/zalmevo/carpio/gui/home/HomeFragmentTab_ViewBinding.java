/*
 * Binds the views of a home-tab layout into the fields of a HomeFragmentTab, wires six of them to
 * its click handlers, and undoes all of it on unbind. The constructor looks up each view by
 * resource id inside the given source view and casts it to the field's type. For each clickable
 * view it also keeps its own reference, so the listener can be removed later. unbind must follow
 * the constructor and may run only once: it clears the target's fields and the listeners, and a
 * second call throws.
 */
package com.zalmevo.carpio.gui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevo.carpio.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class HomeFragmentTab_ViewBinding implements Unbinder {
  private HomeFragmentTab target;

  /**
   * Each of the six fields ending in View keeps the raw view that received a click listener,
   * because unbind needs it after the target's own field has been set to null.
   */
  private View layoutCurrentTripView;

  private View layoutShareView;

  private View btnReturnToLastTripView;

  private View btnStartTripView;

  private View btnStopTripView;

  private View btnResumeLastTripView;

  /**
   * source must contain every id listed below. findRequiredViewAsType and findRequiredView throw,
   * naming the field in the quoted text, when an id is absent or when the view has a different
   * type than the cast. The target's fields are filled in the order shown, so a failure leaves the
   * earlier ones already set.
   */
  public HomeFragmentTab_ViewBinding(final HomeFragmentTab target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast into the target field, stored
    // in this class, and then given its listener.
    View view;
    target.txtLabelBiggestMirror = Utils.findRequiredViewAsType(source, R.id.txtLabelBiggestMirror, "field 'txtLabelBiggestMirror'", TextView.class);
    target.txtLabelBiggestCommon = Utils.findRequiredViewAsType(source, R.id.txtLabelBiggestCommon, "field 'txtLabelBiggestCommon'", TextView.class);
    target.txtLabelBiggestAmur = Utils.findRequiredViewAsType(source, R.id.txtLabelBiggestAmur, "field 'txtLabelBiggestAmur'", TextView.class);
    target.txtFishingTripsCount = Utils.findRequiredViewAsType(source, R.id.txtFishingTripsCount, "field 'txtFishingTripsCount'", TextView.class);
    target.txtBiggestMirror = Utils.findRequiredViewAsType(source, R.id.txtBiggestMirror, "field 'txtBiggestMirror'", TextView.class);
    target.txtBiggestCommon = Utils.findRequiredViewAsType(source, R.id.txtBiggestCommon, "field 'txtBiggestCommon'", TextView.class);
    target.txtBiggestAmur = Utils.findRequiredViewAsType(source, R.id.txtBiggestAmur, "field 'txtBiggestAmur'", TextView.class);
    target.txtTotalWeightLabel = Utils.findRequiredViewAsType(source, R.id.txtTotalWeightLabel, "field 'txtTotalWeightLabel'", TextView.class);
    target.txtAvgWeightLabel = Utils.findRequiredViewAsType(source, R.id.txtAvgWeightLabel, "field 'txtAvgWeightLabel'", TextView.class);
    // The description names both the field and the handler, so an error for this id points at both
    // of its uses.
    view = Utils.findRequiredView(source, R.id.layoutCurrentTrip, "field 'layoutCurrentTrip' and method 'onCurrentTripClick'");
    target.layoutCurrentTrip = Utils.castView(view, R.id.layoutCurrentTrip, "field 'layoutCurrentTrip'", ViewGroup.class);
    layoutCurrentTripView = view;
    // DebouncingOnClickListener drops clicks that follow the first one before the main thread
    // handles its next message, so a quick double tap calls onCurrentTripClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCurrentTripClick();
      }
    });
    target.txtBiggestFish = Utils.findRequiredViewAsType(source, R.id.txtBiggestFish, "field 'txtBiggestFish'", TextView.class);
    target.txtTotalNumber = Utils.findRequiredViewAsType(source, R.id.txtTotalNumber, "field 'txtTotalNumber'", TextView.class);
    target.txtTotalWeight = Utils.findRequiredViewAsType(source, R.id.txtTotalWeight, "field 'txtTotalWeight'", TextView.class);
    target.txtAvgWeight = Utils.findRequiredViewAsType(source, R.id.txtAvgWeight, "field 'txtAvgWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutShare, "field 'layoutShare' and method 'shareTrip'");
    target.layoutShare = Utils.castView(view, R.id.layoutShare, "field 'layoutShare'", ViewGroup.class);
    layoutShareView = view;
    // Same pattern as above: tapping the share area calls shareTrip on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareTrip();
      }
    });
    target.txtBiggestMirrorUnit = Utils.findRequiredViewAsType(source, R.id.txtBiggestMirrorUnit, "field 'txtBiggestMirrorUnit'", TextView.class);
    target.txtBiggestCommonUnitWeight = Utils.findRequiredViewAsType(source, R.id.txtBiggestCommonUnitWeight, "field 'txtBiggestCommonUnitWeight'", TextView.class);
    target.txtBiggestAmurUnitWeight = Utils.findRequiredViewAsType(source, R.id.txtBiggestAmurUnitWeight, "field 'txtBiggestAmurUnitWeight'", TextView.class);
    target.txtBiggestFishtUnitWeight = Utils.findRequiredViewAsType(source, R.id.txtBiggestFishtUnitWeight, "field 'txtBiggestFishtUnitWeight'", TextView.class);
    target.txtTotalWeightUnitWeight = Utils.findRequiredViewAsType(source, R.id.txtTotalWeightUnitWeight, "field 'txtTotalWeightUnitWeight'", TextView.class);
    target.txtAvgWeighttUnitWeight = Utils.findRequiredViewAsType(source, R.id.txtAvgWeighttUnitWeight, "field 'txtAvgWeighttUnitWeight'", TextView.class);
    target.txtFishTripStatus = Utils.findRequiredViewAsType(source, R.id.txtFishTripStatus, "field 'txtFishTripStatus'", TextView.class);
    // The four trip buttons below each map to a separate target method: return, start, stop and
    // resume. Each field is typed Button, so each id must name a Button in the layout.
    view = Utils.findRequiredView(source, R.id.btnReturnToLastTrip, "field 'btnReturnToLastTrip' and method 'returnToLastTrip'");
    target.btnReturnToLastTrip = Utils.castView(view, R.id.btnReturnToLastTrip, "field 'btnReturnToLastTrip'", Button.class);
    btnReturnToLastTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnToLastTrip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartTrip, "field 'btnStartTrip' and method 'startTrip'");
    target.btnStartTrip = Utils.castView(view, R.id.btnStartTrip, "field 'btnStartTrip'", Button.class);
    btnStartTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTrip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStopTrip, "field 'btnStopTrip' and method 'stopTrip'");
    target.btnStopTrip = Utils.castView(view, R.id.btnStopTrip, "field 'btnStopTrip'", Button.class);
    btnStopTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopTrip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResumeLastTrip, "field 'btnResumeLastTrip' and method 'resumeTrip'");
    target.btnResumeLastTrip = Utils.castView(view, R.id.btnResumeLastTrip, "field 'btnResumeLastTrip'", Button.class);
    btnResumeLastTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resumeTrip();
      }
    });
    // Bound last; it has no listener, so no view reference is kept for it here.
    target.txtMiddleTitle = Utils.findRequiredViewAsType(source, R.id.txtMiddleTitle, "field 'txtMiddleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind fail at once
    // with IllegalStateException instead of clearing again.
    HomeFragmentTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views, so the target no longer holds
    // this view tree.
    target.txtLabelBiggestMirror = null;
    target.txtLabelBiggestCommon = null;
    target.txtLabelBiggestAmur = null;
    target.txtFishingTripsCount = null;
    target.txtBiggestMirror = null;
    target.txtBiggestCommon = null;
    target.txtBiggestAmur = null;
    target.txtTotalWeightLabel = null;
    target.txtAvgWeightLabel = null;
    target.layoutCurrentTrip = null;
    target.txtBiggestFish = null;
    target.txtTotalNumber = null;
    target.txtTotalWeight = null;
    target.txtAvgWeight = null;
    target.layoutShare = null;
    target.txtBiggestMirrorUnit = null;
    target.txtBiggestCommonUnitWeight = null;
    target.txtBiggestAmurUnitWeight = null;
    target.txtBiggestFishtUnitWeight = null;
    target.txtTotalWeightUnitWeight = null;
    target.txtAvgWeighttUnitWeight = null;
    target.txtFishTripStatus = null;
    target.btnReturnToLastTrip = null;
    target.btnStartTrip = null;
    target.btnStopTrip = null;
    target.btnResumeLastTrip = null;
    target.txtMiddleTitle = null;

    // Listeners are removed through the stored views, since the target's fields were just set to
    // null. Each anonymous listener captured target, so this also breaks the link from the views
    // back to the fragment.
    layoutCurrentTripView.setOnClickListener(null);
    layoutCurrentTripView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    btnReturnToLastTripView.setOnClickListener(null);
    btnReturnToLastTripView = null;
    btnStartTripView.setOnClickListener(null);
    btnStartTripView = null;
    btnStopTripView.setOnClickListener(null);
    btnStopTripView = null;
    btnResumeLastTripView.setOnClickListener(null);
    btnResumeLastTripView = null;
  }
}
