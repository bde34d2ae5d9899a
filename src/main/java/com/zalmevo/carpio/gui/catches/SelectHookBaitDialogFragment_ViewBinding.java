/*
 * Binds SelectHookBaitDialogFragment's view fields to views found by id under a given root view,
 * and clears them again on unbind. The constructor fills every field, and unbind nulls the same
 * fields and drops the target, so each binding can be unbound once.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmevo.carpio.R;

public class SelectHookBaitDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private SelectHookBaitDialogFragment target;

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType, which throws when the id is missing
   * under source or the view has another type. The quoted field text is used in that error
   * message. So the source view must hold every id listed here.
   */
  public SelectHookBaitDialogFragment_ViewBinding(SelectHookBaitDialogFragment target, View source) {
    this.target = target;

    // Layouts for the first and second boilie choosers, the pop-up chooser and the other-bait
    // entry, with the spinners and text field inside them.
    target.boilieChooserLayout = Utils.findRequiredViewAsType(source, R.id.boilie_chooser_layout, "field 'boilieChooserLayout'", LinearLayout.class);
    target.secondBoilieChooserLayout = Utils.findRequiredViewAsType(source, R.id.second_boilie_chooser_layout, "field 'secondBoilieChooserLayout'", LinearLayout.class);
    target.boiliesChooserSpinner = Utils.findRequiredViewAsType(source, R.id.boilies_chooser, "field 'boiliesChooserSpinner'", Spinner.class);
    target.secondBoilieChooserSpinner = Utils.findRequiredViewAsType(source, R.id.second_boilie_chooser, "field 'secondBoilieChooserSpinner'", Spinner.class);
    target.popupChooserLayout = Utils.findRequiredViewAsType(source, R.id.popup_chooser_layout, "field 'popupChooserLayout'", LinearLayout.class);
    target.popupChooserSpinner = Utils.findRequiredViewAsType(source, R.id.popup_chooser, "field 'popupChooserSpinner'", Spinner.class);
    target.otherHookbaitChooserLayout = Utils.findRequiredViewAsType(source, R.id.other_hookbait_chooser_layout, "field 'otherHookbaitChooserLayout'", LinearLayout.class);
    target.autoCompleteOtherBait = Utils.findRequiredViewAsType(source, R.id.autoCompleteOtherBait, "field 'autoCompleteOtherBait'", AutoCompleteTextView.class);
    // Save and cancel buttons and the layout that holds them.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.actionButtonsLayout = Utils.findRequiredViewAsType(source, R.id.action_buttons, "field 'actionButtonsLayout'", LinearLayout.class);
    // Container for the hook bait type images bound below.
    target.hookbaitTypeSelectorLayout = Utils.findRequiredViewAsType(source, R.id.hookbait_type_selector, "field 'hookbaitTypeSelectorLayout'", LinearLayout.class);
    // Each bait type has an active and an inactive image, bound as pairs. The two images of a pair
    // share a type and differ only in id.
    target.typeSingleBoilie = Utils.findRequiredViewAsType(source, R.id.type_single_boilie, "field 'typeSingleBoilie'", ImageView.class);
    target.typeSingleBoilieInactive = Utils.findRequiredViewAsType(source, R.id.type_single_boilie_inactive, "field 'typeSingleBoilieInactive'", ImageView.class);
    target.typePopup = Utils.findRequiredViewAsType(source, R.id.typePopup, "field 'typePopup'", ImageView.class);
    target.typePopupInactive = Utils.findRequiredViewAsType(source, R.id.typePopupInactive, "field 'typePopupInactive'", ImageView.class);
    target.typeSnowman = Utils.findRequiredViewAsType(source, R.id.typeSnowman, "field 'typeSnowman'", ImageView.class);
    target.typeSnowmanInactive = Utils.findRequiredViewAsType(source, R.id.typeSnowmanInactive, "field 'typeSnowmanInactive'", ImageView.class);
    target.type2Boilies = Utils.findRequiredViewAsType(source, R.id.type_2_boilies, "field 'type2Boilies'", ImageView.class);
    target.type2BoiliesInactive = Utils.findRequiredViewAsType(source, R.id.type_2_boilies_inactive, "field 'type2BoiliesInactive'", ImageView.class);
    target.typeOtherHookbait = Utils.findRequiredViewAsType(source, R.id.type_other_hookbait, "field 'typeOtherHookbait'", ImageView.class);
    target.typeOtherHookbaitInactive = Utils.findRequiredViewAsType(source, R.id.type_other_hookbait_inactive, "field 'typeOtherHookbaitInactive'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call finds null
    // and throws instead of running again.
    SelectHookBaitDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference drops the fragment's hold on the views it was bound to.
    target.boilieChooserLayout = null;
    target.secondBoilieChooserLayout = null;
    target.boiliesChooserSpinner = null;
    target.secondBoilieChooserSpinner = null;
    target.popupChooserLayout = null;
    target.popupChooserSpinner = null;
    target.otherHookbaitChooserLayout = null;
    target.autoCompleteOtherBait = null;
    target.saveBtn = null;
    target.cancelBtn = null;
    target.actionButtonsLayout = null;
    target.hookbaitTypeSelectorLayout = null;
    target.typeSingleBoilie = null;
    target.typeSingleBoilieInactive = null;
    target.typePopup = null;
    target.typePopupInactive = null;
    target.typeSnowman = null;
    target.typeSnowmanInactive = null;
    target.type2Boilies = null;
    target.type2BoiliesInactive = null;
    target.typeOtherHookbait = null;
    target.typeOtherHookbaitInactive = null;
  }
}
