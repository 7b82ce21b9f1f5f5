/*
 * Binds the five views of the privacy-policy holder and clears them on unbind. Its ids and field
 * names match the general two-button holder's binder one for one, so both holders read layouts of
 * the same shape.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$ViewHolderP$$ViewBinder<T extends DialogWarning.ViewHolderP>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every id is required, including tv_dialog_title_no_drawable. If the layout lacks any of
        // them, bind throws with the quoted field name and the remaining fields stay null.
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
        // Mirrors bind field by field, so any field added to bind needs a matching null here.
        target.tvDialogTitle = null;
        target.tvDialogDesc = null;
        target.btDialogCancel = null;
        target.btDialogConfirm = null;
        target.tvDialogNoDraw = null;
    }
}
