/*
 * Looks up six views by id in the inflated layout and assigns them to the fragment's fields;
 * unbind sets them all back to null. findRequiredViewAsType fails at bind time when an id is
 * missing or the view has another type, so a layout change surfaces here rather than later.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class EnterBoiliesTypeFragment_ViewBinding implements Unbinder {
  private EnterBoiliesTypeFragment target;

  public EnterBoiliesTypeFragment_ViewBinding(EnterBoiliesTypeFragment target, View source) {
    this.target = target;

    target.autoCompleteName = Utils.findRequiredViewAsType(source, R.id.autoCompleteBoiliesTypes, "field 'autoCompleteName'", AutoCompleteTextView.class);
    target.imgBoilieColor = Utils.findRequiredViewAsType(source, R.id.imgBoilieColor, "field 'imgBoilieColor'", ImageView.class);
    target.layoutSizes = Utils.findRequiredViewAsType(source, R.id.layoutSizes, "field 'layoutSizes'", ViewGroup.class);
    target.autoCompleteManufacturer = Utils.findRequiredViewAsType(source, R.id.autoCompleteHBManufacturers, "field 'autoCompleteManufacturer'", AutoCompleteTextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'saveBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'cancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EnterBoiliesTypeFragment target = this.target;
    // target is cleared on the next line, so a second unbind call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoCompleteName = null;
    target.imgBoilieColor = null;
    target.layoutSizes = null;
    target.autoCompleteManufacturer = null;
    target.saveBtn = null;
    target.cancelBtn = null;
  }
}
