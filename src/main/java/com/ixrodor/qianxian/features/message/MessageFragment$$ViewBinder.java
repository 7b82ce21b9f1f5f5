package com.ixrodor.qianxian.features.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_message, "field 'rcvMessage'");
    target.rcvMessage = finder.castView(view, R.id.rcv_message, "field 'rcvMessage'");
    view = finder.findRequiredView(source, R.id.ptr_message, "field 'ptrMessage'");
    target.ptrMessage = finder.castView(view, R.id.ptr_message, "field 'ptrMessage'");
    view = finder.findRequiredView(source, R.id.btn_message_login, "field 'btnMessageLogin' and method 'onClick'");
    target.btnMessageLogin = finder.castView(view, R.id.btn_message_login, "field 'btnMessageLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message_unlogin, "field 'rlMessageUnlogin'");
    target.rlMessageUnlogin = finder.castView(view, R.id.rl_message_unlogin, "field 'rlMessageUnlogin'");
  }

  @Override
  public void unbind(T target) {
    target.rcvMessage = null;
    target.ptrMessage = null;
    target.btnMessageLogin = null;
    target.rlMessageUnlogin = null;
  }
}
