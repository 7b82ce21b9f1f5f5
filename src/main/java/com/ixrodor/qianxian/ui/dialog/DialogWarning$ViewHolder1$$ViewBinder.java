/*
 * Binds and unbinds the three views of the single-button warning holder: a title, a description
 * and its only button.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$ViewHolder1$$ViewBinder<T extends DialogWarning.ViewHolder1>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description and button ids (tv_dialog_one_desc, bt_dialog_one_confirm) differ from
        // the two-button holder's. This binder therefore fits only a layout that carries these
        // ids, and a missing one throws with the quoted field name.
        View view = (View) finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
        target.tvDialogTitle = (TextView) finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_one_desc, "field 'tvDialogOneDesc'");
        target.tvDialogOneDesc = (TextView) finder.castView(view, R.id.tv_dialog_one_desc, "field 'tvDialogOneDesc'");
        view = (View) finder.findRequiredView(source, R.id.bt_dialog_one_confirm, "field 'btDialogOneConfirm'");
        target.btDialogOneConfirm = (Button) finder.castView(view, R.id.bt_dialog_one_confirm,
                "field 'btDialogOneConfirm'");
    }

    @Override
    public void unbind(T target) {
        target.tvDialogTitle = null;
        target.tvDialogOneDesc = null;
        target.btDialogOneConfirm = null;
    }
}
