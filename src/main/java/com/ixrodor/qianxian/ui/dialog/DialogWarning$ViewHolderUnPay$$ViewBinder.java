/*
 * Binds the cancel button, confirm button and description of the unpaid-order holder, and clears
 * them on unbind.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$ViewHolderUnPay$$ViewBinder<T extends DialogWarning.ViewHolderUnPay>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Buttons are resolved before the description, so a layout missing tv_dialog_desc still
        // fails, just after both buttons are assigned.
        View view = (View) finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        target.btDialogCancel = (Button) finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        view = (View) finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
        target.btDialogConfirm = (Button) finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
        target.tvDialogDesc = (TextView) finder.castView(view, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same three fields so the holder no longer references the dialog's views.
        target.btDialogCancel = null;
        target.btDialogConfirm = null;
        target.tvDialogDesc = null;
    }
}
