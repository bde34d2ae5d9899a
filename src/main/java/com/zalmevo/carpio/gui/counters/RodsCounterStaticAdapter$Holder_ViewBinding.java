/*
 * Wires each field of a RodsCounterStaticAdapter.Holder to its view in an inflated row and later
 * releases those references. The constructor looks up twelve views by id under the source view and
 * assigns them. unbind nulls the same twelve fields and may run only once per binding.
 */
package com.zalmevo.carpio.gui.counters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevo.carpio.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RodsCounterStaticAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the same holder. It becomes null once unbind has run, and unbind
   * checks that to refuse a second call.
   */
  private RodsCounterStaticAdapter.Holder target;

  public RodsCounterStaticAdapter$Holder_ViewBinding(RodsCounterStaticAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the view to the given type. The
    // quoted field name is used in the error raised when a required view is absent.
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", ViewGroup.class);
    target.txtRodHookBait = Utils.findRequiredViewAsType(source, R.id.txtRodHookBait, "field 'txtRodHookBait'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgTrigger = Utils.findRequiredViewAsType(source, R.id.imgTrigger, "field 'imgTrigger'", ImageView.class);
    target.imgTriggerStarted = Utils.findRequiredViewAsType(source, R.id.imgTriggerStarted, "field 'imgTriggerStarted'", ImageView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layoutCenter, "field 'layoutCenter'", ViewGroup.class);
    target.txtCounterTime = Utils.findRequiredViewAsType(source, R.id.txtCounterTime, "field 'txtCounterTime'", TextView.class);
    target.txtCounterSeconds = Utils.findRequiredViewAsType(source, R.id.txtCounterSeconds, "field 'txtCounterSeconds'", TextView.class);
    target.txtTimeout = Utils.findRequiredViewAsType(source, R.id.txtTimeout, "field 'txtTimeout'", TextView.class);
    target.txtChooseHookbait = Utils.findRequiredViewAsType(source, R.id.txtChooseHookbait, "field 'txtChooseHookbait'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.txtDivider = Utils.findRequiredViewAsType(source, R.id.txtDivider, "field 'txtDivider'", TextView.class);
  }

  @Override
  public void unbind() {
    RodsCounterStaticAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any later unbind call hits the check above
    // and throws, rather than touching the holder again.
    this.target = null;

    target.layoutHeader = null;
    target.txtRodHookBait = null;
    target.txtTitle = null;
    target.imgTrigger = null;
    target.imgTriggerStarted = null;
    target.layoutCenter = null;
    target.txtCounterTime = null;
    target.txtCounterSeconds = null;
    target.txtTimeout = null;
    target.txtChooseHookbait = null;
    target.pbProgress = null;
    target.txtDivider = null;
  }
}
