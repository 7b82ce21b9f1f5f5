/*
 * Binds the large-plus-two-stacked image section: one container and three images. FragmentHome
 * sizes the third image as the large column, the container as the remaining width and the first
 * two images as halves of that column. All four references must therefore be present before sizing
 * starts. unbind clears them.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder3$$ViewBinder<T extends FragmentHome.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is bound as well because the fragment sets its width and height directly
    // rather than leaving them to its children.
    view = finder.findRequiredView(source, R.id.ll_sdv_home_type_03, "field 'llSdvHomeType03'");
    target.llSdvHomeType03 = finder.castView(view, R.id.ll_sdv_home_type_03, "field 'llSdvHomeType03'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_03_01, "field 'sdvHomeType0301'");
    target.sdvHomeType0301 = finder.castView(view, R.id.sdv_home_type_03_01, "field 'sdvHomeType0301'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_03_02, "field 'sdvHomeType0302'");
    target.sdvHomeType0302 = finder.castView(view, R.id.sdv_home_type_03_02, "field 'sdvHomeType0302'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_03_03, "field 'sdvHomeType0303'");
    target.sdvHomeType0303 = finder.castView(view, R.id.sdv_home_type_03_03, "field 'sdvHomeType0303'");
  }

  @Override public void unbind(T target) {
    target.llSdvHomeType03 = null;
    target.sdvHomeType0301 = null;
    target.sdvHomeType0302 = null;
    target.sdvHomeType0303 = null;
  }
}
