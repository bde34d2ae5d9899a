/*
 * Holds the name text and color image of one spinner row, along with the adapter that created it.
 * The constructor binds the view fields from the inflated row through ButterKnife. The adapter
 * stores the holder as the row's tag so the row can be reused.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zalmevo.carpio.R;

class BoiliesSpinnerAdapter$SelectedViewHolder
{
  final BoiliesSpinnerAdapter adapter;
  @BindView(R.id.imgBoilieColor)
  public ImageView imgBoilieColor;
  @BindView(R.id.txtName)
  public TextView txtName;
  
  public BoiliesSpinnerAdapter$SelectedViewHolder(BoiliesSpinnerAdapter adapter, View view)
  {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
