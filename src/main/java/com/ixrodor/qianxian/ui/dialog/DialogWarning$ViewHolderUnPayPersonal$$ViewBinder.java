/*
 * Binds the cancel button, the description and the two payment rows of the personal-debt holder,
 * and clears them on unbind.
 */
package com.ixrodor.qianxian.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class DialogWarning$ViewHolderUnPayPersonal$$ViewBinder<T extends DialogWarning.ViewHolderUnPayPersonal>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        target.btDialogCancel = (Button) finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
        view = (View) finder.findRequiredView(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
        target.tvDialogDesc = (TextView) finder.castView(view, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
        // The two payment entries are RelativeLayout rows rather than buttons. The layout must use
        // RelativeLayout, or a subclass of it, for rl_wechat_pay and rl_ali_pay, or the cast check
        // throws.
        view = (View) finder.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay'");
        target.rlWechatPay = (RelativeLayout) finder.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'");
        view = (View) finder.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay'");
        target.rlAliPay = (RelativeLayout) finder.castView(view, R.id.rl_ali_pay, "field 'rlAliPay'");
    }

    @Override
    public void unbind(T target) {
        // rlAliPay is bound and released even when the dialog hides it, since visibility does not
        // affect lookup.
        target.btDialogCancel = null;
        target.tvDialogDesc = null;
        target.rlWechatPay = null;
        target.rlAliPay = null;
    }
}
