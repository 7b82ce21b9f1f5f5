/*
 * Butter Knife binder for VerifyFragment. bind finds the account and code fields, the two buttons
 * and the error text by id and casts each into the fragment's package-private field. Both buttons
 * get debounced listeners that forward to the fragment's onClick, which switches on the view id.
 * unbind nulls the five fields.
 */
package com.ixrodor.qianxian.features.authentication.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class VerifyFragment$$ViewBinder<T extends VerifyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws on a
        // type mismatch; the description string names the field in that exception.
        view = finder.findRequiredView(source, R.id.et_verify_account, "field 'etVerifyAccount'");
        target.etVerifyAccount = finder.castView(view, R.id.et_verify_account, "field 'etVerifyAccount'");
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
        view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'onClick'");
        target.btnVerifyCode = finder.castView(view, R.id.btn_verify_code, "field 'btnVerifyCode'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a quick double tap sends one code request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_verify_next, "field 'btnVerifyNext' and method 'onClick'");
        target.btnVerifyNext = finder.castView(view, R.id.btn_verify_next, "field 'btnVerifyNext'");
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
        target.etVerifyAccount = null;
        target.etVerifyCode = null;
        target.btnVerifyCode = null;
        target.btnVerifyNext = null;
        target.tvErrorPrompt = null;
    }
}
