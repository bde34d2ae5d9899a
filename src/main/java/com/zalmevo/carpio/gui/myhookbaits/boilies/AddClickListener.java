/*
 * Forwards clicks on the add button to the fragment's onAddBoilieAction; the ButterKnife
 * debouncing base drops a repeat click that arrives before it re-enables clicks.
 */
package com.zalmevo.carpio.gui.myhookbaits.boilies;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener extends DebouncingOnClickListener {
  final BoiliesTypesFragment_ViewBinding binding;
  final BoiliesTypesFragment fragment;

  AddClickListener(BoiliesTypesFragment_ViewBinding binding, BoiliesTypesFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onAddBoilieAction();
  }
}
