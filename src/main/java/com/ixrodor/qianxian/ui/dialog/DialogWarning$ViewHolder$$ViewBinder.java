/*
 * Binds the five views of the general two-button warning holder: the title, the description, the
 * cancel and confirm buttons, and a second title view. The holder's constructor triggers bind
 * through ButterKnife.bind, and unbind clears the same fields.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$ViewHolder$$ViewBinder<T extends DialogWarning.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Any layout inflated for this holder must contain all five ids, including
        // tv_dialog_title_no_drawable. Otherwise the lookup throws and the later fields stay
        // unset.
        View view = (View) finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
        target.tvDialogTitle = (TextView) finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
        target.tvDialogDesc = (TextView) finder.castView(view, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
        view = (View) finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        target.btDialogCancel = (Button) finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        view = (View) finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
        target.btDialogConfirm = (Button) finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_title_no_drawable, "field 'tvDialogNoDraw'");
        target.tvDialogNoDraw = (TextView) finder.castView(view, R.id.tv_dialog_title_no_drawable,
                "field 'tvDialogNoDraw'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, in the same order, so the holder keeps no views
        // alive.
        target.tvDialogTitle = null;
        target.tvDialogDesc = null;
        target.btDialogCancel = null;
        target.btDialogConfirm = null;
        target.tvDialogNoDraw = null;
    }
}
