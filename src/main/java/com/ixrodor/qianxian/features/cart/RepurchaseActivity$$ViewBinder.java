/*
 * Connects RepurchaseActivity's four annotated view fields to the views with matching resource ids
 * in the given source, and sends clicks on the select-balance text view to the activity's onClick
 * through a DebouncingOnClickListener; unbind sets the same four fields back to null.
 */
package com.ixrodor.qianxian.features.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class RepurchaseActivity$$ViewBinder<T extends RepurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_prompot, "field 'tvPrompot'");
    target.tvPrompot = finder.castView(view, R.id.tv_prompot, "field 'tvPrompot'");
    view = finder.findRequiredView(source, R.id.rv_repurchase, "field 'rvRepurchase'");
    target.rvRepurchase = finder.castView(view, R.id.rv_repurchase, "field 'rvRepurchase'");
    view = finder.findRequiredView(source, R.id.tv_chose_num, "field 'tvChoseNum'");
    target.tvChoseNum = finder.castView(view, R.id.tv_chose_num, "field 'tvChoseNum'");
    view = finder.findRequiredView(source, R.id.tv_select_balance, "field 'tvSelectBalance' and method 'onClick'");
    target.tvSelectBalance = finder.castView(view, R.id.tv_select_balance, "field 'tvSelectBalance'");
    // The listener goes on the found view rather than the cast field, and it calls the no-argument
    // onClick, so which view was clicked is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPrompot = null;
    target.rvRepurchase = null;
    target.tvChoseNum = null;
    target.tvSelectBalance = null;
  }
}
