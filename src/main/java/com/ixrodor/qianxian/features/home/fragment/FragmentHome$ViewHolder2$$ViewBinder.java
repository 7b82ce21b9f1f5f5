/*
 * Binds the one full-width image of the wide section into its holder and clears it on unbind. The
 * fragment then sizes the image to the screen width with height equal to width times 304 / 640.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder2$$ViewBinder<T extends FragmentHome.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_home_type_02_01, "field 'sdvHomeType0201'");
    target.sdvHomeType0201 = finder.castView(view, R.id.sdv_home_type_02_01, "field 'sdvHomeType0201'");
  }

  @Override public void unbind(T target) {
    target.sdvHomeType0201 = null;
  }
}
