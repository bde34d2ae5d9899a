/*
 * Looks up the account list view for SignupListDialogFragment and assigns it to the fragment, and
 * clears it on unbind.
 */
package com.zalmevo.carpio.gui.authentication;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class SignupListDialogFragment_ViewBinding implements Unbinder {
  private SignupListDialogFragment target;

  public SignupListDialogFragment_ViewBinding(SignupListDialogFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ListView.
    target.accountsList = Utils.findRequiredViewAsType(source, R.id.dialog_signup_list_listview, "field 'accountsList'", ListView.class);
  }

  @Override
  public void unbind() {
    SignupListDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a fragment that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsList = null;
  }
}
