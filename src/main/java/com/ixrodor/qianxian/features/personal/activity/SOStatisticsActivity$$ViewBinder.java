/*
 * Connects the summary activity to its layout: each of four views is looked up by id, cast and
 * stored in the activity's field, and both cart buttons get a click listener that forwards to the
 * activity's onClick. Unbinding clears the same four fields so the activity no longer holds the
 * views.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class SOStatisticsActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_statistics, "field 'storeRvCommodity'");
    target.storeRvCommodity = finder.castView(view, R.id.rv_statistics, "field 'storeRvCommodity'");
    view = finder.findRequiredView(source, R.id.rl_unContent, "field 'unCountent'");
    target.unCountent = finder.castView(view, R.id.rl_unContent, "field 'unCountent'");
    // findRequiredView throws if the id is absent from the layout, and this text, naming both the
    // field and onClick, goes into that error.
    view = finder.findRequiredView(source, R.id.btn_cart_random, "field 'btnCartRandom' and method 'onClick'");
    target.btnCartRandom = finder.castView(view, R.id.btn_cart_random, "field 'btnCartRandom'");
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cart_discount, "field 'btnCartDiscount' and method 'onClick'");
    target.btnCartDiscount = finder.castView(view, R.id.btn_cart_discount, "field 'btnCartDiscount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.storeRvCommodity = null;
    target.unCountent = null;
    target.btnCartRandom = null;
    target.btnCartDiscount = null;
  }
}
