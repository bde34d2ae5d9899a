/*
 * Connects the color dialog's grid field to its inflated layout: the constructor finds the
 * required GridView by id and assigns it, and unbind clears the field so the fragment no longer
 * holds the view.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class ColorChooserDialogFragment_ViewBinding implements Unbinder {
  private ColorChooserDialogFragment target;

  public ColorChooserDialogFragment_ViewBinding(ColorChooserDialogFragment target, View source) {
    this.target = target;

    target.gridViewColors = Utils.findRequiredViewAsType(source, R.id.grid_view_colors, "field 'gridViewColors'", GridView.class);
  }

  @Override
  public void unbind() {
    ColorChooserDialogFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewColors = null;
  }
}
