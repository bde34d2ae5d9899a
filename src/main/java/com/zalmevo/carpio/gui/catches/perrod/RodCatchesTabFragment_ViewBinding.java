/*
 * Looks up the title TextView and the rods ListView in an inflated layout and assigns them to the
 * fragment. unbind clears both fields and can run once.
 */
package com.zalmevo.carpio.gui.catches.perrod;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RodCatchesTabFragment_ViewBinding implements Unbinder {
  private RodCatchesTabFragment target;

  public RodCatchesTabFragment_ViewBinding(RodCatchesTabFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, 2131296702, "field 'txtTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, 2131296549, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    RodCatchesTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.txtTitle = null;
    target.listView = null;
  }
}
