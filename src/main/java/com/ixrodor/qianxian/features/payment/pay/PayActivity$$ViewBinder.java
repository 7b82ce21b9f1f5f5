/*
 * Wires the PayActivity layout into the activity's fields. bind looks up seven views by resource
 * ID from the given source and casts each into the matching field of target. It also attaches
 * click listeners to the cancel icon and both payment rows, and all of them call
 * target.onViewClicked. unbind clears the same seven fields so the activity no longer holds those
 * view references, and it pairs with an earlier bind.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class PayActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.payment.pay.PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the layout lacks this
    // ID, so every ID bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_pay_cancel, "field 'ivPayCancel' and method 'onViewClicked'");
    target.ivPayCancel = finder.castView(view, R.id.iv_pay_cancel, "field 'ivPayCancel'");
    // DebouncingOnClickListener filters rapid repeat taps, which helps keep a double tap from
    // sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_fen, "field 'tvPayFen'");
    target.tvPayFen = finder.castView(view, R.id.tv_pay_fen, "field 'tvPayFen'");
    view = finder.findRequiredView(source, R.id.tv_pay_miao, "field 'tvPayMiao'");
    target.tvPayMiao = finder.castView(view, R.id.tv_pay_miao, "field 'tvPayMiao'");
    view = finder.findRequiredView(source, R.id.tv_pay_id, "field 'tvPayId'");
    target.tvPayId = finder.castView(view, R.id.tv_pay_id, "field 'tvPayId'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onViewClicked'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = finder.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null; the click listeners set in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivPayCancel = null;
    target.tvPayFen = null;
    target.tvPayMiao = null;
    target.tvPayId = null;
    target.tvPayPrice = null;
    target.rlWechatPay = null;
    target.rlAliPay = null;
  }
}
