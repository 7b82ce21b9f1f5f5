/*
 * Binds the eight views of the horizontal flash-sale section: the title, the hour, minute and
 * second boxes, the status and tip texts, and the product RecyclerView with its container.
 * FragmentHome fills the texts, attaches an adapter to the RecyclerView and then rewrites the
 * three time boxes every second from a countdown. unbind nulls every field in the same set.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder11$$ViewBinder<T extends FragmentHome.ViewHolder11> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single-image sale section uses these same tv_home_spike ids. The lookups stay separate
    // because each binder searches only the source view it is given.
    view = finder.findRequiredView(source, R.id.tv_home_spike_title, "field 'tvHomeSpikeTitle'");
    target.tvHomeSpikeTitle = finder.castView(view, R.id.tv_home_spike_title, "field 'tvHomeSpikeTitle'");
    view = finder.findRequiredView(source, R.id.tv_home_spike_hour, "field 'tvHomeSpikeHour'");
    target.tvHomeSpikeHour = finder.castView(view, R.id.tv_home_spike_hour, "field 'tvHomeSpikeHour'");
    view = finder.findRequiredView(source, R.id.tv_home_spike_minute, "field 'tvHomeSpikeMinute'");
    target.tvHomeSpikeMinute = finder.castView(view, R.id.tv_home_spike_minute, "field 'tvHomeSpikeMinute'");
    view = finder.findRequiredView(source, R.id.tv_home_spike_second, "field 'tvHomeSpikeSecond'");
    target.tvHomeSpikeSecond = finder.castView(view, R.id.tv_home_spike_second, "field 'tvHomeSpikeSecond'");
    view = finder.findRequiredView(source, R.id.tv_home_spike_status, "field 'tvHomeSpikeStatus'");
    target.tvHomeSpikeStatus = finder.castView(view, R.id.tv_home_spike_status, "field 'tvHomeSpikeStatus'");
    view = finder.findRequiredView(source, R.id.tv_home_spike_tip, "field 'tvHomeSpikeTip'");
    target.tvHomeSpikeTip = finder.castView(view, R.id.tv_home_spike_tip, "field 'tvHomeSpikeTip'");
    // castView fails when the view under this id is not a RecyclerView, so the layout must declare
    // that widget type here.
    view = finder.findRequiredView(source, R.id.rcv_home_spike, "field 'rcvHomeSpike'");
    target.rcvHomeSpike = finder.castView(view, R.id.rcv_home_spike, "field 'rcvHomeSpike'");
    view = finder.findRequiredView(source, R.id.ll_home_spike, "field 'llHomeSpike'");
    target.llHomeSpike = finder.castView(view, R.id.ll_home_spike, "field 'llHomeSpike'");
  }

  @Override public void unbind(T target) {
    target.tvHomeSpikeTitle = null;
    target.tvHomeSpikeHour = null;
    target.tvHomeSpikeMinute = null;
    target.tvHomeSpikeSecond = null;
    target.tvHomeSpikeStatus = null;
    target.tvHomeSpikeTip = null;
    target.rcvHomeSpike = null;
    target.llHomeSpike = null;
  }
}
