/*
 * Binds BaseItemListFragment's containerView to the view with id container, and clears it again on
 * unbind.
 */
package com.zalmevo.carpio.gui;

import android.view.View;
import android.view.ViewGroup;

import com.zalmevo.carpio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseItemListFragment_ViewBinding implements Unbinder {
  private BaseItemListFragment target;

  public BaseItemListFragment_ViewBinding(BaseItemListFragment target, View source) {  
      this.target = target;

  // Throws if the source has no container view of type ViewGroup.
  target.containerView = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerView'", ViewGroup.class);
        }

  @Override
  public void unbind() {
    BaseItemListFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  
    target.containerView = null;
  }
}
