/*
 * Connects each view field of a HomeFragment to the view with the matching layout id, and sends
 * clicks on two of those views to the fragment's onClick. bind looks every view up in the given
 * source, casts it to the field's type and stores it. unbind clears the same ten fields so the
 * fragment no longer holds views once its layout is gone. bind must run after the layout exists,
 * and unbind only after the views are no longer used.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$$ViewBinder<T extends com.ixrodor.qianxian.features.home.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws an exception naming the quoted field when the id is missing from
   * source, so the layout must contain all ten ids. castView also throws when the view's class
   * does not match the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_fragment, "field 'rvHomeFragment'");
    target.rvHomeFragment = finder.castView(view, R.id.rv_home_fragment, "field 'rvHomeFragment'");
    view = finder.findRequiredView(source, R.id.rl_titlebar_word, "field 'rlTitlebarWord' and method 'onClick'");
    target.rlTitlebarWord = finder.castView(view, R.id.rl_titlebar_word, "field 'rlTitlebarWord'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap acts once. Both listeners call the same target.onClick, which tells
    // the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    target.tvTitlebarLocation = finder.castView(view, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation' and method 'onClick'");
    target.llTitlebarLocation = finder.castView(view, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_home_ptr_frame, "field 'ptrHomeFragment'");
    target.ptrHomeFragment = finder.castView(view, R.id.fg_home_ptr_frame, "field 'ptrHomeFragment'");
    view = finder.findRequiredView(source, R.id.rl_titlebar_home_root, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_titlebar_home_root, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_home_title, "field 'tvTitleBarHomeTitle'");
    target.tvTitleBarHomeTitle = finder.castView(view, R.id.tv_titlebar_home_title, "field 'tvTitleBarHomeTitle'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_logo, "field 'ivTitlebarLogo'");
    target.ivTitlebarLogo = finder.castView(view, R.id.iv_titlebar_logo, "field 'ivTitlebarLogo'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_location, "field 'ivTitlebarLocation'");
    target.ivTitlebarLocation = finder.castView(view, R.id.iv_titlebar_location, "field 'ivTitlebarLocation'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
  }

  /**
   * Nulls exactly the fields that bind assigned; the click listeners stay set on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.rvHomeFragment = null;
    target.rlTitlebarWord = null;
    target.tvTitlebarLocation = null;
    target.llTitlebarLocation = null;
    target.ptrHomeFragment = null;
    target.rlTitleBar = null;
    target.tvTitleBarHomeTitle = null;
    target.ivTitlebarLogo = null;
    target.ivTitlebarLocation = null;
    target.ivSearch = null;
  }
}
