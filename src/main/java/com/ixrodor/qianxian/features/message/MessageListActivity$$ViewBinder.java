/*
 * Connects MessageListActivity's three view fields to its layout and clears them again. bind looks
 * each id up in source and casts the view to the field's type. unbind nulls the same fields so the
 * activity stops holding the views.
 */
package com.ixrodor.qianxian.features.message;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

/**
 * Binds the views of MessageListActivity; every id is required, so a missing one fails at bind
 * time.
 */
public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.ptr_message_list, "field 'ptrMessageList'");
    // castView converts the view to the field's declared type, and fails with the same description
    // if the type does not match.
    target.ptrMessageList = finder.castView(view, R.id.ptr_message_list, "field 'ptrMessageList'");
    view = finder.findRequiredView(source, R.id.rcv_message_list, "field 'rcvMessageList'");
    target.rcvMessageList = finder.castView(view, R.id.rcv_message_list, "field 'rcvMessageList'");
    view = finder.findRequiredView(source, R.id.tv_message_list_empty, "field 'tvMessageListEmpty'");
    target.tvMessageListEmpty = finder.castView(view, R.id.tv_message_list_empty, "field 'tvMessageListEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields that bind set; any field added to bind needs a matching line
    // here.
    target.ptrMessageList = null;
    target.rcvMessageList = null;
    target.tvMessageListEmpty = null;
  }
}
