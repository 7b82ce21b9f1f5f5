/*
 * Wires the views of one first-level category row into the holder's fields and releases them
 * again. bind looks up each of the four ids in source with findRequiredView, which fails with the
 * quoted field description if the inflated layout lacks that id. The layout and the button are
 * cast to their field types, while the two divider lines stay plain Views. unbind nulls the same
 * four fields so the holder no longer points at the views.
 */
package com.ixrodor.qianxian.features.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class CategoryBigAdapter$CategoryBigHolder$$ViewBinder<T extends com.ixrodor.qianxian.features.store.adapter.CategoryBigAdapter.CategoryBigHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_category_big_layout, "field 'llCategoryBig'");
    target.llCategoryBig = finder.castView(view, R.id.ll_category_big_layout, "field 'llCategoryBig'");
    view = finder.findRequiredView(source, R.id.category_big_button, "field 'categoryBigButton'");
    target.categoryBigButton = finder.castView(view, R.id.category_big_button, "field 'categoryBigButton'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.view_line_f, "field 'viewLineF'");
    target.viewLineF = view;
  }

  @Override public void unbind(T target) {
    target.llCategoryBig = null;
    target.categoryBigButton = null;
    target.viewLine = null;
    target.viewLineF = null;
  }
}
