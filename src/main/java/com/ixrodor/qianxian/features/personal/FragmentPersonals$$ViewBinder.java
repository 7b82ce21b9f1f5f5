/*
 * Binds the personal-page fragment's fields to views found in its layout, wires their clicks, and
 * clears the fields again on unbind. bind goes through the layout ids in a fixed order. Each view
 * is fetched with findRequiredView, cast to the field's type with castView and stored on the
 * target, and views that react to taps get a listener. Most clickable views share
 * PersonalsClickListener, which forwards to the fragment's onClick switch. The login and exit
 * views call login() and exit() directly. unbind nulls each field that bind set, so it belongs
 * after a bind on the same target.
 */
package com.ixrodor.qianxian.features.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

/**
 * The type parameter lets bind and unbind write the fragment's package-private view fields
 * directly, which works only because this class sits in the fragment's package.
 */
public class FragmentPersonals$$ViewBinder<T extends FragmentPersonals> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one id at a time and stop at the first id the layout lacks, since findRequiredView
   * throws rather than returning null. The description string names the field and method in that
   * error. source is whatever the finder searches for views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each listener is attached before the next lookup
    // overwrites the reference.
    View view;
    view = finder.findRequiredView(source, R.id.tv_account_balance_value, "field 'tvAccountBalanceValue' and method 'onClick'");
    target.tvAccountBalanceValue = finder.<TextView>castView(view, R.id.tv_account_balance_value, "field 'tvAccountBalanceValue'");
    // The listener gets this binder and the target. Taps reach target.onClick, which picks its
    // branch from the tapped view's id.
    view.setOnClickListener(new PersonalsClickListener(this, target));
    // Display-only views like this one are stored without any listener.
    view = finder.findRequiredView(source, R.id.tv_integral_value, "field 'tvIntegralValue'");
    target.tvIntegralValue = finder.<TextView>castView(view, R.id.tv_integral_value, "field 'tvIntegralValue'");
    view = finder.findRequiredView(source, R.id.ll_hot_line, "field 'llHotLine' and method 'onClick'");
    target.llHotLine = finder.<LinearLayout>castView(view, R.id.ll_hot_line, "field 'llHotLine'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    // tv_login is wired to login() alone, not to the shared onClick switch, which has no case for
    // this id.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.<TextView>castView(view, R.id.tv_login, "field 'tvLogin'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so a
    // fast double tap runs login() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // The register text goes through onClick, whose case for this id starts the registration
    // screen.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.<TextView>castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sdv_login, "field 'sdvLogin'");
    target.sdvLogin = finder.<SimpleDraweeView>castView(view, R.id.sdv_login, "field 'sdvLogin'");
    view = finder.findRequiredView(source, R.id.tv_hot_line, "field 'tvHotLine'");
    target.tvHotLine = finder.<TextView>castView(view, R.id.tv_hot_line, "field 'tvHotLine'");
    view = finder.findRequiredView(source, R.id.iv_personal_pwd, "field 'ivPersonalPwd'");
    target.ivPersonalPwd = finder.<ImageView>castView(view, R.id.iv_personal_pwd, "field 'ivPersonalPwd'");
    view = finder.findRequiredView(source, R.id.tv_personal_pwd, "field 'tvPersonalPwd'");
    target.tvPersonalPwd = finder.<TextView>castView(view, R.id.tv_personal_pwd, "field 'tvPersonalPwd'");
    view = finder.findRequiredView(source, R.id.rl_personal_pwd, "field 'rlPersonalPwd' and method 'onClick'");
    target.rlPersonalPwd = finder.<RelativeLayout>castView(view, R.id.rl_personal_pwd, "field 'rlPersonalPwd'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_msg, "field 'rlPersonalMsg' and method 'onClick'");
    target.rlPersonalMsg = finder.<RelativeLayout>castView(view, R.id.rl_personal_msg, "field 'rlPersonalMsg'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    // Only the button is bound here; the fragment wraps it in a BadgeView later in initViews.
    view = finder.findRequiredView(source, R.id.btn_msg_badge, "field 'btnMsg'");
    target.btnMsg = finder.<Button>castView(view, R.id.btn_msg_badge, "field 'btnMsg'");
    view = finder.findRequiredView(source, R.id.iv_personal_msg, "field 'ivPersonalMsg'");
    target.ivPersonalMsg = finder.<ImageView>castView(view, R.id.iv_personal_msg, "field 'ivPersonalMsg'");
    view = finder.findRequiredView(source, R.id.tv_personal_msg, "field 'tvPersonalMsg'");
    target.tvPersonalMsg = finder.<TextView>castView(view, R.id.tv_personal_msg, "field 'tvPersonalMsg'");
    view = finder.findRequiredView(source, R.id.rl_personal_order, "field 'rlPersonalOrder' and method 'onClick'");
    target.rlPersonalOrder = finder.<RelativeLayout>castView(view, R.id.rl_personal_order, "field 'rlPersonalOrder'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_personal_order, "field 'ivPersonalOrder'");
    target.ivPersonalOrder = finder.<ImageView>castView(view, R.id.iv_personal_order, "field 'ivPersonalOrder'");
    view = finder.findRequiredView(source, R.id.tv_personal_order, "field 'tvPersonalOrder'");
    target.tvPersonalOrder = finder.<TextView>castView(view, R.id.tv_personal_order, "field 'tvPersonalOrder'");
    view = finder.findRequiredView(source, R.id.iv_personal_tel, "field 'ivPersonalTel'");
    target.ivPersonalTel = finder.<ImageView>castView(view, R.id.iv_personal_tel, "field 'ivPersonalTel'");
    // Cast to TextView to match the declared field type; taps bypass onClick and go straight to
    // exit().
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'exit'");
    target.btnExit = finder.<TextView>castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    // The level, name and number views are filled by loadData and hidden again by clearViews.
    view = finder.findRequiredView(source, R.id.personal_user_level, "field 'personalUserLevel'");
    target.personalUserLevel = finder.<ImageView>castView(view, R.id.personal_user_level, "field 'personalUserLevel'");
    view = finder.findRequiredView(source, R.id.personal_username, "field 'personalUsername'");
    target.personalUsername = finder.<TextView>castView(view, R.id.personal_username, "field 'personalUsername'");
    view = finder.findRequiredView(source, R.id.personal_user_number, "field 'personalUserNumber'");
    target.personalUserNumber = finder.<TextView>castView(view, R.id.personal_user_number, "field 'personalUserNumber'");
    // Each order-status row shares onClick, and its id selects which MyOrderActivity list type is
    // requested.
    view = finder.findRequiredView(source, R.id.rl_personal_unaudit, "field 'rlPersonalUnaudit' and method 'onClick'");
    target.rlPersonalUnaudit = finder.<RelativeLayout>castView(view, R.id.rl_personal_unaudit, "field 'rlPersonalUnaudit'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_unpaid, "field 'rlPersonalUnpaid' and method 'onClick'");
    target.rlPersonalUnpaid = finder.<RelativeLayout>castView(view, R.id.rl_personal_unpaid, "field 'rlPersonalUnpaid'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_audited, "field 'rlPersonalAudited' and method 'onClick'");
    target.rlPersonalAudited = finder.<RelativeLayout>castView(view, R.id.rl_personal_audited, "field 'rlPersonalAudited'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_chuku, "field 'rlPersonalChuku' and method 'onClick'");
    target.rlPersonalChuku = finder.<RelativeLayout>castView(view, R.id.rl_personal_chuku, "field 'rlPersonalChuku'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_personal_cancel, "field 'rlPersonalCancel' and method 'onClick'");
    target.rlPersonalCancel = finder.<RelativeLayout>castView(view, R.id.rl_personal_cancel, "field 'rlPersonalCancel'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    // These badge buttons carry no listener; initViews attaches a BadgeView to each.
    view = finder.findRequiredView(source, R.id.btn_unaudit_badge, "field 'btnUnauditBadge'");
    target.btnUnauditBadge = finder.<Button>castView(view, R.id.btn_unaudit_badge, "field 'btnUnauditBadge'");
    view = finder.findRequiredView(source, R.id.btn_unpaid_badge, "field 'btnUnpaidBadge'");
    target.btnUnpaidBadge = finder.<Button>castView(view, R.id.btn_unpaid_badge, "field 'btnUnpaidBadge'");
    view = finder.findRequiredView(source, R.id.btn_audited_badge, "field 'btnAudited'");
    target.btnAudited = finder.<Button>castView(view, R.id.btn_audited_badge, "field 'btnAudited'");
    view = finder.findRequiredView(source, R.id.btn_chuku_badge, "field 'btnChuku'");
    target.btnChuku = finder.<Button>castView(view, R.id.btn_chuku_badge, "field 'btnChuku'");
    view = finder.findRequiredView(source, R.id.tv_personal_unaudit, "field 'tvPersonalUnaudit'");
    target.tvPersonalUnaudit = finder.<TextView>castView(view, R.id.tv_personal_unaudit, "field 'tvPersonalUnaudit'");
    view = finder.findRequiredView(source, R.id.tv_personal_audited, "field 'tvPersonalAudited'");
    target.tvPersonalAudited = finder.<TextView>castView(view, R.id.tv_personal_audited, "field 'tvPersonalAudited'");
    view = finder.findRequiredView(source, R.id.tv_personal_chuku, "field 'tvPersonalChuku'");
    target.tvPersonalChuku = finder.<TextView>castView(view, R.id.tv_personal_chuku, "field 'tvPersonalChuku'");
    view = finder.findRequiredView(source, R.id.tv_personal_cancel, "field 'tvPersonalCancel'");
    target.tvPersonalCancel = finder.<TextView>castView(view, R.id.tv_personal_cancel, "field 'tvPersonalCancel'");
    // The settings row also goes through onClick, where its case opens settings with no login
    // check.
    view = finder.findRequiredView(source, R.id.rl_personal_setting, "field 'rlPersonalSetting' and method 'onClick'");
    target.rlPersonalSetting = finder.<RelativeLayout>castView(view, R.id.rl_personal_setting, "field 'rlPersonalSetting'");
    view.setOnClickListener(new PersonalsClickListener(this, target));
    // tv_account_balance has no field, so only a listener is attached. It and the balance value
    // view end up in the same onClick case.
    view = finder.findRequiredView(source, R.id.tv_account_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, so the fragment stops holding views once its view is gone.
   * Only the references on target are cleared; listeners set on the views are not removed.
   * FragmentPersonals reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.tvAccountBalanceValue = null;
    target.tvIntegralValue = null;
    target.llHotLine = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.sdvLogin = null;
    target.tvHotLine = null;
    target.ivPersonalPwd = null;
    target.tvPersonalPwd = null;
    target.rlPersonalPwd = null;
    target.rlPersonalMsg = null;
    target.btnMsg = null;
    target.ivPersonalMsg = null;
    target.tvPersonalMsg = null;
    target.rlPersonalOrder = null;
    target.ivPersonalOrder = null;
    target.tvPersonalOrder = null;
    target.ivPersonalTel = null;
    target.btnExit = null;
    target.personalUserLevel = null;
    target.personalUsername = null;
    target.personalUserNumber = null;
    target.rlPersonalUnaudit = null;
    target.rlPersonalUnpaid = null;
    target.rlPersonalAudited = null;
    target.rlPersonalChuku = null;
    target.rlPersonalCancel = null;
    target.btnUnauditBadge = null;
    target.btnUnpaidBadge = null;
    target.btnAudited = null;
    target.btnChuku = null;
    target.tvPersonalUnaudit = null;
    target.tvPersonalAudited = null;
    target.tvPersonalChuku = null;
    target.tvPersonalCancel = null;
    target.rlPersonalSetting = null;
  }
}
