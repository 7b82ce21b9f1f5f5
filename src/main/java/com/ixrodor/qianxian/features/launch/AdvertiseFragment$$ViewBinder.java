/*
 * Attaches AdvertiseFragment's iv_Advertise field to the view with id iv_advertise when bind runs.
 * unbind sets it back to null, so the fragment keeps no view reference after unbinding.
 */
package com.ixrodor.qianxian.features.launch;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class AdvertiseFragment$$ViewBinder<T extends AdvertiseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks iv_advertise, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.iv_advertise, "field 'iv_Advertise'");
    target.iv_Advertise = finder.castView(view, R.id.iv_advertise, "field 'iv_Advertise'");
  }

  @Override public void unbind(T target) {
    target.iv_Advertise = null;
  }
}
