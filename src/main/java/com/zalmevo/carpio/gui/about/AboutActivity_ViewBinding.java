/*
 * Fills AboutActivity.lvAbout with the required ListView found under the given root view, and
 * unbind sets the field back to null.
 */
package com.zalmevo.carpio.gui.about;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.lvAbout = Utils.findRequiredViewAsType(source, R.id.lvAbout, "field 'lvAbout'", ListView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAbout = null;
  }
}
