/*
 * Looks up each view a RodCatchesAdapter.Holder needs inside one row view, stores it in the
 * holder, and clears it all again on unbind. The constructor does every lookup through
 * Butterknife's Utils helpers, which fail when a required id is missing from the row or has the
 * wrong type. unbind may run once only; afterwards target is null.
 */
package com.zalmevo.carpio.gui.catches.perrod.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RodCatchesAdapter$Holder_ViewBinding
  implements Unbinder
{
  private RodCatchesAdapter.Holder target;
  
  public RodCatchesAdapter$Holder_ViewBinding(RodCatchesAdapter.Holder target, View view)
  {
    this.target = target;
    target.txtAvgWeightLable = Utils.findRequiredViewAsType(view, 2131296628, "field 'txtAvgWeightLable'", TextView.class);
    target.txtTotalWeightLable = Utils.findRequiredViewAsType(view, 2131296712, "field 'txtTotalWeightLable'", TextView.class);
    target.txtRodHookBait = Utils.findRequiredViewAsType(view, 2131296648, "field 'txtRodHookBait'", TextView.class);
    target.middleArea = Utils.findRequiredViewAsType(view, 2131296326, "field 'middleArea'", ViewGroup.class);
    // catchLayout is looked up without a type cast because the holder declares it as a plain View.
    target.catchLayout = Utils.findRequiredView(view, 2131296321, "field 'catchLayout'");
    target.txtAvg = Utils.findRequiredViewAsType(view, 2131296626, "field 'txtAvg'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(view, 2131296702, "field 'txtTitle'", TextView.class);
    target.txtCatches = Utils.findRequiredViewAsType(view, 2131296704, "field 'txtCatches'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(view, 2131296710, "field 'txtWeight'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    RodCatchesAdapter.Holder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind call reaches the null check above
    // and throws.
    target = null;
    
    holder.txtAvgWeightLable = null;
    holder.txtTotalWeightLable = null;
    holder.txtRodHookBait = null;
    holder.middleArea = null;
    holder.catchLayout = null;
    holder.txtAvg = null;
    holder.txtTitle = null;
    holder.txtCatches = null;
    holder.txtWeight = null;
  }
}
