/*
 * Fills the four view fields of an order detail row holder by resource ID and nulls them on
 * unbind. findRequiredView throws an exception naming the field when an ID is absent, and castView
 * converts the found view to the field's type.
 */
package com.ixrodor.qianxian.features.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class MyOrderDetailsAdatper$ViewHolder$$ViewBinder<T extends MyOrderDetailsAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind in the holder constructor. Lookups run in
   * the order listed and stop at the first missing ID.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_details_title, "field 'tvOrderDetailsTitle'");
    target.tvOrderDetailsTitle = finder.castView(view, R.id.tv_order_details_title, "field 'tvOrderDetailsTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    target.tvOrderDetailsPrice = finder.castView(view, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    view = finder.findRequiredView(source, R.id.ll_item_click, "field 'llItemClick'");
    target.llItemClick = finder.castView(view, R.id.ll_item_click, "field 'llItemClick'");
    view = finder.findRequiredView(source, R.id.iv_no_privilege, "field 'ivNoPrivilege'");
    target.ivNoPrivilege = finder.castView(view, R.id.iv_no_privilege, "field 'ivNoPrivilege'");
  }

  /**
   * Clears the same four fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.tvOrderDetailsTitle = null;
    target.tvOrderDetailsPrice = null;
    target.llItemClick = null;
    target.ivNoPrivilege = null;
  }
}
