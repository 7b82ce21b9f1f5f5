/*
 * Binds the two half-width images of the two-across section and clears them on unbind.
 * FragmentHome gives both one shared LayoutParams, sizing each to half the screen width.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder4$$ViewBinder<T extends FragmentHome.ViewHolder4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups throw if either id is missing, with the field named in the message.
    view = finder.findRequiredView(source, R.id.sdv_home_type_04_01, "field 'sdvHomeType0401'");
    target.sdvHomeType0401 = finder.castView(view, R.id.sdv_home_type_04_01, "field 'sdvHomeType0401'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_04_02, "field 'sdvHomeType0402'");
    target.sdvHomeType0402 = finder.castView(view, R.id.sdv_home_type_04_02, "field 'sdvHomeType0402'");
  }

  @Override public void unbind(T target) {
    target.sdvHomeType0401 = null;
    target.sdvHomeType0402 = null;
  }
}
