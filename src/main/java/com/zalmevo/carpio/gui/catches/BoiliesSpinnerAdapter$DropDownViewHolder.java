package com.zalmevo.carpio.gui.catches;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Adds the manufacturer text and the add-new link to the name and color views bound by the parent
 * holder.
 */
class BoiliesSpinnerAdapter$DropDownViewHolder
  extends BoiliesSpinnerAdapter$SelectedViewHolder
{
  @BindView(2131296619)
  public TextView txtAddNew;
  @BindView(2131296676)
  public TextView txtManufacturer;

  final BoiliesSpinnerAdapter adapter;
  
  public BoiliesSpinnerAdapter$DropDownViewHolder(BoiliesSpinnerAdapter adapter, View view)
  {
    super(adapter, view);
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
