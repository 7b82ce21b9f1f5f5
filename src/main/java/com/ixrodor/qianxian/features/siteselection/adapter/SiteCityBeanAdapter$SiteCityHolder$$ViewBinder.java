/*
 * Binds the three views of a city row to a SiteCityHolder by looking each one up by id inside the
 * source and casting it into the holder's field, and unbind sets the same fields back to null.
 */
package com.ixrodor.qianxian.features.siteselection.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class SiteCityBeanAdapter$SiteCityHolder$$ViewBinder<T extends com.ixrodor.qianxian.features.siteselection.adapter.SiteCityBeanAdapter.SiteCityHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a row layout that lacks any of the three ids makes
   * ButterKnife throw here rather than leave a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_alphabet, "field 'tvAlphabet'");
    target.tvAlphabet = finder.castView(view, R.id.tv_alphabet, "field 'tvAlphabet'");
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
  }

  @Override public void unbind(T target) {
    target.tvAlphabet = null;
    target.tvCityName = null;
    target.rlCity = null;
  }
}
