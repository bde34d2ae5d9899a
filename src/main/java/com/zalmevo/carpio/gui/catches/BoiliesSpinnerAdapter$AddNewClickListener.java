/*
 * Handles a tap on the add-new label of the first boilies dropdown row. It records a hookbaits
 * analytics event, then shows the boilies-type entry dialog through the fragment held by the
 * adapter.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;

import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.db.model.BoiliesType;
import com.zalmevo.carpio.gui.myhookbaits.boilies.dialogs.EnterBoiliesTypeDialogFragment;

// Opens the dialog for entering a new boilies type.
class BoiliesSpinnerAdapter$AddNewClickListener
  implements View.OnClickListener
{
  final BoiliesSpinnerAdapter adapter;

  BoiliesSpinnerAdapter$AddNewClickListener(BoiliesSpinnerAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    CarpioAnalytics.trackHookbaits("addBoilieFromCatches");
    // The new type has id 0 and an empty name. The adapter's addAllowed flag goes both into that
    // type and to the dialog, which is shown with the owning fragment's fragment manager under the
    // tag "dialog".
    EnterBoiliesTypeDialogFragment.newInstance(new BoiliesType(0, "", this.adapter.addAllowed), this.adapter.addAllowed).show(this.adapter.fragment.getFragmentManager(), "dialog");
  }
}
