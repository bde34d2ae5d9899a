/*
 * Links CounterResetAlertDialog's checkbox field to its view. The constructor finds the required
 * CheckBox by id in the given view, and unbind clears both the field and this binder's reference.
 */
package com.zalmevo.carpio.gui.counters.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class CounterResetAlertDialog_ViewBinding implements Unbinder {
  private CounterResetAlertDialog target;

  public CounterResetAlertDialog_ViewBinding(CounterResetAlertDialog target, View source) {
    this.target = target;

    target.chkApplyToAll = Utils.findRequiredViewAsType(source, R.id.chkApplyToAll, "field 'chkApplyToAll'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CounterResetAlertDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkApplyToAll = null;
  }
}
