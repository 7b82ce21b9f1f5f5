/*
 * Binds SettingActivity's views by id. Two fields are assigned from required views, and seven row
 * ids get click listeners that all forward to the single target.onClick, which switches on the
 * view id. findRequiredView fails at bind time when the layout lacks an id, and castView fails
 * when the view's type does not match the field. unbind clears only the two fields, while the
 * listeners stay on the views.
 */
package com.ixrodor.qianxian.features.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the exception text when the lookup or the cast
        // fails.
        view = finder.findRequiredView(source, R.id.rl_setting_recommend, "field 'rlSettingRecommend'");
        target.rlSettingRecommend = finder.castView(view, R.id.rl_setting_recommend, "field 'rlSettingRecommend'");
        view = finder.findRequiredView(source, R.id.sc_setting_recommend, "field 'scSettingRecommend'");
        target.scSettingRecommend = finder.castView(view, R.id.sc_setting_recommend, "field 'scSettingRecommend'");
        view = finder.findRequiredView(source, R.id.rl_setting_help, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable step it posts after each click, so a quick double tap opens a page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting_online, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting_privacy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting_about, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting_gift_card, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_setting_supplier, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind are not removed. Only the two field references are
        // dropped, so the activity no longer holds those views.
        target.rlSettingRecommend = null;
        target.scSettingRecommend = null;
    }
}
