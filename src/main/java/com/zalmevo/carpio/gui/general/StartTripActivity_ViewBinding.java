/*
 * Binds the views of a StartTripActivity layout into the activity's fields and wires their click
 * handlers. Each trip type (fun, training, custom) has several clickable views that all call the
 * same handler. The save and cancel buttons share onSaveCancel. The constructor does every lookup
 * against source at once. unbind clears the target's fields, detaches the listeners and drops the
 * stored views, and it may run only once: a second call throws IllegalStateException.
 */
package com.zalmevo.carpio.gui.general;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class StartTripActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared, which is how unbind
   * detects a repeated call.
   */
  private StartTripActivity target;

  /**
   * Each view that gets a listener is also kept here, so unbind can detach its listener even after
   * the target's own fields have been nulled.
   */
  private View viewTxtFun;

  private View viewLinearFun;

  private View viewTxtTraining;

  private View viewLinearTraining;

  private View viewRbnCustomTrip;

  private View viewTxtCustom;

  private View viewLinearCustom;

  private View viewSaveButton;

  private View viewCancelBtn;

  public StartTripActivity_ViewBinding(final StartTripActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the id in source and casts it to the given class; the quoted description names the
    // field in the exception if the view is missing or of the wrong type.
    target.autoCompleteLocation = Utils.findRequiredViewAsType(source, R.id.autoCompleteLocation, "field 'autoCompleteLocation'", AutoCompleteTextView.class);
    target.rbnFunTrip = Utils.findRequiredViewAsType(source, R.id.rbnFunTrip, "field 'rbnFunTrip'", AppCompatRadioButton.class);
    // For views with a listener, lookup and cast are split so the raw View can be stored in
    // viewTxtFun and also used to attach the listener.
    view = Utils.findRequiredView(source, R.id.txtFun, "field 'txtFun' and method 'onFunTrip'");
    target.txtFun = Utils.castView(view, R.id.txtFun, "field 'txtFun'", TextView.class);
    viewTxtFun = view;
    // The text and the container below both route to onFunTrip, so a tap on either one reaches the
    // same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunTrip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearFun, "field 'linearFun' and method 'onFunTrip'");
    target.linearFun = Utils.castView(view, R.id.linearFun, "field 'linearFun'", ViewGroup.class);
    viewLinearFun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFunTrip(v);
      }
    });
    target.rbnTrainingTrip = Utils.findRequiredViewAsType(source, R.id.rbnTrainingTrip, "field 'rbnTrainingTrip'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.txtTraining, "field 'txtTraining' and method 'onTrainingTrip'");
    target.txtTraining = Utils.castView(view, R.id.txtTraining, "field 'txtTraining'", TextView.class);
    viewTxtTraining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrainingTrip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearTraining, "field 'linearTraining' and method 'onTrainingTrip'");
    target.linearTraining = Utils.castView(view, R.id.linearTraining, "field 'linearTraining'", ViewGroup.class);
    viewLinearTraining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrainingTrip(v);
      }
    });
    // Unlike rbnFunTrip and rbnTrainingTrip, which are only bound as fields, the custom radio
    // button itself also gets a click listener.
    view = Utils.findRequiredView(source, R.id.rbnCustomTrip, "field 'rbnCustomTrip' and method 'onCustomTrip'");
    target.rbnCustomTrip = Utils.castView(view, R.id.rbnCustomTrip, "field 'rbnCustomTrip'", AppCompatRadioButton.class);
    viewRbnCustomTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomTrip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCustom, "field 'txtCustom' and method 'onCustomTrip'");
    target.txtCustom = Utils.castView(view, R.id.txtCustom, "field 'txtCustom'", TextView.class);
    viewTxtCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomTrip(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearCustom, "field 'linearCustom' and method 'onCustomTrip'");
    target.linearCustom = Utils.castView(view, R.id.linearCustom, "field 'linearCustom'", ViewGroup.class);
    viewLinearCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomTrip(v);
      }
    });
    // Save and cancel share one handler; the clicked view v is the only thing that differs between
    // the two calls.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveCancel'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    viewSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onSaveCancel'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveCancel(v);
      }
    });
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'editDescription'", EditText.class);
  }

  @Override
  public void unbind() {
    StartTripActivity target = this.target;
    // Reading target once into a local and checking it for null makes a second unbind fail fast
    // instead of running on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding no longer references the activity even while
    // the rest of unbind runs.
    this.target = null;

    target.autoCompleteLocation = null;
    target.rbnFunTrip = null;
    target.txtFun = null;
    target.linearFun = null;
    target.rbnTrainingTrip = null;
    target.txtTraining = null;
    target.linearTraining = null;
    target.rbnCustomTrip = null;
    target.txtCustom = null;
    target.linearCustom = null;
    target.saveButton = null;
    target.cancelBtn = null;
    target.editDescription = null;

    // Each anonymous listener captures target, so a view left with its listener would keep calling
    // into the activity after unbind.
    viewTxtFun.setOnClickListener(null);
    viewTxtFun = null;
    viewLinearFun.setOnClickListener(null);
    viewLinearFun = null;
    viewTxtTraining.setOnClickListener(null);
    viewTxtTraining = null;
    viewLinearTraining.setOnClickListener(null);
    viewLinearTraining = null;
    viewRbnCustomTrip.setOnClickListener(null);
    viewRbnCustomTrip = null;
    viewTxtCustom.setOnClickListener(null);
    viewTxtCustom = null;
    viewLinearCustom.setOnClickListener(null);
    viewLinearCustom = null;
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
