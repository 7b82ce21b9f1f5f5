/*
 * Fills the seven view fields of a RepurchaseAdapter.ViewHolder from one inflated row, matching
 * each by resource id, and clears them again on unbind. Each lookup uses findRequiredView, so a
 * row layout that lacks one of these ids fails at bind time with the field description given here,
 * instead of leaving a null field.
 */
package com.ixrodor.qianxian.features.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class RepurchaseAdapter$ViewHolder$$ViewBinder<T extends RepurchaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_convertibility, "field 'ivConvertibility'");
    target.ivConvertibility = finder.castView(view, R.id.iv_convertibility, "field 'ivConvertibility'");
    view = finder.findRequiredView(source, R.id.cb_repurchase_item, "field 'cbRepurchaseItem'");
    target.cbRepurchaseItem = finder.castView(view, R.id.cb_repurchase_item, "field 'cbRepurchaseItem'");
    view = finder.findRequiredView(source, R.id.sdv_repurchase_item, "field 'sdvRepurchaseItem'");
    target.sdvRepurchaseItem = finder.castView(view, R.id.sdv_repurchase_item, "field 'sdvRepurchaseItem'");
    view = finder.findRequiredView(source, R.id.tv_repurchase_title, "field 'tvRepurchaseTitle'");
    target.tvRepurchaseTitle = finder.castView(view, R.id.tv_repurchase_title, "field 'tvRepurchaseTitle'");
    view = finder.findRequiredView(source, R.id.tv_repurchase_price, "field 'tvRepurchasePrice'");
    target.tvRepurchasePrice = finder.castView(view, R.id.tv_repurchase_price, "field 'tvRepurchasePrice'");
    view = finder.findRequiredView(source, R.id.tv_repurchase_crossed_price, "field 'tvRepurchaseCrossedPrice'");
    target.tvRepurchaseCrossedPrice = finder.castView(view, R.id.tv_repurchase_crossed_price, "field 'tvRepurchaseCrossedPrice'");
    // The field is named button but is looked up under tv_repurchase_button, and castView treats
    // it as a Button, so the view with that id in the row layout must be a Button.
    view = finder.findRequiredView(source, R.id.tv_repurchase_button, "field 'button'");
    target.button = finder.castView(view, R.id.tv_repurchase_button, "field 'button'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivConvertibility = null;
    target.cbRepurchaseItem = null;
    target.sdvRepurchaseItem = null;
    target.tvRepurchaseTitle = null;
    target.tvRepurchasePrice = null;
    target.tvRepurchaseCrossedPrice = null;
    target.button = null;
  }
}
