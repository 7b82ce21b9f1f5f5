/*
 * Shows the user's account page: balance, points, level, order-status counters with badges, the
 * unread-message badge, and links to orders, messages, password change, settings, registration and
 * a phone hotline. State arrives as EventBus events. A logged-in PersonalEvent runs loadData and
 * then changeIcon(true), while logout, a successful password change or a failed info load call
 * changeIcon(false) and clearViews to restore the signed-out layout. changeIcon records isLogin,
 * which onClick reads to choose between the requested screen and LoginActivity. Tapping a balance
 * containing "-" requests payment options; the resulting dialog requests a payment.
 * PayPersonalEvent then hands WeChat parameters to requestWXAPI, while PayAliEvent runs an Alipay
 * task, and both success paths reload personal info and the cart count.
 */
package com.ixrodor.qianxian.features.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.features.app.LoginChangeEvent;
import com.ixrodor.qianxian.features.app.model.ChangeCityEvent;
import com.ixrodor.qianxian.features.authentication.LoginActivity;
import com.ixrodor.qianxian.features.authentication.LogoutLogic;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.authentication.model.LogoutEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.home.fragment.HomeBaseFragment;
import com.ixrodor.qianxian.features.message.MessageCountEvent;
import com.ixrodor.qianxian.features.message.MessageLogic;
import com.ixrodor.qianxian.features.message.SetMsgReadEvent;
import com.ixrodor.qianxian.features.order.MyOrderActivity;
import com.ixrodor.qianxian.features.order.model.CreateOrderEvent;
import com.ixrodor.qianxian.features.payment.PaymentListActivity;
import com.ixrodor.qianxian.features.payment.pay.PayAliEvent;
import com.ixrodor.qianxian.features.payment.pay.PayLogic;
import com.ixrodor.qianxian.features.payment.pay.PayPersonalEvent;
import com.ixrodor.qianxian.features.payment.pay.PayPersonalOptsEvent;
import com.ixrodor.qianxian.features.payment.pay.PayResult;
import com.ixrodor.qianxian.features.payment.pay.PayWechatBean;
import com.ixrodor.qianxian.features.payment.pay.WXPayEvent;
import com.ixrodor.qianxian.features.personal.activity.ChangePwdActivity;
import com.ixrodor.qianxian.features.personal.activity.MessageActivity;
import com.ixrodor.qianxian.features.personal.activity.RegisterActivity;
import com.ixrodor.qianxian.features.personal.activity.SOStatisticsActivity;
import com.ixrodor.qianxian.features.personal.model.BindCouponRefresh;
import com.ixrodor.qianxian.features.personal.model.ChangePwdEvent;
import com.ixrodor.qianxian.features.personal.model.CouponEvent;
import com.ixrodor.qianxian.features.personal.model.PersonalBeanResponse;
import com.ixrodor.qianxian.features.personal.model.PersonalEvent;
import com.ixrodor.qianxian.features.push.PushLogic;
import com.ixrodor.qianxian.features.setting.SettingActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.ui.widget.BadgeView;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.Toaster;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人中心 Fragment
 */
public class FragmentPersonals extends HomeBaseFragment {

    /**
     * Single shared instance handed out by getFragmentPersonals(); it is created lazily and cleared
     * when it is destroyed, so it outlives any one view created for it but not its activity.
     */
    private static FragmentPersonals fragmentPersonals;

    /**
     * View fields are package-private so the binder in this package can assign them; they are null
     * before binding and again after onDestroyView.
     */
    @Bind(R.id.tv_account_balance_value)
    TextView tvAccountBalanceValue;
    @Bind(R.id.tv_integral_value)
    TextView tvIntegralValue;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.sdv_login)
    SimpleDraweeView sdvLogin;

    @Bind(R.id.iv_personal_pwd)
    ImageView ivPersonalPwd;
    @Bind(R.id.tv_personal_pwd)
    TextView tvPersonalPwd;
    @Bind(R.id.rl_personal_pwd)
    RelativeLayout rlPersonalPwd;
    @Bind(R.id.rl_personal_msg)
    RelativeLayout rlPersonalMsg;
    @Bind(R.id.btn_msg_badge)
    Button btnMsg;
    @Bind(R.id.iv_personal_msg)
    ImageView ivPersonalMsg;
    @Bind(R.id.tv_personal_msg)
    TextView tvPersonalMsg;
    @Bind(R.id.rl_personal_order)
    RelativeLayout rlPersonalOrder;
    @Bind(R.id.iv_personal_order)
    ImageView ivPersonalOrder;
    @Bind(R.id.tv_personal_order)
    TextView tvPersonalOrder;
    @Bind(R.id.ll_hot_line)
    LinearLayout llHotLine;
    @Bind(R.id.iv_personal_tel)
    ImageView ivPersonalTel;
    @Bind(R.id.tv_hot_line)
    TextView tvHotLine;

    @Bind(R.id.btn_exit)
    TextView btnExit;
    @Bind(R.id.personal_user_level)
    ImageView personalUserLevel;
    @Bind(R.id.personal_username)
    TextView personalUsername;
    @Bind(R.id.personal_user_number)
    TextView personalUserNumber;

    @Bind(R.id.rl_personal_unaudit)
    RelativeLayout rlPersonalUnaudit;
    @Bind(R.id.rl_personal_unpaid)
    RelativeLayout rlPersonalUnpaid;
    @Bind(R.id.rl_personal_audited)
    RelativeLayout rlPersonalAudited;
    @Bind(R.id.rl_personal_chuku)
    RelativeLayout rlPersonalChuku;
    @Bind(R.id.rl_personal_cancel)
    RelativeLayout rlPersonalCancel;
    @Bind(R.id.btn_unaudit_badge)
    Button btnUnauditBadge;
    @Bind(R.id.btn_unpaid_badge)
    Button btnUnpaidBadge;
    @Bind(R.id.btn_audited_badge)
    Button btnAudited;
    @Bind(R.id.btn_chuku_badge)
    Button btnChuku;

    @Bind(R.id.tv_personal_unaudit)
    TextView tvPersonalUnaudit;
    @Bind(R.id.tv_personal_audited)
    TextView tvPersonalAudited;
    @Bind(R.id.tv_personal_chuku)
    TextView tvPersonalChuku;
    @Bind(R.id.tv_personal_cancel)
    TextView tvPersonalCancel;

    @Bind(R.id.rl_personal_setting)
    RelativeLayout rlPersonalSetting;

    private PersonalLogic mPersonalLogic;
    private LogoutLogic mLogoutLogic;
    private MessageLogic mMessageLogic;

    /**
     * Each BadgeView overlays one of the count buttons and is created anew by every initViews
     * call.
     */
    private BadgeView bvUnPaid, bvUnAudit, bvAudit, bvChuku;
    /**
     * Static, so it holds the BadgeView from the latest initViews of any instance and can be
     * reached from other classes.
     */
    public static BadgeView mBadgeMessage;
    /**
     * loadData sets each flag to whether its count is above zero; changeIcon(true) shows only the
     * badges whose flag is set.
     */
    boolean mBoolUnPaid, mBoolUnAudit, mBoolAudit, mBoolChuku;

    /**
     * Written only by changeIcon; onClick checks it to send taps either to the feature or to
     * LoginActivity.
     */
    private boolean isLogin;

    /**
     * Last logged-in personal response, kept across logout; changeIcon reads its online-pay flag.
     */
    private PersonalBeanResponse mResponse;

    /**
     * Returns the shared instance, creating one on the first call or after onDestroy has cleared
     * it.
     */
    public static FragmentPersonals getFragmentPersonals() {
        if (fragmentPersonals == null) {
            fragmentPersonals = new FragmentPersonals();
        }
        return fragmentPersonals;
    }

    /**
     * Opens LoginActivity through the host activity's helper whatever the login state. The button
     * is visible only while signed out, as clearViews and loadData set it.
     */
    @OnClick(R.id.tv_login)
    public void login() {
        mActivity.simpleStartActivity(LoginActivity.class);
    }


    /**
     * Starts the logout request. The outcome returns as a LogoutEvent, where refreshLogout closes
     * mLogoutLogic's loading dialog and updates the page.
     */
    @OnClick(R.id.btn_exit)
    public void exit() {
        mLogoutLogic.logout();
    }


    /**
     * Needs the badge buttons already bound, because each BadgeView is built around one. Every
     * badge gets size 10, the orange background and the top-right position.
     */
    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        bvUnPaid = new BadgeView(mActivity, btnUnpaidBadge);
        bvUnAudit = new BadgeView(mActivity, btnUnauditBadge);
        bvAudit = new BadgeView(mActivity, btnAudited);
        bvChuku = new BadgeView(mActivity, btnChuku);
        // A new instance replaces the static message badge on every call, so other holders of the
        // old one no longer affect this page.
        mBadgeMessage = new BadgeView(mActivity, btnMsg);

        bvUnPaid.setTextSize(10);
        bvUnPaid.setBadgeBackgroundColor(this.getResources().getColor(R.color.global_orange));
        bvUnPaid.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        bvUnAudit.setTextSize(10);
        bvUnAudit.setBadgeBackgroundColor(this.getResources().getColor(R.color.global_orange));
        bvUnAudit.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        bvAudit.setTextSize(10);
        bvAudit.setBadgeBackgroundColor(this.getResources().getColor(R.color.global_orange));
        bvAudit.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        bvChuku.setTextSize(10);
        bvChuku.setBadgeBackgroundColor(this.getResources().getColor(R.color.global_orange));
        bvChuku.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        mBadgeMessage.setTextSize(10);
        mBadgeMessage.setBadgeBackgroundColor(this.getResources().getColor(R.color.global_orange));
        mBadgeMessage.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
    }

    /**
     * Creates the three logic helpers. execRequest and the event handlers call them, so this has
     * to run before any of those.
     */
    @Override
    protected void initRequests() {
        super.initRequests();
        mPersonalLogic = new PersonalLogic(mActivity);
        mLogoutLogic = new LogoutLogic(mActivity);
        mMessageLogic = new MessageLogic(mActivity);
    }

    /**
     * Only personal info is requested here. The message count follows from loadPersonalInfo once a
     * logged-in response comes back.
     */
    @Override
    protected void execRequest() {
        mPersonalLogic.getPersonalInfo();
    }


    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. Both personal info
     * and the unread count are reloaded after a login change.
     */
    @Subscribe
    public void onEventMainThread(LoginChangeEvent event) {
        mPersonalLogic.getPersonalInfo();
        mMessageLogic.getMsgCount();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_personal;
    }

    /**
     * Shows the unread count: the exact number up to 99, "99+" above that, hidden at zero or on
     * failure. For 150 the text is set to "150", the badge shown, then the text replaced by "99+".
     * The style is reapplied on each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageCount(MessageCountEvent e) {
        if (e.isSuccess()) {
            int totalCount = e.getMessageCount().getData().getCount();
            mBadgeMessage.setText(String.valueOf(totalCount));
            mBadgeMessage.setBadgeBackgroundColor(getResources().getColor(R.color.global_orange));
            mBadgeMessage.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            mBadgeMessage.show();
            // hide() follows show(), so a zero count always ends with the badge hidden.
            if (totalCount == 0) {
                mBadgeMessage.hide();
            }
            if (totalCount > 99) {
                mBadgeMessage.setText("99+");
            }
        } else {
            mBadgeMessage.hide();
        }
    }

    /**
     * Updates the badge from the count returned after messages are marked read, with the same zero
     * and 99+ rules as getMessageCount. A failed event leaves the badge as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsgRead(SetMsgReadEvent e) {
        if (e.isSuccess()) {
            mBadgeMessage.setText(String.valueOf(e.getMsgRead().getData().getCount()));
            int totalCount = e.getMsgRead().getData().getCount();
            mBadgeMessage.show();
            if (totalCount == 0) {
                mBadgeMessage.hide();
            }
            if (totalCount > 99) {
                mBadgeMessage.setText("99+");
            }
        }
    }

    /**
     * 登出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogout(LogoutEvent logoutEvent) {
        // Runs before the success check so the dialog closes whatever the result.
        mLogoutLogic.dismissPageLoadingDialog();
        if (logoutEvent.isSuccess()) {
            // When a push client id is stored, user info is sent again through PushLogic after the
            // logout.
            String clientID = PreferencesUtils.getString("clientid", "");
            if (!clientID.equals("")) {
                (PushLogic.getInstance()).uploadUserInfo(clientID);
            }
            Toaster.showShortToast(R.string.logout_success);
            // Both calls are needed: changeIcon(false) resets icons, badges and isLogin, and
            // clearViews resets the profile views and amounts.
            changeIcon(false);
            clearViews();
        } else {
            Toaster.showShortToast(R.string.logout_failure);
        }
    }

    /**
     * 修改密码
     */
    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
        // A successful password change returns the page to its signed-out state, the same as
        // logout. A failure toasts the server message only when error info exists. No thread mode
        // is set, so delivery is on the posting thread.
        if (event.isSuccess()) {
            changeIcon(false);
            clearViews();
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            }
        }
    }

    /**
     * Switches the profile area to the signed-out layout and shows a zero balance and zero points.
     * It leaves isLogin, badges and icons to changeIcon(false).
     */
    public void clearViews() {
        sdvLogin.setVisibility(View.GONE);
        personalUserLevel.setVisibility(View.GONE);
        personalUsername.setVisibility(View.GONE);
        personalUserNumber.setVisibility(View.GONE);
        btnExit.setVisibility(View.GONE);
        tvLogin.setVisibility(View.VISIBLE);
        tvRegister.setVisibility(View.VISIBLE);
        tvAccountBalanceValue.setText("\u00a50");
        tvIntegralValue.setText("0");
    }

    /**
     * A successful response loads the page only when its isLogin value parses to non-zero; zero
     * leaves the views as they are. A failed request resets to signed-out. isLogin is parsed with
     * Integer.parseInt, so a non-numeric value throws NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadPersonalInfo(PersonalEvent e) {
        if (e.isSuccess()) {
            if (Integer.parseInt(e.getResponse().getData().getLoginInfo().getIsLogin()) == 0) ;
            else {
                // The unread count is refreshed only for a logged-in user. setMsgCustomer gets a
                // MessageLogic built on the application context, not the activity.
                mMessageLogic.getMsgCount();
                new MessageLogic(MainApp.getInstance()).setMsgCustomer();
                /**
                 * 将客服绑定到全局
                 */

                mResponse = e.getResponse();
                // loadData has to precede changeIcon(true), because it sets the mBool flags that
                // decide which badges appear. mResponse is assigned first so changeIcon reads this
                // response's online-pay flag.
                loadData(e.getResponse());
                changeIcon(true);
            }
        } else {
            changeIcon(false);
            clearViews();
        }
    }

    /**
     * Fills the page from a logged-in response. Each order count sets its badge text but never
     * calls show(): counts at or below zero hide the badge, counts above 99 read "99+", and the
     * mBool flags leave showing to changeIcon. For example, a waitPayCount of 7 gives "7" with the
     * flag true, 120 gives "99+" with true, and 0 hides it with false.
     */
    private void loadData(PersonalBeanResponse response) {
        if (response.getData().getWaitPayCount() <= 0) {
            bvUnPaid.hide();
        } else if (response.getData().getWaitPayCount() > 99) {
            bvUnPaid.setText("99+");
        } else {
            bvUnPaid.setText(String.valueOf(response.getData().getWaitPayCount()));
        }
        mBoolUnPaid = response.getData().getWaitPayCount() > 0;

        if (response.getData().getOriginCount() <= 0) {
            bvUnAudit.hide();
        } else if (response.getData().getOriginCount() > 99) {
            bvUnAudit.setText("99+");
        } else {
            bvUnAudit.setText(String.valueOf(response.getData().getOriginCount()));
        }
        mBoolUnAudit = response.getData().getOriginCount() > 0;

        if (response.getData().getAuditCount() <= 0) {
            bvAudit.hide();
        } else if (response.getData().getAuditCount() > 99) {
            bvAudit.setText("99+");
        } else {
            bvAudit.setText(String.valueOf(response.getData().getAuditCount()));
        }
        mBoolAudit = response.getData().getAuditCount() > 0;

        if (response.getData().getOutStockCount() <= 0) {
            bvChuku.hide();
        } else if (response.getData().getOutStockCount() > 99) {
            bvChuku.setText("99+");
        } else {
            bvChuku.setText(String.valueOf(response.getData().getOutStockCount()));
        }
        mBoolChuku = response.getData().getOutStockCount() > 0;

        personalUserLevel.setVisibility(View.VISIBLE);
        // currentRebate values 1 to 5 each pick a level icon; any other value hides the level
        // view.
        switch (response.getData().getCurrentRebate()) {
            case 1:
                personalUserLevel.setImageResource(R.mipmap.personal_v1);
                break;
            case 2:
                personalUserLevel.setImageResource(R.mipmap.personal_v2);
                break;
            case 3:
                personalUserLevel.setImageResource(R.mipmap.personal_v3);
                break;
            case 4:
                personalUserLevel.setImageResource(R.mipmap.personal_v4);
                break;
            case 5:
                personalUserLevel.setImageResource(R.mipmap.personal_v5);
                break;
            default:
                personalUserLevel.setVisibility(View.GONE);
                break;
        }

        btnExit.setVisibility(View.VISIBLE);
        sdvLogin.setVisibility(View.VISIBLE);
        personalUsername.setVisibility(View.VISIBLE);
        personalUsername.setText(response.getData().getLoginInfo().getCustomerName());
        personalUserNumber.setVisibility(View.VISIBLE);
        personalUserNumber.setText(response.getData().getLoginInfo().getCustomerID());
        tvLogin.setVisibility(View.GONE);
        tvRegister.setVisibility(View.GONE);
        // The balance is shown as the server's text. onClick later looks for "-" in this text to
        // decide between the payment flow and the payment list.
        tvAccountBalanceValue.setText(response.getData().getIconPay().getBalance());
        tvIntegralValue.setText(String.valueOf(response.getData().getIconPay().getPoint()));
    }

    /**
     * After an order is created, coupon info is requested with "0"; its CouponEvent reaches
     * processCoupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCreateOrder(CreateOrderEvent event) {
        if (event.isSuccess()) {
            CouponLogic couponLogic = new CouponLogic(getActivity());
            couponLogic.getCouponInfo("0");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processCoupon(CouponEvent event) {
        if (event.isSuccess()) {
        }
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(LoginRefreshEvent event) {
        // Reloads personal info and the cart count through HomeActivity's static mCartLogic, which
        // has to be set by the time this event arrives.
        if (event.isSuccess()) {
            mPersonalLogic.getPersonalInfo();
            HomeActivity.mCartLogic.getCartCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChangeCity(ChangeCityEvent event) {
        // City changes refresh the count and info only while MemoryData reports a logged-in user.
        if (MemoryData.isLogin()) {
            mMessageLogic.getMsgCount();
            mPersonalLogic.getPersonalInfo();
        }
    }


    /**
     * 绑定优惠券刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBindCoupon(BindCouponRefresh event) {
        // Every bind-coupon event reloads personal info, whatever the event holds.
        Logger.d("XXX", "this this bind coupon count ++");
        mPersonalLogic.getPersonalInfo();
    }

    /**
     * Clears the shared instance only when it is this one, so destroying an older instance cannot
     * drop a newer singleton.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentPersonals == this) {
            fragmentPersonals = null;
        }
    }

    /**
     * Runs the binder's unbind, so the view fields stay null until views are bound again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds a PayReq from the server's fields and sends it through IWXAPI; the result comes back
     * later as a WXPayEvent. The app is registered on every call before sending, with the same id
     * that goes into request.appId.
     */
    private void requestWXAPI(String partnerId, String prepayId, String mWxPackage, String noncestr, String timestamp, String sign) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = mWxPackage;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;

        msgApi.sendReq(request);
    }

    /**
     * Turns the WeChat result code into a toast. Only code 0 reloads personal info and the cart
     * count, and codes other than -1, 0, -2 and -5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WXPayEvent event) {
        switch (event.getCode()) {
            case -1:
                Toaster.showShortToast("验证失败");
                break;
            case 0:
                Toaster.showShortToast("支付成功");
                mPersonalLogic.getPersonalInfo();
                HomeActivity.mCartLogic.getCartCount();
                break;
            case -2:
                Toaster.showShortToast("用户取消支付");
                break;
            case -5:
                Toaster.showShortToast("未知错误");
                break;
        }
    }


    /**
     * On success the pay-info fields go to requestWXAPI in its parameter order. On failure the
     * server error is toasted when present, otherwise a fixed message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayPersonalEvent event) {
        if (event.isSuccess()) {
            PayWechatBean mBean = event.getResponse();
            requestWXAPI(mBean.getData().getPayInfo().getData().getPartnerId(),
                    mBean.getData().getPayInfo().getData().getPrepayId(),
                    mBean.getData().getPayInfo().getData().getPackage(),
                    mBean.getData().getPayInfo().getData().getNoncestr(),
                    mBean.getData().getPayInfo().getData().getTimestamp(),
                    mBean.getData().getPayInfo().getData().getPaySign());
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            } else {
                Toaster.showShortToast("支付失败。");
            }
        }
    }

    /**
     * Opens the unpaid-balance dialog with the balance text currently shown. Its two buttons
     * request payment with 1 and 2 respectively, then close the dialog. The last argument is true
     * when the response lists two or more entries; a list of one gives false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayPersonalOptsEvent event) {
        if (event.isSuccess()) {
            DialogWarning.getInstance().showPersonalUnPayWarning(getContext(),
                    String.valueOf(tvAccountBalanceValue.getText()),
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PayLogic logic = new PayLogic(getContext());
                            logic.getPayPersonal(1);
                            DialogWarning.getInstance().dismissDialog();
                        }
                    }, new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PayLogic logic = new PayLogic(getContext());
                            logic.getPayPersonal(2);
                            DialogWarning.getInstance().dismissDialog();
                        }
                    }, (event.getResponse().getData().size()) >= 2 ? true : false);
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            } else {
                Toaster.showShortToast("获取支付方式失败。");
            }
        }
    }

    /**
     * The no-argument constructor ties it to the Looper of the thread that builds the fragment.
     * The Alipay thread posts here to get back to that thread. Messages other than SDK_PAY_FLAG
     * are ignored, and a non-success status just ends without any action.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; PayResult reads the status from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPersonalLogic.getPersonalInfo();
                        HomeActivity.mCartLogic.getCartCount();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * A constant variable, so it can serve as the case label in mHandler although declared after
     * it. It tags this fragment's own Alipay result messages.
     */
    private final int SDK_PAY_FLAG = 1032;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayAliEvent event) {
        // An order's payment in PayActivity posts the same event while this page is hidden below it.
        if (!isResumed()) {
            return;
        }
        // On success the order string goes to PayTask on a new thread, and the result map comes
        // back to mHandler tagged SDK_PAY_FLAG.
        if (event.isSuccess()) {
            final String orderInfo = event.getResponse().getData().getPayInfo().getData().getOrderString();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 returns only when the payment flow ends, which is why it runs on its
                    // own thread rather than the main one.
                    PayTask alipay = new PayTask(mActivity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            } else {
                Toaster.showShortToast("获取支付信息失败。");
            }
        }
    }

    /**
     * Copies the response's online-pay flag in changeIcon; onClick passes it to order lists and
     * LoginActivity as "issupportpay".
     */
    private boolean isSupportWechat = false;

    /**
     * Dispatches every routed tap by view id. Most entries open their screen when isLogin is true
     * and LoginActivity otherwise; settings and register never check it.
     */
    @OnClick({R.id.rl_personal_pwd
            , R.id.rl_personal_msg
            , R.id.rl_personal_order
            , R.id.ll_hot_line
            , R.id.rl_personal_unaudit
            , R.id.rl_personal_unpaid
            , R.id.rl_personal_audited
            , R.id.rl_personal_chuku
            , R.id.rl_personal_cancel
            , R.id.rl_personal_setting
            , R.id.tv_register
            , R.id.tv_account_balance
            , R.id.tv_account_balance_value
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_personal_pwd:
                if (isLogin) {
                    intent = new Intent(mActivity, ChangePwdActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_msg:
                if (isLogin) {
                    intent = new Intent(mActivity, MessageActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_order:
                if (isLogin) {
                    intent = new Intent(mActivity, SOStatisticsActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_hot_line:
                // Disabled while the dialog is open so repeated taps cannot stack dialogs. It is
                // enabled again when the dialog is dismissed and when the call is confirmed.
                llHotLine.setEnabled(false);
                DialogWarning.getInstance().showTelDialog(mActivity, null, "确定要拨打电话吗？"
                        , null, null, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                llHotLine.setEnabled(true);
                            }
                        }, new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogWarning.getInstance().dismissDialog();
                                llHotLine.setEnabled(true);
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0755-00000000"));

                                // Without CALL_PHONE no call is placed and permission is requested
                                // instead, so the user has to tap the hotline again after granting
                                // it.
                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    requestNeedPermissions();
                                    return;
                                }
                                startActivity(intent);
                            }
                        });
                break;
            case R.id.rl_personal_unaudit:
                if (isLogin) {
                    intent = new Intent(mActivity, MyOrderActivity.class);
                    intent.putExtra("myorder_type", MyOrderActivity.UN_AUDIT);
                    intent.putExtra("issupportpay", isSupportWechat);
                    startActivity(intent);
                } else {
                    // Signed-out taps on order rows carry "from" as order_list, the list type and
                    // the pay flag along to LoginActivity.
                    intent = new Intent(mActivity, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order_list");
                    bundle.putInt("myorder_type", MyOrderActivity.UN_AUDIT);
                    bundle.putBoolean("issupportpay", isSupportWechat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_unpaid:
                if (isLogin) {
                    intent = new Intent(mActivity, MyOrderActivity.class);
                    intent.putExtra("myorder_type", MyOrderActivity.UN_PAID);
                    intent.putExtra("issupportpay", isSupportWechat);
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order_list");
                    bundle.putInt("myorder_type", MyOrderActivity.UN_PAID);
                    bundle.putBoolean("issupportpay", isSupportWechat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_audited:
                if (isLogin) {
                    intent = new Intent(mActivity, MyOrderActivity.class);
                    intent.putExtra("myorder_type", MyOrderActivity.AUDITED);
                    intent.putExtra("issupportpay", isSupportWechat);
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order_list");
                    bundle.putInt("myorder_type", MyOrderActivity.AUDITED);
                    bundle.putBoolean("issupportpay", isSupportWechat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_chuku:
                if (isLogin) {
                    intent = new Intent(mActivity, MyOrderActivity.class);
                    intent.putExtra("myorder_type", MyOrderActivity.CHU_KU);
                    intent.putExtra("issupportpay", isSupportWechat);
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order_list");
                    bundle.putInt("myorder_type", MyOrderActivity.CHU_KU);
                    bundle.putBoolean("issupportpay", isSupportWechat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_cancel:
                if (isLogin) {
                    intent = new Intent(mActivity, MyOrderActivity.class);
                    intent.putExtra("myorder_type", MyOrderActivity.CANCEL);
                    intent.putExtra("issupportpay", isSupportWechat);
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order_list");
                    bundle.putInt("myorder_type", MyOrderActivity.CANCEL);
                    bundle.putBoolean("issupportpay", isSupportWechat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personal_setting:
                intent = new Intent(mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                intent = new Intent(mActivity, RegisterActivity.class);
                // Registration starts with from_where set to false, launched through the host
                // activity.
                intent.putExtra("from_where", false);
                mActivity.startActivity(intent);
                break;
            case R.id.tv_account_balance:
            case R.id.tv_account_balance_value:
                // Both balance views share this branch, and signed-out users are sent to login.
                if (isLogin) {
                    // The pay-options request is only made when the balance text contains "-",
                    // which is taken to mean money is owed; otherwise the payment records open.
                    if (tvAccountBalanceValue.getText().toString().contains("-")) {
                        PayLogic logic = new PayLogic(getContext());
                        logic.getPayPersonalOpts();
                    } else {
                        mActivity.simpleStartActivity(PaymentListActivity.class);
                    }
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Applies the icons and badges for the given state and records it in isLogin. Signing in shows
     * only badges whose mBool flag is set; signing out hides every badge, including the message
     * badge. Either way mResponse decides the unpaid row and isSupportWechat: both are on only
     * when online pay is 1. After logout they still follow the last logged-in response.
     */
    public void changeIcon(boolean isLogin) {
        this.isLogin = isLogin;

        if (isLogin) {
            ivPersonalPwd.setImageResource(R.mipmap.personal_pwd);
            ivPersonalMsg.setImageResource(R.mipmap.home_message_click_2x);
            ivPersonalOrder.setImageResource(R.mipmap.personal_order);
            if (mBoolUnPaid) {
                bvUnPaid.show();
            }
            if (mBoolUnAudit) {
                bvUnAudit.show();
            }
            if (mBoolAudit) {
                bvAudit.show();
            }
            if (mBoolChuku) {
                bvChuku.show();
            }
            tvPersonalUnaudit.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_daishenhe_login, 0, 0);
            tvPersonalAudited.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yishenhe_login, 0, 0);
            tvPersonalChuku.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yichuku_login, 0, 0);
            tvPersonalCancel.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yiquxiao_login, 0, 0);
        } else {
            ivPersonalPwd.setImageResource(R.mipmap.personal_unpwd);
            ivPersonalMsg.setImageResource(R.mipmap.home_message_normal_2x);
            ivPersonalOrder.setImageResource(R.mipmap.personal_unorder);
            bvUnPaid.hide();
            bvUnAudit.hide();
            bvAudit.hide();
            bvChuku.hide();
            mBadgeMessage.hide();
            tvPersonalUnaudit.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_daishenghe, 0, 0);
            tvPersonalAudited.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yishenhe, 0, 0);
            tvPersonalChuku.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yichuku, 0, 0);
            tvPersonalCancel.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.personal_yiquxiao, 0, 0);
        }

        // mResponse stays null until personal info has loaded once
        if (mResponse != null && mResponse.getData().getIsSupportOnlinePay() == 1) {
            rlPersonalUnpaid.setVisibility(View.VISIBLE);
            isSupportWechat = true;
        } else {
            rlPersonalUnpaid.setVisibility(View.GONE);
            isSupportWechat = false;
        }
    }

    /**
     * Request code shared by both CALL_PHONE requests.
     */
    private static final int PHONE = 104;
    private String[] necessaryPerms = {Manifest.permission.CALL_PHONE};
    // set once a denied CALL_PHONE request has been made again, so a second denial stands
    private boolean phoneAskedAgain;

    /**
     * Requests CALL_PHONE through EasyPermissions only when it is not already held. The result
     * comes back in onRequestPermissionsResult.
     */
    private void requestNeedPermissions() {
        if (!EasyPermissions.hasPermissions(getActivity(), necessaryPerms)) {
            EasyPermissions.requestPermissions(this,
                    "为保证青禾商城正常运行，请允许我们向您申请设备权限",
                    R.string.allow, R.string.cancel,
                    PHONE, necessaryPerms);
        }
    }

    /**
     * If a CALL_PHONE request was denied, the request is made again right away, once, so a second
     * refusal stands.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions receives the result first, then somePermissionDenied decides on one more
        // request. The check runs for any request code, and phoneAskedAgain stays true for the
        // life of this instance.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (!phoneAskedAgain && EasyPermissions.somePermissionDenied(this, Manifest.permission.CALL_PHONE)) {
            phoneAskedAgain = true;
            EasyPermissions.requestPermissions(this,
                    "为保证青禾商城正常运行，请允许我们向您申请设备权限",
                    R.string.allow, R.string.cancel,
                    PHONE, necessaryPerms);
        }
    }
}
