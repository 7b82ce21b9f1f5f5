/*
 * Binds the three views of a TimeLineAdapter.ViewHolder's item layout to its fields and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor invokes it.
 */
package com.ixrodor.qianxian.features.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.widget.TimeLineView;

public class TimeLineAdapter$ViewHolder$$ViewBinder<T extends TimeLineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout. castView gives the view the
    // field's declared type, TimeLineView or TextView.
    view = finder.findRequiredView(source, R.id.timeLineView, "field 'timeLineView'");
    target.timeLineView = finder.castView(view, R.id.timeLineView, "field 'timeLineView'");
    view = finder.findRequiredView(source, R.id.timeLineName, "field 'timeLineName'");
    target.timeLineName = finder.castView(view, R.id.timeLineName, "field 'timeLineName'");
    view = finder.findRequiredView(source, R.id.timeLineDate, "field 'timeLineDate'");
    target.timeLineDate = finder.castView(view, R.id.timeLineDate, "field 'timeLineDate'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    // Each bound field is nulled, so the holder no longer references its views after unbinding.
    target.timeLineView = null;
    target.timeLineName = null;
    target.timeLineDate = null;
  }
}
