/*
 * Butter Knife binder for SettingPwdFragment. bind finds each required view in source, casts it
 * into the fragment's package-private field, and gives the eye icon and the confirm button
 * debounced listeners that forward to the fragment's onClick. unbind nulls the five fields.
 */
package com.ixrodor.qianxian.features.authentication.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class SettingPwdFragment$$ViewBinder<T extends SettingPwdFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws on a
        // type mismatch; the description string names the field in that exception.
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
        target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'");
        target.etNewPwdAgain = finder.castView(view, R.id.et_new_pwd_again, "field 'etNewPwdAgain'");
        view = finder.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onClick'");
        target.ivPassword = finder.castView(view, R.id.iv_password, "field 'ivPassword'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run the
        // re-enable it posted, so a fast double tap on the eye icon flips the password visibility
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_reset_confirm, "field 'btnResetConfirm' and method 'onClick'");
        target.btnResetConfirm = finder.castView(view, R.id.btn_reset_confirm, "field 'btnResetConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
        target.tvErrorPrompt = finder.castView(view, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    }

    /**
     * Only clears the fields; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.etNewPwd = null;
        target.etNewPwdAgain = null;
        target.ivPassword = null;
        target.btnResetConfirm = null;
        target.tvErrorPrompt = null;
    }
}
