/*
 * Binds the seven view fields of a catch row holder to views found by id under the row's root
 * view, and sets them back to null on unbind. findRequiredViewAsType throws when an id is missing
 * or has another view type, so the row layout must contain all seven views.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevo.carpio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CatchGalleryAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind, which marks the binding as cleared.
   */
  private CatchGalleryAdapter$Holder holder;

  public CatchGalleryAdapter$Holder_ViewBinding(CatchGalleryAdapter$Holder holder, View source) {
    this.holder = holder;

    // The quoted field name is put into the error message when the lookup fails.
    holder.txtType = Utils.findRequiredViewAsType(source, R.id.catchType, "field 'txtType'", TextView.class);
    holder.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    holder.txtUnitWeight = Utils.findRequiredViewAsType(source, R.id.txt_unit_weight, "field 'txtUnitWeight'", TextView.class);
    holder.txtLocation = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'txtLocation'", TextView.class);
    holder.txtDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'txtDate'", TextView.class);
    holder.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    holder.imageView = Utils.findRequiredViewAsType(source, R.id.image_catch, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CatchGalleryAdapter$Holder holder = this.holder;
    // unbind may run only once per binding; a second call throws because the holder reference is
    // already null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared.
    this.holder = null;

    holder.txtType = null;
    holder.txtWeight = null;
    holder.txtUnitWeight = null;
    holder.txtLocation = null;
    holder.txtDate = null;
    holder.infoLayout = null;
    holder.imageView = null;
  }
}
