/*
 * Forwards a debounced tap on any view it is set on to FragmentPersonals.onClick, which chooses
 * the action by the view's id.
 */
package com.ixrodor.qianxian.features.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalsClickListener extends DebouncingOnClickListener {
  private final FragmentPersonals$$ViewBinder viewBinder;
  private final FragmentPersonals target;

  PersonalsClickListener(FragmentPersonals$$ViewBinder viewBinder, FragmentPersonals target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
}
