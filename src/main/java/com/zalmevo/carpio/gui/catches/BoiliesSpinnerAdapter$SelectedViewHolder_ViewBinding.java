/*
 * Looks up the name text view and the color image view in a row and assigns them to the holder.
 * unbind detaches the holder and sets both fields to null.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoiliesSpinnerAdapter$SelectedViewHolder_ViewBinding
  implements Unbinder
{
  private BoiliesSpinnerAdapter$SelectedViewHolder target;
  
  public BoiliesSpinnerAdapter$SelectedViewHolder_ViewBinding(BoiliesSpinnerAdapter$SelectedViewHolder target, View view)
  {
    this.target = target;
    // Both lookups throw if the view id is absent or has the wrong type, so binding fails at once
    // rather than leaving a null field.
    target.txtName = Utils.findRequiredViewAsType(view, 2131296679, "field 'txtName'", TextView.class);
    target.imgBoilieColor = Utils.findRequiredViewAsType(view, 2131296422, "field 'imgBoilieColor'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    BoiliesSpinnerAdapter$SelectedViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind hits the null check and throws instead of
    // silently succeeding.
    this.target = null;
    target.txtName = null;
    target.imgBoilieColor = null;
  }
}
