/*
 * First step of the password reset flow. The two buttons validate the input and call LoginLogic,
 * and the results come back as GetVerifyCodeEvent and CheckVerifyCodeEvent, handled on the main
 * thread. A successful send locks the account field and the send button behind a 120-second
 * CountDownTimer. A successful check asks ForgetPwdActivity to show VERIFY_SETTING. Failures go to
 * tvErrorPrompt through showError. The timer is kept in mTimer so onDestroyView can cancel it.
 */
package com.ixrodor.qianxian.features.authentication.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.ForgetPwdActivity;
import com.ixrodor.qianxian.features.authentication.LoginLogic;
import com.ixrodor.qianxian.features.authentication.model.CheckVerifyCodeEvent;
import com.ixrodor.qianxian.features.authentication.model.GetVerifyCodeEvent;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;
import com.ixrodor.qianxian.util.AnimationUtil;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码第一步：输入账号，获取并校验验证码。校验通过后由ForgetPwdActivity切换到设置新密码。
 * The server remembers the verified account for this session, so nothing is handed to step 2.
 */
public class VerifyFragment extends BaseFragment {
    @Bind(R.id.et_verify_account)
    EditText etVerifyAccount;
    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.btn_verify_code)
    Button btnVerifyCode;
    @Bind(R.id.btn_verify_next)
    Button btnVerifyNext;
    @Bind(R.id.tv_error_prompt)
    TextView tvErrorPrompt;

    private LoginLogic mLogic;
    /**
     * Set on each successful send. The send button stays disabled while the timer runs, so a new
     * timer can only start after the previous one has finished.
     */
    private CountDownTimer mTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_verify;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both click handlers rely on this object, so initData must have run before any button
        // press is handled.
        mLogic = new LoginLogic(mActivity, 0);
    }

    @OnClick({R.id.btn_verify_code, R.id.btn_verify_next})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_verify_code:
                getVerifyCode();
                break;
            case R.id.btn_verify_next:
                checkVerifyCode();
                break;
            default:
                break;
        }
    }

    private void getVerifyCode() {
        // The account is read again in checkVerifyCode rather than stored here; after a successful
        // send the field is disabled, so the same value is checked.
        String customerID = LayoutUtils.getTextViewText(etVerifyAccount);
        if (StringUtils.isEmpty(customerID)) {
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt, R.string.empty_user_id);
            return;
        }
        tvErrorPrompt.setText("");
        mLogic.getVerifyCode(customerID);
    }

    /**
     * Validation stops at the first empty field, account first and then code, so only one message
     * is shown at a time.
     */
    private void checkVerifyCode() {
        String customerID = LayoutUtils.getTextViewText(etVerifyAccount);
        if (StringUtils.isEmpty(customerID)) {
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt, R.string.empty_user_id);
            return;
        }
        String code = LayoutUtils.getTextViewText(etVerifyCode);
        if (StringUtils.isEmpty(code)) {
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt, R.string.empty_verify_code);
            return;
        }
        tvErrorPrompt.setText("");
        // The outcome arrives later as a CheckVerifyCodeEvent.
        mLogic.checkVerifyCode(customerID, code);
    }

    /**
     * On success the account field and the button stay disabled for 120 s while the button counts
     * down, as on the register page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetVerifyCodeEvent event) {
        if (event.isSuccess()) {
            Toaster.showShortToast("发送验证码成功，请留意短信。");
            etVerifyAccount.setEnabled(false);
            btnVerifyCode.setEnabled(false);
            // 120000 ms in total, with a tick every 1000 ms.
            mTimer = new CountDownTimer(120000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The cast applies before the division, and the value fits in an int: 119980
                    // ms gives 119, shown as "119s".
                    int last = (int) millisUntilFinished / 1000;
                    btnVerifyCode.setText(last + "s");
                }

                @Override
                public void onFinish() {
                    // Restores both controls and the original label, so a new code can be
                    // requested for any account.
                    btnVerifyCode.setEnabled(true);
                    btnVerifyCode.setText(R.string.verify_get_code);
                    etVerifyAccount.setEnabled(true);
                }
            }.start();
        } else {
            // getErrorInfo is null when there was no server answer; showError then uses the
            // default text.
            showError(event.getErrorInfo() == null ? null : event.getErrorInfo().getErrorMsg(),
                    "发送验证码失败，请重新发送。");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckVerifyCodeEvent event) {
        if (event.isSuccess()) {
            // The instanceof check also covers a detached fragment, where getActivity() is null,
            // so nothing happens then.
            if (getActivity() instanceof ForgetPwdActivity) {
                ((ForgetPwdActivity) getActivity()).goToNextFragment(ForgetPwdActivity.VERIFY_SETTING);
            }
        } else {
            showError(event.getErrorInfo() == null ? null : event.getErrorInfo().getErrorMsg(),
                    "验证码校验失败，请重试。");
        }
    }

    /**
     * A null or empty server message is replaced by defaultMsg.
     */
    private void showError(String msg, String defaultMsg) {
        AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt,
                StringUtils.isEmpty(msg) ? defaultMsg : msg);
    }

    @Override
    public void onDestroyView() {
        // The timer touches the views, so it must not outlive them.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroyView();
    }
}
