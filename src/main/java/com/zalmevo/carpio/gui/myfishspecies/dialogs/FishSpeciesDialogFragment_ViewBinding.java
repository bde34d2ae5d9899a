/*
 * Finds the six views that FishSpeciesDialogFragment marks with @BindView inside the inflated
 * dialog layout and assigns them to its fields; unbind() clears those fields again. No listeners
 * are set here. The fragment attaches its own click listeners in onCreateView, so unbind has only
 * fields to null.
 */
package com.zalmevo.carpio.gui.myfishspecies.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class FishSpeciesDialogFragment_ViewBinding implements Unbinder {
  private FishSpeciesDialogFragment target;

  public FishSpeciesDialogFragment_ViewBinding(FishSpeciesDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails binding, naming the
    // field in the message.
    target.layoutUsedSpecies = Utils.findRequiredViewAsType(source, R.id.layout_used_species, "field 'layoutUsedSpecies'", ViewGroup.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.layoutUKCrucian = Utils.findRequiredViewAsType(source, R.id.uk_crucian_carp, "field 'layoutUKCrucian'", ViewGroup.class);
    target.layoutUKLeather = Utils.findRequiredViewAsType(source, R.id.uk_leather_carp, "field 'layoutUKLeather'", ViewGroup.class);
    target.layoutUKGhost = Utils.findRequiredViewAsType(source, R.id.uk_ghost_carp, "field 'layoutUKGhost'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FishSpeciesDialogFragment target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutUsedSpecies = null;
    target.saveBtn = null;
    target.cancelBtn = null;
    target.layoutUKCrucian = null;
    target.layoutUKLeather = null;
    target.layoutUKGhost = null;
  }
}
