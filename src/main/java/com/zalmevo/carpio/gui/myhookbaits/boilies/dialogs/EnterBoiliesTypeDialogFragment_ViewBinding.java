/*
 * Connects the boilies type dialog's six view fields to its inflated layout: the two text fields,
 * the color swatch, the sizes container and the two buttons. The constructor finds each view by id
 * and assigns it to the fragment, and unbind clears every field so the fragment no longer holds
 * the views.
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

public class EnterBoiliesTypeDialogFragment_ViewBinding implements Unbinder {
  private EnterBoiliesTypeDialogFragment target;

  public EnterBoiliesTypeDialogFragment_ViewBinding(EnterBoiliesTypeDialogFragment target,
      View source) {
    this.target = target;

    // Each view is looked up in source by id and cast to the field's type. A missing or mismatched
    // view makes the lookup throw, with the field named in the message.
    target.autoCompleteName = Utils.findRequiredViewAsType(source, R.id.auto_text_boilies_name, "field 'autoCompleteName'", AutoCompleteTextView.class);
    target.imgBoilieColor = Utils.findRequiredViewAsType(source, R.id.img_boilie_color, "field 'imgBoilieColor'", ImageView.class);
    target.layoutSizes = Utils.findRequiredViewAsType(source, R.id.layout_sizes, "field 'layoutSizes'", ViewGroup.class);
    target.autoCompleteManufacturer = Utils.findRequiredViewAsType(source, R.id.auto_text_boilies_manufacturer, "field 'autoCompleteManufacturer'", AutoCompleteTextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EnterBoiliesTypeDialogFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here.
    target.autoCompleteName = null;
    target.imgBoilieColor = null;
    target.layoutSizes = null;
    target.autoCompleteManufacturer = null;
    target.saveBtn = null;
    target.cancelBtn = null;
  }
}
