/*
 * Caches the views of one dropdown row. It adds the add-new label and the manufacturer text to the
 * name and color views that the parent holder binds. ButterKnife fills all of these fields from
 * the row view during construction.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zalmevo.carpio.R;

class BoiliesSpinnerAdapter$DropDownViewHolder
  extends BoiliesSpinnerAdapter$SelectedViewHolder
{
  @BindView(R.id.txtAddNew)
  public TextView txtAddNew;
  @BindView(R.id.txtManufacturer)
  public TextView txtManufacturer;

  final BoiliesSpinnerAdapter adapter;
  
  public BoiliesSpinnerAdapter$DropDownViewHolder(BoiliesSpinnerAdapter adapter, View view)
  {
    super(adapter, view);
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
