/*
 * Copies views found in the source view into the controller's fields by resource id. It fails if a
 * required view is missing or has the wrong type, and clears the fields again on unbind.
 */
package com.zalmevo.carpio.gui.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.zalmevo.carpio.R;

public class FloatingActionMenuController_ViewBinding implements Unbinder {
  private FloatingActionMenuController target;

  public FloatingActionMenuController_ViewBinding(FloatingActionMenuController target, View source) {
    this.target = target;

    target.menuMultipleActions = Utils.findRequiredViewAsType(source, R.id.menuMultipleActions, "field 'menuMultipleActions'", FloatingActionsMenu.class);
    // The untyped lookup fits because this field is a plain View.
    target.backgroundShadowView = Utils.findRequiredView(source, R.id.backgroundShadowView, "field 'backgroundShadowView'");
    target.btnActionAddNote = Utils.findRequiredViewAsType(source, R.id.btnActionAddNote, "field 'btnActionAddNote'", FloatingActionButton.class);
    target.btnActionCounters = Utils.findRequiredViewAsType(source, R.id.btnActionCounters, "field 'btnActionCounters'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FloatingActionMenuController target = this.target;
    // A second unbind throws, because target is set to null right below. The controller's fields
    // are then nulled so they no longer hold its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuMultipleActions = null;
    target.backgroundShadowView = null;
    target.btnActionAddNote = null;
    target.btnActionCounters = null;
  }
}
