/*
 * Binds the activity's views for ButterKnife. The bind method finds thirteen views by resource id
 * in the given source, casts each one and stores it in the matching activity field. The unbind
 * method nulls those same fields again. The activity fields must be reachable from this package,
 * because the binder writes to them directly.
 */
package com.ixrodor.qianxian.features.timetobuy;

import android.view.View;

import com.ixrodor.qianxian.R;

public class SpikeListActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.timetobuy.SpikeListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is missing from the source, and each castView call
   * fails if the view's type does not fit the field. The quoted description goes into that
   * failure's message, so the error names the field involved. The finder decides how the view is
   * looked up in the source.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is handed straight to the cast on the
    // next line.
    View view;
    view = finder.findRequiredView(source, R.id.tl_spike_title, "field 'tlSpikeTitle'");
    target.tlSpikeTitle = finder.castView(view, R.id.tl_spike_title, "field 'tlSpikeTitle'");
    view = finder.findRequiredView(source, R.id.tv_spike_list_title, "field 'tvSpikeListTitle'");
    target.tvSpikeListTitle = finder.castView(view, R.id.tv_spike_list_title, "field 'tvSpikeListTitle'");
    view = finder.findRequiredView(source, R.id.tv_spike_list_time, "field 'tvSpikeListTime'");
    target.tvSpikeListTime = finder.castView(view, R.id.tv_spike_list_time, "field 'tvSpikeListTime'");
    view = finder.findRequiredView(source, R.id.tv_spike_list_hour, "field 'tvSpikeListHour'");
    target.tvSpikeListHour = finder.castView(view, R.id.tv_spike_list_hour, "field 'tvSpikeListHour'");
    view = finder.findRequiredView(source, R.id.tv_spike_list_minute, "field 'tvSpikeListMinute'");
    target.tvSpikeListMinute = finder.castView(view, R.id.tv_spike_list_minute, "field 'tvSpikeListMinute'");
    view = finder.findRequiredView(source, R.id.tv_spike_list_second, "field 'tvSpikeListSecond'");
    target.tvSpikeListSecond = finder.castView(view, R.id.tv_spike_list_second, "field 'tvSpikeListSecond'");
    view = finder.findRequiredView(source, R.id.tv_spike_list_tip, "field 'tvSpikeListTip'");
    target.tvSpikeListTip = finder.castView(view, R.id.tv_spike_list_tip, "field 'tvSpikeListTip'");
    view = finder.findRequiredView(source, R.id.ll_spike_list_title, "field 'llSpikeListTitle'");
    target.llSpikeListTitle = finder.castView(view, R.id.ll_spike_list_title, "field 'llSpikeListTitle'");
    view = finder.findRequiredView(source, R.id.rl_spike_list_top, "field 'rlSpikeListTop'");
    target.rlSpikeListTop = finder.castView(view, R.id.rl_spike_list_top, "field 'rlSpikeListTop'");
    view = finder.findRequiredView(source, R.id.rcv_spike_list, "field 'rcvSpikeList'");
    target.rcvSpikeList = finder.castView(view, R.id.rcv_spike_list, "field 'rcvSpikeList'");
    view = finder.findRequiredView(source, R.id.ptr_spike_list, "field 'ptrSpikeList'");
    target.ptrSpikeList = finder.castView(view, R.id.ptr_spike_list, "field 'ptrSpikeList'");
    view = finder.findRequiredView(source, R.id.ll_spike_list, "field 'llSpikeList'");
    target.llSpikeList = finder.castView(view, R.id.ll_spike_list, "field 'llSpikeList'");
    view = finder.findRequiredView(source, R.id.ll_prompot, "field 'llPrompot'");
    target.llPrompot = finder.castView(view, R.id.ll_prompot, "field 'llPrompot'");
  }

  /**
   * This nulls the same thirteen fields that bind assigned, so the activity keeps no references to
   * views after it is unbound. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tlSpikeTitle = null;
    target.tvSpikeListTitle = null;
    target.tvSpikeListTime = null;
    target.tvSpikeListHour = null;
    target.tvSpikeListMinute = null;
    target.tvSpikeListSecond = null;
    target.tvSpikeListTip = null;
    target.llSpikeListTitle = null;
    target.rlSpikeListTop = null;
    target.rcvSpikeList = null;
    target.ptrSpikeList = null;
    target.llSpikeList = null;
    target.llPrompot = null;
  }
}
