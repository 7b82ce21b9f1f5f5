/*
 * bind walks the layout in a fixed order and assigns each view to the fragment's matching field.
 * It also wires three debounced click handlers: the select-all checkbox to onSelectAll, the settle
 * text to onSettle, and the go-shopping text to goShopping. The go-shopping view only gets a click
 * handler and is stored in no field. unbind nulls the seventeen fields and leaves the listeners in
 * place.
 */
package com.ixrodor.qianxian.features.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

/**
 * Binds the views of fragment_cart; findRequiredView fails if an id is missing from the layout.
 */
public class FragmentCart$$ViewBinder<T extends FragmentCart> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id and casts it to the field's declared type. A missing
   * id or a wrong type throws at bind time, and the message names the field from the description
   * string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_cart, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar_cart, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.sv_cart, "field 'svCart'");
    target.svCart = finder.castView(view, R.id.sv_cart, "field 'svCart'");
    view = finder.findRequiredView(source, R.id.tv_cart_hint, "field 'tvCartHint'");
    target.tvCartHint = finder.castView(view, R.id.tv_cart_hint, "field 'tvCartHint'");
    view = finder.findRequiredView(source, R.id.ll_cart_full_promotion, "field 'llCartFullPromotion'");
    target.llCartFullPromotion = finder.castView(view, R.id.ll_cart_full_promotion, "field 'llCartFullPromotion'");
    view = finder.findRequiredView(source, R.id.ll_cart_unhit_promotion, "field 'llCartUnhitPromotion'");
    target.llCartUnhitPromotion = finder.castView(view, R.id.ll_cart_unhit_promotion, "field 'llCartUnhitPromotion'");
    view = finder.findRequiredView(source, R.id.rv_cart_single, "field 'rvCartSingle'");
    target.rvCartSingle = finder.castView(view, R.id.rv_cart_single, "field 'rvCartSingle'");
    view = finder.findRequiredView(source, R.id.rv_cart_mutil, "field 'rvCartMutil'");
    target.rvCartMutil = finder.castView(view, R.id.rv_cart_mutil, "field 'rvCartMutil'");
    view = finder.findRequiredView(source, R.id.ll_cart_empty, "field 'llCartEmpty'");
    target.llCartEmpty = finder.castView(view, R.id.ll_cart_empty, "field 'llCartEmpty'");
    view = finder.findRequiredView(source, R.id.tv_cart_empty, "field 'tvCartEmpty'");
    target.tvCartEmpty = finder.castView(view, R.id.tv_cart_empty, "field 'tvCartEmpty'");
    view = finder.findRequiredView(source, R.id.ll_cart_recommend, "field 'llCartRecommend'");
    target.llCartRecommend = finder.castView(view, R.id.ll_cart_recommend, "field 'llCartRecommend'");
    view = finder.findRequiredView(source, R.id.tv_cart_recommend_title, "field 'tvCartRecommendTitle'");
    target.tvCartRecommendTitle = finder.castView(view, R.id.tv_cart_recommend_title, "field 'tvCartRecommendTitle'");
    view = finder.findRequiredView(source, R.id.rv_cart_recommend, "field 'rvCartRecommend'");
    target.rvCartRecommend = finder.castView(view, R.id.rv_cart_recommend, "field 'rvCartRecommend'");
    view = finder.findRequiredView(source, R.id.ll_cart_bottom, "field 'llCartBottom'");
    target.llCartBottom = finder.castView(view, R.id.ll_cart_bottom, "field 'llCartBottom'");
    // A CheckBox toggles its own checked state before its click listener runs, so onSelectAll sees
    // the new state.
    view = finder.findRequiredView(source, R.id.cb_cart_all, "field 'cbCartAll' and method 'onSelectAll'");
    target.cbCartAll = finder.castView(view, R.id.cb_cart_all, "field 'cbCartAll'");
    // In Butter Knife the debounce flag is shared by all DebouncingOnClickListener instances. If
    // select-all and settle are tapped within the same main-thread frame, only the first handler
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cart_total, "field 'tvCartTotal'");
    target.tvCartTotal = finder.castView(view, R.id.tv_cart_total, "field 'tvCartTotal'");
    view = finder.findRequiredView(source, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    target.tvCartDiscount = finder.castView(view, R.id.tv_cart_discount, "field 'tvCartDiscount'");
    view = finder.findRequiredView(source, R.id.tv_cart_settle, "field 'tvCartSettle' and method 'onSettle'");
    target.tvCartSettle = finder.castView(view, R.id.tv_cart_settle, "field 'tvCartSettle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettle();
      }
    });
    // Looked up only to attach the click; FragmentCart has no field for this view.
    view = finder.findRequiredView(source, R.id.tv_cart_go_shopping, "method 'goShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goShopping();
      }
    });
  }

  /**
   * Only the fields are cleared; the views keep their click listeners.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.svCart = null;
    target.tvCartHint = null;
    target.llCartFullPromotion = null;
    target.llCartUnhitPromotion = null;
    target.rvCartSingle = null;
    target.rvCartMutil = null;
    target.llCartEmpty = null;
    target.tvCartEmpty = null;
    target.llCartRecommend = null;
    target.tvCartRecommendTitle = null;
    target.rvCartRecommend = null;
    target.llCartBottom = null;
    target.cbCartAll = null;
    target.tvCartTotal = null;
    target.tvCartDiscount = null;
    target.tvCartSettle = null;
  }
}
