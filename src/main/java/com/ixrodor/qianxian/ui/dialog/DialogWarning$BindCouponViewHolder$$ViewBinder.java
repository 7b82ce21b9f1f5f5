/*
 * Fills the seven view fields of the coupon-binding holder from an inflated layout and clears them
 * again. ButterKnife.bind, called from the holder's constructor, finds this class by its name and
 * calls bind with the holder as target and the layout root as source. unbind undoes what bind set.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$BindCouponViewHolder$$ViewBinder<T extends DialogWarning.BindCouponViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each pair looks the view up by id and then casts it to the field's type. The quoted
        // string only labels the field in the error raised when the id is missing or the view has
        // another type, so binding stops at the first failure.
        View view = (View) finder.findRequiredView(source, R.id.tv_coupon_amt, "field 'tvCouponAmt'");
        target.tvCouponAmt = (TextView) finder.castView(view, R.id.tv_coupon_amt, "field 'tvCouponAmt'");
        view = (View) finder.findRequiredView(source, R.id.tv_use_condition, "field 'tvUseCondition'");
        target.tvUseCondition = (TextView) finder.castView(view, R.id.tv_use_condition, "field 'tvUseCondition'");
        view = (View) finder.findRequiredView(source, R.id.tv_batch_no, "field 'tvBatchNo'");
        target.tvBatchNo = (TextView) finder.castView(view, R.id.tv_batch_no, "field 'tvBatchNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_valid_time, "field 'tvValidTime'");
        target.tvValidTime = (TextView) finder.castView(view, R.id.tv_valid_time, "field 'tvValidTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_suit, "field 'tvSuit'");
        target.tvSuit = (TextView) finder.castView(view, R.id.tv_suit, "field 'tvSuit'");
        view = (View) finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        target.btDialogCancel = (Button) finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        view = (View) finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
        target.btDialogConfirm = (Button) finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder drop its references to the dialog's views.
        target.tvCouponAmt = null;
        target.tvUseCondition = null;
        target.tvBatchNo = null;
        target.tvValidTime = null;
        target.tvSuit = null;
        target.btDialogCancel = null;
        target.btDialogConfirm = null;
    }
}
