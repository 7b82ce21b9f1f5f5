/*
 * Binds the close icon and the two action views of the add-success holder, and clears them on
 * unbind.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$ViewHolder2$$ViewBinder<T extends DialogWarning.ViewHolder2>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv_dialog_delete, "field 'ivDialogDelete'");
        // Both actions are typed as TextView, so the layout may use a TextView or any subclass
        // such as Button. A view of any other class fails the cast check with the quoted field
        // name.
        target.ivDialogDelete = (ImageView) finder.castView(view, R.id.iv_dialog_delete, "field 'ivDialogDelete'");
        view = (View) finder.findRequiredView(source, R.id.bt_dialog_to_random, "field 'btDialogToRandom'");
        target.btDialogToRandom = (TextView) finder.castView(view, R.id.bt_dialog_to_random, "field 'btDialogToRandom'");
        view = (View) finder.findRequiredView(source, R.id.bt_to_cart, "field 'btToCart'");
        target.btToCart = (TextView) finder.castView(view, R.id.bt_to_cart, "field 'btToCart'");
    }

    @Override
    public void unbind(T target) {
        // Releases the three view references held by the holder.
        target.ivDialogDelete = null;
        target.btDialogToRandom = null;
        target.btToCart = null;
    }
}
