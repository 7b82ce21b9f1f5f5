/*
 * Assigns SiteSelectionActivity's three views from the layout by id and casts each one to its
 * field type. unbind sets the same three fields back to null.
 */
package com.ixrodor.qianxian.features.siteselection;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

/**
 * Binds the views of SiteSelectionActivity; every id is required, so a missing one fails at bind
 * time.
 */
public class SiteSelectionActivity$$ViewBinder<T extends SiteSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the exception text when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_site_current, "field 'tvSiteCurrent'");
    target.tvSiteCurrent = finder.castView(view, R.id.tv_site_current, "field 'tvSiteCurrent'");
    view = finder.findRequiredView(source, R.id.rcv_site_hot, "field 'rcvSiteHot'");
    target.rcvSiteHot = finder.castView(view, R.id.rcv_site_hot, "field 'rcvSiteHot'");
    view = finder.findRequiredView(source, R.id.lv_site_city, "field 'lvSiteCity'");
    target.lvSiteCity = finder.castView(view, R.id.lv_site_city, "field 'lvSiteCity'");
  }

  @Override
  public void unbind(T target) {
    // bind sets no listeners, so clearing the fields is all unbind has to undo.
    target.tvSiteCurrent = null;
    target.rcvSiteHot = null;
    target.lvSiteCity = null;
  }
}
