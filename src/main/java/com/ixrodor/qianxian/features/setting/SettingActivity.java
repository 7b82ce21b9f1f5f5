/*
 * Loads the settings menu through SettingLogic when requests start and reacts to two events
 * delivered on the main thread. SettingEvent fills mData, the switch state and the visibility of
 * the switch row, and RecommendEvent confirms or undoes a switch change. The switch listener sends
 * the change at once, so the switch shows the new state before the server answers, and
 * isShowRecommend keeps the last confirmed value for rollback. Switch changes made in code go
 * through setRecommendChecked so they never loop back into a request. The page rows read their
 * links from mData and wait until it has loaded.
 */
package com.ixrodor.qianxian.features.setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.personal.activity.GiftCardActivity;
import com.ixrodor.qianxian.features.personal.activity.SupplierApplyActivity;
import com.ixrodor.qianxian.features.webview.PrivacyWebViewActivity;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.dialog.DialogWarning;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：导购（商品推荐）开关、使用帮助、在线客服，以及隐私政策、用户协议、关于我们三个网页。
 * The switch state and the page links come from the server menu; the switch row is shown only to
 * a logged-in customer, since the setting is stored per account.
 */
public class SettingActivity extends TitleBarActivity {
    @Bind(R.id.rl_setting_recommend)
    RelativeLayout rlSettingRecommend;
    @Bind(R.id.sc_setting_recommend)
    SwitchCompat scSettingRecommend;

    private SettingLogic logic;
    /**
     * Null until the menu has loaded once.
     */
    private SettingResponse.DataBean mData;
    /**
     * The switch state the server last confirmed; a failed change goes back to it.
     */
    private boolean isShowRecommend;

    /**
     * Maps the switch to the request value: 1 turns recommendation on and 0 turns it off.
     * setRecommendChecked is the only place that sets the switch in code, and it detaches this
     * listener first, so the listener fires for user toggles.
     */
    private final CompoundButton.OnCheckedChangeListener recommendListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            logic.getOpenOrCloseRecommend(isChecked ? 1 : 0);
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("设置").setTitleColorByResId(R.color.white);
    }

    @Override
    protected void initViews() {
        super.initViews();
        scSettingRecommend.setOnCheckedChangeListener(recommendListener);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The switch listener and the retry dialog both send their requests through this one
        // instance.
        logic = new SettingLogic(this);
        logic.getSetting();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingEvent event) {
        // All three checks are needed, because a failed event carries no response and a response
        // may lack data. Example: isShow 1 with isLogin 0 checks the switch but hides its row.
        if (event.isSuccess() && event.getResponse() != null && event.getResponse().getData() != null) {
            mData = event.getResponse().getData();
            isShowRecommend = mData.getIsShow() == 1;
            setRecommendChecked(isShowRecommend);
            rlSettingRecommend.setVisibility(mData.getIsLogin() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // Confirming sends the menu request again, as on the help page.
            DialogWarning.getInstance().showOneButtonWarnDialog(SettingActivity.this, "请求网络数据失败，点击确认重试", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    logic.getSetting();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendEvent event) {
        if (event.isSuccess()) {
            // On success the switch already shows the value the user tapped, so that value becomes
            // the confirmed state.
            isShowRecommend = scSettingRecommend.isChecked();
            Toaster.showShortToast(isShowRecommend ? "已开启商品推荐" : "已关闭商品推荐");
        } else {
            // On failure the switch goes back to the last confirmed value without sending another
            // request. The server's message is shown when present, and a generic message
            // otherwise.
            setRecommendChecked(isShowRecommend);
            String msg = event.getErrorInfo() == null ? null : event.getErrorInfo().getErrorMsg();
            Toaster.showShortToast(StringUtils.isEmpty(msg) ? "设置失败，请稍后重试。" : msg);
        }
    }

    /**
     * Sets the switch without sending a request.
     */
    private void setRecommendChecked(boolean checked) {
        // Detaching the listener around setChecked keeps it from calling getOpenOrCloseRecommend,
        // which would send the value to the server again and post another RecommendEvent.
        scSettingRecommend.setOnCheckedChangeListener(null);
        scSettingRecommend.setChecked(checked);
        scSettingRecommend.setOnCheckedChangeListener(recommendListener);
    }

    @OnClick({R.id.rl_setting_help, R.id.rl_setting_online, R.id.rl_setting_privacy,
            R.id.rl_setting_register, R.id.rl_setting_about, R.id.rl_setting_gift_card, R.id.rl_setting_supplier})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_setting_help:
                simpleStartActivity(HelpActivity.class);
                break;
            case R.id.rl_setting_online:
                simpleStartActivity(OnlineActivity.class);
                break;
            case R.id.rl_setting_privacy:
                // mData stays null until the first successful menu load, so these three rows pass
                // null and openPage shows the wait toast instead of opening a page.
                openPage(mData == null ? null : mData.getPrivacy(), "隐私政策");
                break;
            case R.id.rl_setting_register:
                openPage(mData == null ? null : mData.getRegister(), "用户协议");
                break;
            case R.id.rl_setting_about:
                openPage(mData == null ? null : mData.getAboutBenLai(), "关于我们");
                break;
            case R.id.rl_setting_gift_card:
                simpleStartActivity(GiftCardActivity.class);
                break;
            case R.id.rl_setting_supplier:
                simpleStartActivity(SupplierApplyActivity.class);
                break;
            default:
                break;
        }
    }

    private void openPage(String url, String title) {
        // This check covers both a menu that has not loaded yet and a link the server left empty.
        if (StringUtils.isEmpty(url)) {
            Toaster.showShortToast("正在获取页面地址，请稍后再试。");
            return;
        }
        Intent intent = new Intent(this, PrivacyWebViewActivity.class);
        intent.putExtra(PrivacyWebViewActivity.INTENT_WEB_URL, url);
        intent.putExtra(PrivacyWebViewActivity.INTENT_WEB_TITLE, title);
        startActivity(intent);
    }
}
