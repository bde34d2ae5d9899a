/*
 * Fills the dropdown holder's manufacturer and add-new text views from a row view, after the
 * parent binding has filled name and color. unbind clears these two fields and then lets the
 * parent clear its own.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class BoiliesSpinnerAdapter$DropDownViewHolder_ViewBinding
  extends BoiliesSpinnerAdapter$SelectedViewHolder_ViewBinding
{
  private BoiliesSpinnerAdapter$DropDownViewHolder target;
  
  public BoiliesSpinnerAdapter$DropDownViewHolder_ViewBinding(BoiliesSpinnerAdapter$DropDownViewHolder target, View view)
  {
    super(target, view);
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the row or the found view is not a
    // TextView, so the dropdown layout must contain both views.
    target.txtManufacturer = Utils.findRequiredViewAsType(view, 2131296676, "field 'txtManufacturer'", TextView.class);
    target.txtAddNew = Utils.findRequiredViewAsType(view, 2131296619, "field 'txtAddNew'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    BoiliesSpinnerAdapter$DropDownViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing means a second unbind finds null and throws
    // IllegalStateException instead of clearing again. super.unbind then clears the inherited
    // fields.
    this.target = null;
    target.txtManufacturer = null;
    target.txtAddNew = null;
    super.unbind();
  }
}
