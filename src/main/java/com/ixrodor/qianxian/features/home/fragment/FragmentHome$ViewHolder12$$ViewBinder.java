/*
 * Binds the single-image flash-sale section: the same title, countdown, status and tip ids as the
 * horizontal sale section, plus one image and the container that opens the sale list. FragmentHome
 * sets texts and backgrounds by promotion status, loads the image and starts a countdown that
 * writes into the three time boxes. unbind drops all eight references.
 */
package com.ixrodor.qianxian.features.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

public class FragmentHome$ViewHolder12$$ViewBinder<T extends FragmentHome.ViewHolder12> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Sharing the tv_home_spike ids causes no clash. source is the root of one inflated section,
    // so the ids never resolve to views of another section or of the fragment.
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
    // The image is cast to the type the field declares. A layout view of any other type under this
    // id makes castView throw.
    view = finder.findRequiredView(source, R.id.sdv_home_type_12_01, "field 'sdvHomeType1201'");
    target.sdvHomeType1201 = finder.castView(view, R.id.sdv_home_type_12_01, "field 'sdvHomeType1201'");
    view = finder.findRequiredView(source, R.id.ll_spike_type12, "field 'llSpikeType12'");
    target.llSpikeType12 = finder.castView(view, R.id.ll_spike_type12, "field 'llSpikeType12'");
  }

  @Override public void unbind(T target) {
    target.tvHomeSpikeTitle = null;
    target.tvHomeSpikeHour = null;
    target.tvHomeSpikeMinute = null;
    target.tvHomeSpikeSecond = null;
    target.tvHomeSpikeStatus = null;
    target.tvHomeSpikeTip = null;
    target.sdvHomeType1201 = null;
    target.llSpikeType12 = null;
  }
}
