/*
 * Binds the prompt ViewHolder's single text view by resource id, failing with the field's name if
 * the view is absent, and nulls it again on unbind.
 */
package com.ixrodor.qianxian.features.timetobuy;

import android.view.View;

import com.ixrodor.qianxian.R;

public class SpikeListActivity$ViewHolder$$ViewBinder<T extends com.ixrodor.qianxian.features.timetobuy.SpikeListActivity.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_prompot, "field 'tvPrompot'");
    target.tvPrompot = finder.castView(view, R.id.tv_prompot, "field 'tvPrompot'");
  }

  @Override public void unbind(T target) {
    target.tvPrompot = null;
  }
}
