/*
 * Fills the five view fields of ProductListActivity from its layout and empties them again: bind
 * looks up each id in source, casts the view to the field's type and stores it, while unbind sets
 * the same five fields back to null.
 */
package com.ixrodor.qianxian.features.productlist;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

/**
 * Looks up each bound view of activity_product_list by id; findRequiredView fails if one is
 * missing.
 */
public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, and the quoted field name given with each id is
   * what a failed lookup or cast reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_product_list, "field 'llProductList'");
    target.llProductList = finder.castView(view, R.id.ll_product_list, "field 'llProductList'");
    view = finder.findRequiredView(source, R.id.ptr_product_list, "field 'ptrProductList'");
    target.ptrProductList = finder.castView(view, R.id.ptr_product_list, "field 'ptrProductList'");
    view = finder.findRequiredView(source, R.id.rv_product_list, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rv_product_list, "field 'rvProductList'");
    view = finder.findRequiredView(source, R.id.tv_product_list_empty, "field 'tvProductListEmpty'");
    target.tvProductListEmpty = finder.castView(view, R.id.tv_product_list_empty, "field 'tvProductListEmpty'");
    view = finder.findRequiredView(source, R.id.tv_product_list_prompt, "field 'tvProductListPrompt'");
    target.tvProductListPrompt = finder.castView(view, R.id.tv_product_list_prompt, "field 'tvProductListPrompt'");
  }

  /**
   * After this the activity's view fields are null until bind runs again, so nothing may use them
   * in between.
   */
  @Override public void unbind(T target) {
    target.llProductList = null;
    target.ptrProductList = null;
    target.rvProductList = null;
    target.tvProductListEmpty = null;
    target.tvProductListPrompt = null;
  }
}
