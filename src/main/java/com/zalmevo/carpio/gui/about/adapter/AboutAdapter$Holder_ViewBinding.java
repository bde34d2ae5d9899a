/*
 * Fills a holder's image and text fields with the required views under a row's root, throwing if
 * either is missing or has the wrong type. unbind nulls both fields.
 */
package com.zalmevo.carpio.gui.about.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class AboutAdapter$Holder_ViewBinding implements Unbinder {
  private AboutAdapter$Holder holder;

  public AboutAdapter$Holder_ViewBinding(AboutAdapter$Holder holder, View source) {
    this.holder = holder;

    holder.imgPreview = Utils.findRequiredViewAsType(source, R.id.imgPreview, "field 'imgPreview'", ImageView.class);
    holder.txtAboutInfo = Utils.findRequiredViewAsType(source, R.id.txtAboutInfo, "field 'txtAboutInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAdapter$Holder holder = this.holder;
    // Unbinding twice throws, because holder is cleared on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imgPreview = null;
    holder.txtAboutInfo = null;
  }
}
