/*
 * Binds the four quarter-width images of the four-across section into its holder and nulls them on
 * unbind. FragmentHome gives all four the same LayoutParams and loads list items 0 to 3 into them
 * in field order, so the first field shows item 0 and the fourth shows item 3.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder5$$ViewBinder<T extends FragmentHome.ViewHolder5> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; a missing id throws an IllegalStateException that quotes the field
    // description.
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_01, "field 'sdvHomeType0501'");
    target.sdvHomeType0501 = finder.castView(view, R.id.sdv_home_type_05_01, "field 'sdvHomeType0501'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_02, "field 'sdvHomeType0502'");
    target.sdvHomeType0502 = finder.castView(view, R.id.sdv_home_type_05_02, "field 'sdvHomeType0502'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_03, "field 'sdvHomeType0503'");
    target.sdvHomeType0503 = finder.castView(view, R.id.sdv_home_type_05_03, "field 'sdvHomeType0503'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_04, "field 'sdvHomeType0504'");
    target.sdvHomeType0504 = finder.castView(view, R.id.sdv_home_type_05_04, "field 'sdvHomeType0504'");
  }

  @Override public void unbind(T target) {
    target.sdvHomeType0501 = null;
    target.sdvHomeType0502 = null;
    target.sdvHomeType0503 = null;
    target.sdvHomeType0504 = null;
  }
}
