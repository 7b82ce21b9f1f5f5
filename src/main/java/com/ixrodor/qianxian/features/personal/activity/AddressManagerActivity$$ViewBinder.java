/*
 * Binds AddressManagerActivity's address list and empty-state layout to the views in the source
 * with those ids. The finder reports a missing view against the named field. unbind sets both
 * fields to null, so the activity stops referencing the views.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.layoutNoData = finder.castView(view, R.id.layout_no_data, "field 'layoutNoData'");
  }

  @Override
  public void unbind(T target) {
    target.rvAddress = null;
    target.layoutNoData = null;
  }
}
