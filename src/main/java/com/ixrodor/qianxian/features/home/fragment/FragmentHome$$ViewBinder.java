/*
 * Connects FragmentHome's annotated fields to the views of its inflated layout and wires the two
 * title-bar click targets to its onClick. bind looks up each id under source, casts the view to
 * the field's type and stores it. unbind sets the same six fields back to null; FragmentHome
 * triggers it from onDestroyView through ButterKnife.unbind.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.widget.LoopViewPager.view.CircleViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException that carries the quoted description when
    // the id is absent under source. A layout missing any of these ids therefore fails here, not
    // later with a null field.
    view = finder.findRequiredView(source, R.id.fg_home_other, "field 'fgHomeOther'");
    target.fgHomeOther = finder.castView(view, R.id.fg_home_other, "field 'fgHomeOther'");
    view = finder.findRequiredView(source, R.id.fg_home_ptr_frame, "field 'fgHomePtrFrame'");
    target.fgHomePtrFrame = finder.castView(view, R.id.fg_home_ptr_frame, "field 'fgHomePtrFrame'");
    view = finder.findRequiredView(source, R.id.rl_titlebar_word, "field 'rlTitlebarWord' and method 'onClick'");
    target.rlTitlebarWord = finder.castView(view, R.id.rl_titlebar_word, "field 'rlTitlebarWord'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap starts only one search or city-selection screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    target.tvTitlebarLocation = finder.castView(view, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation' and method 'onClick'");
    target.llTitlebarLocation = finder.castView(view, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_home_viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.fg_home_viewpager, "field 'mViewpager'");
  }

  /**
   * Once these fields are null, createBannerView and createOtherView keep their input as pending
   * and leave it for the next bind to draw.
   */
  @Override public void unbind(T target) {
    target.fgHomeOther = null;
    target.fgHomePtrFrame = null;
    target.rlTitlebarWord = null;
    target.tvTitlebarLocation = null;
    target.llTitlebarLocation = null;
    target.mViewpager = null;
  }
}
