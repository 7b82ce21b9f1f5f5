/*
 * Butter Knife binder that fills SearchActivity's annotated view fields from the inflated layout
 * and wires its two buttons to the activity's onClick. bind looks up each view by resource ID,
 * casts it to the field's type and assigns it. unbind sets every bound field back to null.
 */
package com.ixrodor.qianxian.features.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the layout, and the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
    // The debouncing listener drops rapid repeat clicks before forwarding them, so a double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons call the same target.onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.bt_search_clear, "field 'btSearchClear' and method 'onClick'");
    target.btSearchClear = finder.castView(view, R.id.bt_search_clear, "field 'btSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'");
    target.rlSearchHistory = finder.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'");
    view = finder.findRequiredView(source, R.id.rv_search_history, "field 'rvSearchHistory'");
    target.rvSearchHistory = finder.castView(view, R.id.rv_search_history, "field 'rvSearchHistory'");
    view = finder.findRequiredView(source, R.id.ll_search_recommended, "field 'llSearchRecommended'");
    target.llSearchRecommended = finder.castView(view, R.id.ll_search_recommended, "field 'llSearchRecommended'");
    view = finder.findRequiredView(source, R.id.rv_search_recommended, "field 'rvSearchRecommended'");
    target.rvSearchRecommended = finder.castView(view, R.id.rv_search_recommended, "field 'rvSearchRecommended'");
  }

  /**
   * Clearing the fields lets the views be released once the activity is done; any use of them
   * after this sees null.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.btSearch = null;
    target.btSearchClear = null;
    target.rlSearchHistory = null;
    target.rvSearchHistory = null;
    target.llSearchRecommended = null;
    target.rvSearchRecommended = null;
  }
}
