/*
 * Binds the title, message and confirm button of the order-check holder, which uses its own
 * check_order_* ids, and clears them on unbind.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$ViewHolder3$$ViewBinder<T extends DialogWarning.ViewHolder3>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Lookups run in field order, so if check_order_title is absent the exception is thrown
        // before the message or button are assigned.
        View view = (View) finder.findRequiredView(source, R.id.check_order_title, "field 'checkOrderTitle'");
        target.checkOrderTitle = (TextView) finder.castView(view, R.id.check_order_title, "field 'checkOrderTitle'");
        view = (View) finder.findRequiredView(source, R.id.check_order_msg, "field 'checkOrderMsg'");
        target.checkOrderMsg = (TextView) finder.castView(view, R.id.check_order_msg, "field 'checkOrderMsg'");
        view = (View) finder.findRequiredView(source, R.id.check_order_confirm, "field 'checkOrderConfirm'");
        target.checkOrderConfirm = (Button) finder.castView(view, R.id.check_order_confirm, "field 'checkOrderConfirm'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's fields are null until it is bound again.
        target.checkOrderTitle = null;
        target.checkOrderMsg = null;
        target.checkOrderConfirm = null;
    }
}
