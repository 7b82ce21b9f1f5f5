/*
 * Fills the two view fields of a help-list row holder: bind finds the row container and its name
 * text view in the given source view, casts them to their declared types and assigns them, and
 * unbind sets both back to null.
 */
package com.ixrodor.qianxian.features.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class HelpActivity$ViewHolder$$ViewBinder<T extends HelpActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so an item layout that lacks either id makes binding fail before
    // the holder is used.
    view = (View) finder.findRequiredView(source, R.id.help_item_layout, "field 'helpItemLayout'");
    target.helpItemLayout = (RelativeLayout) finder.castView(view, R.id.help_item_layout, "field 'helpItemLayout'");
    view = (View) finder.findRequiredView(source, R.id.help_item_name, "field 'helpItemName'");
    target.helpItemName = (TextView) finder.castView(view, R.id.help_item_name, "field 'helpItemName'");
  }

  @Override public void unbind(T target) {
    target.helpItemLayout = null;
    target.helpItemName = null;
  }
}
