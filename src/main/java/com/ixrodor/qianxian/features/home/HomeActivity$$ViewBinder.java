/*
 * Copies views from a layout into the view fields of a HomeActivity and clears them again. bind
 * looks up each of twelve ids in the source through the ButterKnife Finder, casts the found view
 * to the field's declared type and assigns it to the target. unbind sets the same twelve fields
 * back to null. The quoted text passed with each id names the field, and the Finder uses it only
 * in the error it raises when a view is missing or has the wrong type.
 */
package com.ixrodor.qianxian.features.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class HomeActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.home.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_Content'");
    target.vp_Content = finder.castView(view, R.id.vp_content, "field 'vp_Content'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rb_Home'");
    target.rb_Home = finder.castView(view, R.id.rb_home, "field 'rb_Home'");
    view = finder.findRequiredView(source, R.id.rb_store, "field 'rb_Store'");
    target.rb_Store = finder.castView(view, R.id.rb_store, "field 'rb_Store'");
    view = finder.findRequiredView(source, R.id.rb_personal, "field 'rb_Personal'");
    target.rb_Personal = finder.castView(view, R.id.rb_personal, "field 'rb_Personal'");
    view = finder.findRequiredView(source, R.id.rb_cart, "field 'rb_Cart'");
    target.rb_Cart = finder.castView(view, R.id.rb_cart, "field 'rb_Cart'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rg_Tab'");
    target.rg_Tab = finder.castView(view, R.id.rg_tab, "field 'rg_Tab'");
    view = finder.findRequiredView(source, R.id.btn_badge, "field 'btnBadge'");
    target.btnBadge = finder.castView(view, R.id.btn_badge, "field 'btnBadge'");
    view = finder.findRequiredView(source, R.id.rl_home_bar, "field 'rlHomeBar'");
    target.rlHomeBar = finder.castView(view, R.id.rl_home_bar, "field 'rlHomeBar'");
    view = finder.findRequiredView(source, R.id.vp_ads, "field 'vpAds'");
    target.vpAds = finder.castView(view, R.id.vp_ads, "field 'vpAds'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.ll_vp_indicator, "field 'llVpIndicator'");
    target.llVpIndicator = finder.castView(view, R.id.ll_vp_indicator, "field 'llVpIndicator'");
    view = finder.findRequiredView(source, R.id.rl_ads, "field 'rlAds'");
    target.rlAds = finder.castView(view, R.id.rl_ads, "field 'rlAds'");
  }

  @Override
  public void unbind(T target) {
    target.vp_Content = null;
    target.rb_Home = null;
    target.rb_Store = null;
    target.rb_Personal = null;
    target.rb_Cart = null;
    target.rg_Tab = null;
    target.btnBadge = null;
    target.rlHomeBar = null;
    target.vpAds = null;
    target.ivClose = null;
    target.llVpIndicator = null;
    target.rlAds = null;
  }
}
