/*
 * Assigns the toolbar and gallery views of a BaseGalleryActivity from a root view, and clears them
 * again on unbind.
 */
package com.zalmevo.carpio.gui.gallery;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class BaseGalleryActivity_ViewBinding implements Unbinder {

  private BaseGalleryActivity target;

  public BaseGalleryActivity_ViewBinding(BaseGalleryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseGalleryActivity target = this.target;
    // Unbind may run only once; the nulled target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
