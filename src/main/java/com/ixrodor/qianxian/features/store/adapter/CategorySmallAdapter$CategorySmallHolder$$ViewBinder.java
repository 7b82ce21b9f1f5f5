/*
 * Binds the single TextView with id category_small_button into the second-level holder's
 * categoryBigButton field, failing in findRequiredView if the layout lacks it, and clears that
 * field again in unbind.
 */
package com.ixrodor.qianxian.features.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class CategorySmallAdapter$CategorySmallHolder$$ViewBinder<T extends com.ixrodor.qianxian.features.store.adapter.CategorySmallAdapter.CategorySmallHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_small_button, "field 'categoryBigButton'");
    target.categoryBigButton = finder.castView(view, R.id.category_small_button, "field 'categoryBigButton'");
  }

  @Override public void unbind(T target) {
    target.categoryBigButton = null;
  }
}
