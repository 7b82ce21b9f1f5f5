/*
 * Binds the six views of a TitleBar into its fields by id for ButterKnife. bind looks up each
 * required view in source and casts it to the field's type, and unbind clears the same six fields
 * so the views are no longer referenced.
 */
package com.ixrodor.qianxian.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class TitleBar$$ViewBinder<T extends com.ixrodor.qianxian.ui.widget.TitleBar> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout passed as source must contain every one of these ids;
    // the string names the field in the failure message.
    view = finder.findRequiredView(source, R.id.rl_titlebar_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_titlebar_root, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_navi_back, "field 'mIvNaviBack'");
    target.mIvNaviBack = finder.castView(view, R.id.iv_titlebar_navi_back, "field 'mIvNaviBack'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fl_titlebar_right, "field 'mFlRight'");
    target.mFlRight = finder.castView(view, R.id.fl_titlebar_right, "field 'mFlRight'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_titlebar_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_titlebar_right, "field 'mTvRight'");
  }

  /**
   * Sets exactly the fields assigned in bind back to null.
   */
  @Override public void unbind(T target) {
    target.mRlRoot = null;
    target.mIvNaviBack = null;
    target.mTvTitle = null;
    target.mFlRight = null;
    target.mIvRight = null;
    target.mTvRight = null;
  }
}
