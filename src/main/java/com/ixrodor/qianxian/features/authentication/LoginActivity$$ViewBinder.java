/*
 * Binds the login screen's views to LoginActivity's fields and routes their clicks. bind looks up
 * each view by id in the source, casts it to the field's type and stores it. Four of the views
 * also get a debouncing click listener: three forward the clicked view to onClick, and btn_login
 * calls onLogin. unbind clears all eight fields that bind set.
 */
package com.ixrodor.qianxian.features.authentication;

import android.view.View;

import com.ixrodor.qianxian.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, using the
        // description string in its message, so a layout missing any of these ids fails at bind
        // time.
        view = finder.findRequiredView(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
        target.tvErrorPrompt = finder.castView(view, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
        target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.cb_auto_login, "field 'cbAutoLogin'");
        target.cbAutoLogin = finder.castView(view, R.id.cb_auto_login, "field 'cbAutoLogin'");
        // The btn_register view is stored in the field named btnApply, and the same view object
        // gets the listener below.
        view = finder.findRequiredView(source, R.id.btn_register, "field 'btnApply' and method 'onClick'");
        target.btnApply = finder.castView(view, R.id.btn_register, "field 'btnApply'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches the
        // target once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // Unlike the other three listeners, this one calls onLogin and does not pass the
                // view, because onLogin takes no argument.
                target.onLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onClick'");
        target.tvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onClick'");
        target.ivPassword = finder.castView(view, R.id.iv_password, "field 'ivPassword'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the listeners set in bind stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.tvErrorPrompt = null;
        target.etUsername = null;
        target.etPwd = null;
        target.cbAutoLogin = null;
        target.btnApply = null;
        target.btnLogin = null;
        target.tvLoginForget = null;
        target.ivPassword = null;
    }
}
