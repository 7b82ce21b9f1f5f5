/*
 * Changes the user's password. A confirm tap checks that the old, new and repeated passwords are
 * filled and that the two new ones match. It then MD5-hashes the old and new passwords and hands
 * them to the logic object. A successful ChangePwdEvent hides the form and shows the success
 * layout, whose two buttons open HomeActivity on the store tab. A successful LoginRefreshEvent
 * with error code 0 closes the screen.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.content.Intent;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.model.LoginRefreshEvent;
import com.ixrodor.qianxian.features.cart.model.PositionEvent;
import com.ixrodor.qianxian.features.home.HomeActivity;
import com.ixrodor.qianxian.features.personal.ChangePwdLogic;
import com.ixrodor.qianxian.features.personal.model.ChangePwdEvent;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.MD5Utils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心界面点击修改密码条目，进入的页面
 */
public class ChangePwdActivity extends TitleBarActivity {
    //修改密码内容界面标签

    //原始密码输入框的控件
    @Bind(R.id.et_enter_pwd)
    EditText etEnterPwd;
    //新密码输入框的控件
    @Bind(R.id.et_enter_new_pwd)
    EditText etEnterNewPwd;
    //再次输入密码的控件
    @Bind(R.id.et_enter_new_pwd2)
    EditText etEnterNewPwd2;
    //确定修改密码的按钮
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;
    //布局(密码修改界面的布局)
    @Bind(R.id.prl_change_content)
    PercentRelativeLayout prlChangeContent;

    //修改密码成功标签

    //修改密码成功界面布局
    @Bind(R.id.prl_change_succeed)
    PercentRelativeLayout prlChangeSucceed;
    @Bind(R.id.tv_change_success)
    TextView tvChangeSuccess;
    //按钮1
    @Bind(R.id.btn_stub_one)
    TextView btnStubOne;
    //按钮2
    @Bind(R.id.btn_stub_two)
    TextView btnStubTwo;

    /**
     * Created in initRequests; the confirm handler needs it set before the first tap.
     */
    private ChangePwdLogic mLogic;//逻辑处理

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("修改密码");
        mTitleBar.setTitleColorByResId(R.color.white);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new ChangePwdLogic(this);
    }

    //修改密码点击事件
    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String oldPwd = LayoutUtils.getTextViewText(etEnterPwd);

        // Each check shows its own toast and stops at the first failure, so the match check runs
        // only when all three fields are filled.
        if (StringUtils.isEmpty(oldPwd)) {//校验原密码是否为空
            Toaster.showShortToast(R.string.change_pwd_old);
            return;
        }
        //新密码
        String newPwd = LayoutUtils.getTextViewText(etEnterNewPwd);
        if (StringUtils.isEmpty(newPwd)) {//校验新密码是否为空
            Toaster.showShortToast(R.string.change_pwd_new);
            return;
        }
        String new2Pwd = LayoutUtils.getTextViewText(etEnterNewPwd2);
        if (StringUtils.isEmpty(new2Pwd)) {//校验再次输入新密码是否为空
            Toaster.showShortToast(R.string.change_pwd_new2);
            return;
        }
        // Only the two new entries are compared; nothing stops the new password equalling the old
        // one.
        if (!StringUtils.isEquals(newPwd, new2Pwd)) {//校验两次输入的密码是否一致
            Toaster.showShortToast(R.string.compare_old_new);
            return;
        }
        //MD5加密新老密码
        String mOldPwd = MD5Utils.md5(oldPwd);
        // changePassword receives only these two hashes, not the typed text.
        String mNewPwd = MD5Utils.md5(newPwd);
        //请求修改密码
        mLogic.changePassword(mOldPwd, mNewPwd);
    }

    //修改密码的响应事件
    @Subscribe
    public void onEventMainThread(ChangePwdEvent event) {
        //成功跳转到修改密码成功界面
        if (event.isSuccess()) {
            onShowSucceed();
        } else {//失败进行吐司状态信息的提示
            // A failure with no error info shows nothing.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            }
        }
    }

    //刷新用户登录
    @Subscribe
    public void onEventMainThread(LoginRefreshEvent event) {
        // Finishes only when the refresh succeeded and its error code parses to 0.
        if (event.isSuccess() && Integer.parseInt(event.getErrorInfo().getErrorCode()) == 0) {
            this.finish();
            return;
        }
    }

    //修改密码成功界面
    public void onShowSucceed() {
        // GONE removes the form from layout so the success view takes its space.
        prlChangeSucceed.setVisibility(View.VISIBLE);
        prlChangeContent.setVisibility(View.GONE);
    }

    //修改密码成功界面的点击事件
    @OnClick({R.id.btn_stub_one, R.id.btn_stub_two})
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_stub_one:
                Toaster.showShortToast("随便逛");
                Intent intentCart = new Intent(this, HomeActivity.class);
                // Both buttons post the store tab index, start HomeActivity and finish; only the
                // toast text differs.
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intentCart);
                // Finishing keeps this page off the back stack once HomeActivity opens.
                this.finish();
                break;
            case R.id.btn_stub_two:
                Toaster.showShortToast("去优惠");
                Intent intent = new Intent(this, HomeActivity.class);
                EventBus.getDefault().post(new PositionEvent(HomeActivity.INDEX_TAB_STORE));
                startActivity(intent);
                this.finish();
                break;
        }
    }
}
