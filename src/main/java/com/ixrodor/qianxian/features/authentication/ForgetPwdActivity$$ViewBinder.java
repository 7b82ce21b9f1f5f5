/*
 * Binds ForgetPwdActivity's four @Bind fields to views by resource id and clears them on unbind.
 * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time with
 * a message naming the field. castView then casts the view to the field's declared type. unbind
 * sets the same four fields to null, so the activity stops holding the views.
 */
package com.ixrodor.qianxian.features.authentication;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_login_first, "field 'ivLoginFirst'");
        target.ivLoginFirst = finder.castView(view, R.id.iv_login_first, "field 'ivLoginFirst'");
        view = finder.findRequiredView(source, R.id.iv_login_second, "field 'ivLoginSecond'");
        target.ivLoginSecond = finder.castView(view, R.id.iv_login_second, "field 'ivLoginSecond'");
        view = finder.findRequiredView(source, R.id.iv_login_third, "field 'ivLoginThird'");
        target.ivLoginThird = finder.castView(view, R.id.iv_login_third, "field 'ivLoginThird'");
        view = finder.findRequiredView(source, R.id.fl_login_fragment, "field 'flLoginFragment'");
        target.flLoginFragment = finder.castView(view, R.id.fl_login_fragment, "field 'flLoginFragment'");
    }

    @Override
    public void unbind(T target) {
        target.ivLoginFirst = null;
        target.ivLoginSecond = null;
        target.ivLoginThird = null;
        target.flLoginFragment = null;
    }
}
