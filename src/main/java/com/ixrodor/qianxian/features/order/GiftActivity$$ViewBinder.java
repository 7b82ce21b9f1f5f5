/*
 * Finds the rv_gift RecyclerView in a GiftActivity's layout, casts it into rvGift and nulls it on
 * unbind; a layout without rv_gift makes findRequiredView fail naming the field.
 */
package com.ixrodor.qianxian.features.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class GiftActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.order.GiftActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_gift, "field 'rvGift'");
    target.rvGift = finder.castView(view, R.id.rv_gift, "field 'rvGift'");
  }

  @Override public void unbind(T target) {
    target.rvGift = null;
  }
}
