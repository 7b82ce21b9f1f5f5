/*
 * Second step of the password reset flow. resetPwd validates the two new-password fields and hands
 * the hash to LoginLogic, and the outcome comes back as a ResetPwdEvent handled on the main
 * thread. Local errors and server failures are both shown in tvErrorPrompt with a shake animation;
 * on success ForgetPwdActivity is asked to show its VERIFY_COMPLETE step. The eye icon toggles
 * both fields between masked and plain text together.
 */
package com.ixrodor.qianxian.features.authentication.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.ForgetPwdActivity;
import com.ixrodor.qianxian.features.authentication.LoginLogic;
import com.ixrodor.qianxian.features.authentication.model.ResetPwdEvent;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;
import com.ixrodor.qianxian.util.AnimationUtil;
import com.ixrodor.qianxian.util.LayoutUtils;
import com.ixrodor.qianxian.util.MD5Utils;
import com.ixrodor.qianxian.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码第二步：输入两次新密码并提交。密码以MD5发送，与登录和修改密码一致。
 */
public class SettingPwdFragment extends BaseFragment {
    /**
     * Lengths 1 to 5 are rejected: "abc12" (5 characters) fails, while "abc123" (6) passes.
     */
    private static final int MIN_PWD_LENGTH = 6;

    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @Bind(R.id.iv_password)
    ImageView ivPassword;
    @Bind(R.id.btn_reset_confirm)
    Button btnResetConfirm;
    @Bind(R.id.tv_error_prompt)
    TextView tvErrorPrompt;

    private LoginLogic mLogic;
    /**
     * False at start and flipped by each tap on the eye icon; changeStates reads it to pick both
     * the icon and the transformation method.
     */
    private boolean isShowPassword;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_setting_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
        // resetPwd depends on this object, so initData must have run before the confirm button can
        // be handled.
        mLogic = new LoginLogic(mActivity, 0);
    }

    @OnClick({R.id.iv_password, R.id.btn_reset_confirm})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_password:
                changeStates();
                break;
            case R.id.btn_reset_confirm:
                resetPwd();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty password, fewer than 6
     * characters, empty confirmation, then mismatch. Only the first field's length is checked,
     * because the confirmation must equal it anyway.
     */
    private void resetPwd() {
        String pwd = LayoutUtils.getTextViewText(etNewPwd);
        if (StringUtils.isEmpty(pwd)) {
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt, R.string.empty_password);
            return;
        }
        if (pwd.length() < MIN_PWD_LENGTH) {
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt, "请设置6位以上的密码");
            return;
        }
        String pwdAgain = LayoutUtils.getTextViewText(etNewPwdAgain);
        if (StringUtils.isEmpty(pwdAgain)) {
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt, R.string.change_pwd_new2);
            return;
        }
        // Compared as typed, before hashing.
        if (!StringUtils.isEquals(pwd, pwdAgain)) {
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt, R.string.compare_old_new);
            return;
        }
        // Clears any earlier error before the request is sent, so a stale message does not stay on
        // screen while waiting.
        tvErrorPrompt.setText("");
        // Only the MD5Utils.md5 result leaves the fragment; the server's answer arrives later as a
        // ResetPwdEvent.
        mLogic.ResetPwd(MD5Utils.md5(pwd));
    }

    /**
     * Shows or hides both password fields together.
     */
    private void changeStates() {
        isShowPassword = !isShowPassword;
        ivPassword.setImageResource(isShowPassword ? R.mipmap.show_password : R.mipmap.hide_password);
        if (isShowPassword) {
            // HideReturnsTransformationMethod shows the characters, while
            // PasswordTransformationMethod masks them as dots.
            etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etNewPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNewPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method resets the cursor to the start, so it is moved back
        // to the end of each field's text.
        etNewPwd.setSelection(etNewPwd.getText().toString().length());
        etNewPwdAgain.setSelection(etNewPwdAgain.getText().toString().length());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResetPwdEvent event) {
        if (event.isSuccess()) {
            // The instanceof check also covers a detached fragment, where getActivity() is null,
            // so nothing happens then.
            if (getActivity() instanceof ForgetPwdActivity) {
                ((ForgetPwdActivity) getActivity()).goToNextFragment(ForgetPwdActivity.VERIFY_COMPLETE);
            }
        } else {
            // getErrorInfo is null when there was no server answer; a null or empty message falls
            // back to the generic text.
            String msg = event.getErrorInfo() == null ? null : event.getErrorInfo().getErrorMsg();
            AnimationUtil.showTextViewShakeAnim(mActivity, tvErrorPrompt,
                    StringUtils.isEmpty(msg) ? "重置密码失败，请重试。" : msg);
        }
    }
}
