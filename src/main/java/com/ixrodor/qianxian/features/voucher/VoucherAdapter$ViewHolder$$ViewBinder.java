/*
 * Binds the seven views of one coupon row by resource id into a VoucherAdapter.ViewHolder: name,
 * icon, amount, condition, reminder text, validity and claim button. It clears them again on
 * unbind. Each lookup is required, so a row layout that lacks any of these ids, or holds a
 * different view type there, fails at bind with the quoted field name in the error.
 */
package com.ixrodor.qianxian.features.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class VoucherAdapter$ViewHolder$$ViewBinder<T extends VoucherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view the holder was constructed with.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.voucher_item_name, "field 'voucherItemName'");
    target.voucherItemName = (TextView) finder.castView(view, R.id.voucher_item_name, "field 'voucherItemName'");
    view = (View) finder.findRequiredView(source, R.id.voucher_iv, "field 'voucherIv'");
    target.voucherIv = (ImageView) finder.castView(view, R.id.voucher_iv, "field 'voucherIv'");
    view = (View) finder.findRequiredView(source, R.id.voucher_money, "field 'voucherMoney'");
    target.voucherMoney = (TextView) finder.castView(view, R.id.voucher_money, "field 'voucherMoney'");
    view = (View) finder.findRequiredView(source, R.id.voucher_condition, "field 'voucherCondition'");
    target.voucherCondition = (TextView) finder.castView(view, R.id.voucher_condition, "field 'voucherCondition'");
    view = (View) finder.findRequiredView(source, R.id.voucher_text, "field 'voucherText'");
    target.voucherText = (TextView) finder.castView(view, R.id.voucher_text, "field 'voucherText'");
    view = (View) finder.findRequiredView(source, R.id.voucher_time, "field 'voucherTime'");
    target.voucherTime = (TextView) finder.castView(view, R.id.voucher_time, "field 'voucherTime'");
    view = (View) finder.findRequiredView(source, R.id.voucher_button, "field 'voucherButton'");
    target.voucherButton = (TextView) finder.castView(view, R.id.voucher_button, "field 'voucherButton'");
  }

  /**
   * Nulls every field set in bind, so the holder keeps no view references after unbinding. Adding
   * a bound view needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.voucherItemName = null;
    target.voucherIv = null;
    target.voucherMoney = null;
    target.voucherCondition = null;
    target.voucherText = null;
    target.voucherTime = null;
    target.voucherButton = null;
  }
}
