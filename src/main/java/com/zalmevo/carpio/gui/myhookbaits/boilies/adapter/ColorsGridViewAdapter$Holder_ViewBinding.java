/*
 * Connects a color grid cell's holder to its layout: the constructor finds the required image view
 * by id and stores it in the holder, and unbind clears that field so the holder stops referring to
 * the view.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public final class ColorsGridViewAdapter$Holder_ViewBinding implements Unbinder {
  private ColorsGridViewAdapter.Holder target;

  public ColorsGridViewAdapter$Holder_ViewBinding(ColorsGridViewAdapter.Holder target, View source) {
    this.target = target;

    target.imgColor = Utils.findRequiredViewAsType(source, R.id.img_color_item, "field 'imgColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorsGridViewAdapter.Holder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgColor = null;
  }
}
