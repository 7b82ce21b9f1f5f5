/*
 * Stores the text flipper and the clickable container of the scrolling-title section into its
 * holder, and nulls both on unbind.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder10$$ViewBinder<T extends FragmentHome.ViewHolder10> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required: a layout without either makes findRequiredView throw, with the field
    // named in the message.
    view = finder.findRequiredView(source, R.id.sdv_home_type_10_vf, "field 'sdvHomeType10Vf'");
    target.sdvHomeType10Vf = finder.castView(view, R.id.sdv_home_type_10_vf, "field 'sdvHomeType10Vf'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_10, "field 'sdvHomeType10'");
    target.sdvHomeType10 = finder.castView(view, R.id.sdv_home_type_10, "field 'sdvHomeType10'");
  }

  @Override public void unbind(T target) {
    target.sdvHomeType10Vf = null;
    target.sdvHomeType10 = null;
  }
}
