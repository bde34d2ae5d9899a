/*
 * Forwards clicks on the save button to the dialog's onClick; the debouncing base class filters
 * rapid repeat clicks before it calls doClick.
 */
package com.zalmevo.carpio.gui.catches;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateWeatherDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final UpdateWeatherDialog_ViewBinding binding;

  final UpdateWeatherDialog target;

  UpdateWeatherDialog_ViewBinding$1(UpdateWeatherDialog_ViewBinding binding, UpdateWeatherDialog dialog) {
    this.binding = binding;
    this.target = dialog;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
