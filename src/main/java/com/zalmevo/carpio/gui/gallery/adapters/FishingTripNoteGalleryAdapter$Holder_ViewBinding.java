/*
 * Binds the four view fields of a note row holder by id when constructed and clears them on
 * unbind. Each lookup requires the view to exist with the given type, otherwise it throws.
 */
package com.zalmevo.carpio.gui.gallery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevo.carpio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FishingTripNoteGalleryAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind marks the binding as cleared.
   */
  private FishingTripNoteGalleryAdapter$Holder target;

  public FishingTripNoteGalleryAdapter$Holder_ViewBinding(FishingTripNoteGalleryAdapter$Holder target,
      View source) {
    this.target = target;

    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'txtLocation'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'txtDate'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_catch, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FishingTripNoteGalleryAdapter$Holder target = this.target;
    // A second unbind throws, because the reference was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLocation = null;
    target.txtDate = null;
    target.infoLayout = null;
    target.imageView = null;
  }
}
