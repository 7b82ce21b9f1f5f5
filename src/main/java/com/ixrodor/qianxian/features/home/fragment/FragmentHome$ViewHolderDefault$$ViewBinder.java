/*
 * Binds the single image used for any section type the fragment does not list, and clears it on
 * unbind. The fragment loads the first item's image into it and makes it clickable.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolderDefault$$ViewBinder<T extends FragmentHome.ViewHolderDefault> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_home_type_default, "field 'sdvHomeTypeDefault'");
    target.sdvHomeTypeDefault = finder.castView(view, R.id.sdv_home_type_default, "field 'sdvHomeTypeDefault'");
  }

  @Override public void unbind(T target) {
    target.sdvHomeTypeDefault = null;
  }
}
