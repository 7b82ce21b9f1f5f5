package com.ixrodor.qianxian.features.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

/**
 * Binds the five gift row views by id; each is required in item_gift.
 */
public class GiftAdapter$ViewHolder$$ViewBinder<T extends GiftAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_gift, "field 'sdvGift'");
    target.sdvGift = finder.castView(view, R.id.sdv_gift, "field 'sdvGift'");
    view = finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'");
    target.tvGiftNum = finder.castView(view, R.id.tv_gift_num, "field 'tvGiftNum'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'tvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_gift_state, "field 'tvGiftState'");
    target.tvGiftState = finder.castView(view, R.id.tv_gift_state, "field 'tvGiftState'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
  }

  /**
   * Clears the bound views so the holder no longer refers to them.
   */
  @Override public void unbind(T target) {
    target.sdvGift = null;
    target.tvGiftNum = null;
    target.tvGiftName = null;
    target.tvGiftState = null;
    target.rlGift = null;
  }
}
