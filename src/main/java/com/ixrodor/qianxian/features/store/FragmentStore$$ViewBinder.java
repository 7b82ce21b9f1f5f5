/*
 * Connects FragmentStore's layout views to its fields and routes three search views to one click
 * handler. bind looks up each required view in source by id, casts it to the field's type and
 * stores it on target. The search row, button and text each get a debouncing listener that calls
 * target.onClick(). unbind sets the same eight fields back to null.
 */
package com.ixrodor.qianxian.features.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentStore$$ViewBinder<T extends FragmentStore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws, using the given description, when the id is absent
    // from source, so every one of these eight ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rv_store_category_big, "field 'storeRvCategoryBig'");
    target.storeRvCategoryBig = finder.castView(view, R.id.rv_store_category_big, "field 'storeRvCategoryBig'");
    view = finder.findRequiredView(source, R.id.pf_store_ptr_frame, "field 'pfStorePtrFrame'");
    target.pfStorePtrFrame = finder.castView(view, R.id.pf_store_ptr_frame, "field 'pfStorePtrFrame'");
    view = finder.findRequiredView(source, R.id.rv_store_commodity, "field 'storeRvCommodity'");
    target.storeRvCommodity = finder.castView(view, R.id.rv_store_commodity, "field 'storeRvCommodity'");
    view = finder.findRequiredView(source, R.id.ll_store_search, "field 'llStoreSearch' and method 'onClick'");
    target.llStoreSearch = finder.castView(view, R.id.ll_store_search, "field 'llStoreSearch'");
    // Search row, button and text all lead to target.onClick; the debouncing listener suppresses a
    // rapid repeat tap so search is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_store_search, "field 'btStoreSearch' and method 'onClick'");
    target.btStoreSearch = finder.castView(view, R.id.bt_store_search, "field 'btStoreSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_search, "field 'tvStoreSearch' and method 'onClick'");
    target.tvStoreSearch = finder.castView(view, R.id.tv_store_search, "field 'tvStoreSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top_pop, "field 'llTopPop'");
    target.llTopPop = finder.castView(view, R.id.ll_top_pop, "field 'llTopPop'");
    view = finder.findRequiredView(source, R.id.layout_no_network, "field 'layoutNoNetwork'");
    target.layoutNoNetwork = finder.castView(view, R.id.layout_no_network, "field 'layoutNoNetwork'");
  }

  /**
   * Leaves the fragment holding no views once its view is gone; FragmentStore reaches this through
   * ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.storeRvCategoryBig = null;
    target.pfStorePtrFrame = null;
    target.storeRvCommodity = null;
    target.llStoreSearch = null;
    target.btStoreSearch = null;
    target.tvStoreSearch = null;
    target.llTopPop = null;
    target.layoutNoNetwork = null;
  }
}
