/*
 * Binds the image and its surrounding container for the plain image section. FragmentHome gives
 * both the same click target, so a tap on the container around the image also opens it. unbind
 * clears both fields.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder13$$ViewBinder<T extends FragmentHome.ViewHolder13> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here, during the holder's constructor.
    view = finder.findRequiredView(source, R.id.sdv_home_type_13, "field 'sdvHomeType13'");
    target.sdvHomeType13 = finder.castView(view, R.id.sdv_home_type_13, "field 'sdvHomeType13'");
    view = finder.findRequiredView(source, R.id.ll_home_type13, "field 'llHomeType13'");
    target.llHomeType13 = finder.castView(view, R.id.ll_home_type13, "field 'llHomeType13'");
  }

  @Override public void unbind(T target) {
    target.sdvHomeType13 = null;
    target.llHomeType13 = null;
  }
}
