/*
 * Forwards a tap on the open-counters button to CountersFragment.onCountersAction. The debouncing
 * base class ignores a second tap that arrives before the first has been handled.
 */
package com.zalmevo.carpio.gui.counters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountersFragment_ViewBinding$4 extends DebouncingOnClickListener {
  final CountersFragment_ViewBinding binding;

  final CountersFragment fragment;

  CountersFragment_ViewBinding$4(CountersFragment_ViewBinding binding, CountersFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onCountersAction();
  }
}
