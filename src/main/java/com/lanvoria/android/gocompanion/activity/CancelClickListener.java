/*
 * Forwards a click to the search activity's onCancel through ButterKnife's debouncing base, so
 * clicks arriving before its reset are dropped.
 */
package com.lanvoria.android.gocompanion.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;

  final SearchActivity activity;

  CancelClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancel();
  }
}
