package com.ixrodor.qianxian.features.productlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductDetailsActivity$$ViewBinder$7 extends DebouncingOnClickListener {
  final ProductDetailsActivity$$ViewBinder binder;

  final ProductDetailsActivity target;

  ProductDetailsActivity$$ViewBinder$7(ProductDetailsActivity$$ViewBinder binder,
      ProductDetailsActivity target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The debounce keeps a rapid second tap from reaching showLevelLayout right after the first.
    target.showLevelLayout(p0);
  }
}
