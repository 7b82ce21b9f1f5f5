/*
 * Fills the three image fields of the three-across section holder from one inflated section
 * layout, and clears them on unbind. Every id is required, so the section layout must contain all
 * three or bind throws.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder1$$ViewBinder<T extends FragmentHome.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run against source, the root of one section, not the fragment, so each inflated
   * section gets its own set of references.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_home_type_01_01, "field 'sdvHomeType0101'");
    target.sdvHomeType0101 = finder.castView(view, R.id.sdv_home_type_01_01, "field 'sdvHomeType0101'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_01_02, "field 'sdvHomeType0102'");
    target.sdvHomeType0102 = finder.castView(view, R.id.sdv_home_type_01_02, "field 'sdvHomeType0102'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_01_03, "field 'sdvHomeType0103'");
    target.sdvHomeType0103 = finder.castView(view, R.id.sdv_home_type_01_03, "field 'sdvHomeType0103'");
  }

  @Override public void unbind(T target) {
    target.sdvHomeType0101 = null;
    target.sdvHomeType0102 = null;
    target.sdvHomeType0103 = null;
  }
}
