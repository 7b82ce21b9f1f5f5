/*
 * Runs a three-step password recovery screen: a FrameLayout hosts one step fragment at a time
 * while two step images show progress. initViews opens step 1. goToNextFragment is the only path
 * in this class that changes the step: it records the step, updates the images and replaces the
 * hosted fragment. The VERIFY_* constants are the values that both switches recognise.
 */
package com.ixrodor.qianxian.features.authentication;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.authentication.fragment.ResetPwdFragment;
import com.ixrodor.qianxian.features.authentication.fragment.SettingPwdFragment;
import com.ixrodor.qianxian.features.authentication.fragment.VerifyFragment;
import com.ixrodor.qianxian.ui.activity.TitleBarActivity;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;
import com.ixrodor.qianxian.util.LayoutUtils;

/**
 * 找回密码界面
 */
public class ForgetPwdActivity extends TitleBarActivity {
    @Bind(R.id.iv_login_first)
    ImageView ivLoginFirst;
    @Bind(R.id.iv_login_second)
    ImageView ivLoginSecond;
    @Bind(R.id.iv_login_third)
    ImageView ivLoginThird;
    @Bind(R.id.fl_login_fragment)
    FrameLayout flLoginFragment;
    /**
     * Last step passed to goToNextFragment; it starts at 1 to match the first step.
     */
    private int currtFragment = 1;
    /**
     * Any value other than these three still updates currtFragment but leaves the images and the
     * hosted fragment unchanged.
     */
    public final static int VERIFY_GET_CODE = 1;//验证码
    public final static int VERIFY_SETTING = 2;//设置新密码
    public final static int VERIFY_COMPLETE = 3;//完成
    @Override
    public int getLayoutResID() {
        return R.layout.activity_forget_pwd;
    }
    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("找回密码");
    }
    @Override
    protected void initViews() {
        super.initViews();
        // Step 1 goes through the same path as later steps, so the second and third images are
        // reset to unselected.
        goToNextFragment(VERIFY_GET_CODE);
    }

    private void replaceFragment(BaseFragment fragment){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // replace detaches whatever step fragment is in the container. Because nothing is added to
        // the back stack, Back leaves the activity instead of returning to the previous step.
        transaction.replace(R.id.fl_login_fragment,fragment);
        transaction.commit();
    }

    /**
     * Only the second and third images change; the first is never updated here. For example,
     * VERIFY_SETTING selects the second image and unselects the third.
     */
    private void changeTabImageView(int what){
        switch (what){
            case VERIFY_GET_CODE:
                LayoutUtils.setImageResource(ivLoginSecond,R.mipmap.second_step_unselected);
                LayoutUtils.setImageResource(ivLoginThird,R.mipmap.third_step_unselected);
                break;
            case VERIFY_SETTING:
                LayoutUtils.setImageResource(ivLoginSecond,R.mipmap.second_step_selected);
                LayoutUtils.setImageResource(ivLoginThird,R.mipmap.third_step_unselected);
                break;
            case VERIFY_COMPLETE:
                LayoutUtils.setImageResource(ivLoginSecond,R.mipmap.second_step_selected);
                LayoutUtils.setImageResource(ivLoginThird,R.mipmap.third_step_selected);
                break;
        }
    }
    private void setCurrtFragment(int what){
        currtFragment=what;
    }

    /**
     * Example: goToNextFragment(VERIFY_COMPLETE) sets currtFragment to 3, marks both images
     * selected and shows a new ResetPwdFragment. Each call creates a fresh fragment instance, so a
     * step that is revisited starts with no saved state.
     */
    public void goToNextFragment(int what){
        setCurrtFragment(what);
        changeTabImageView(what);
        switch (what){
            case VERIFY_GET_CODE:
                replaceFragment(new VerifyFragment());
                break;
            case VERIFY_SETTING:
                replaceFragment(new SettingPwdFragment());
                break;
            case VERIFY_COMPLETE:
                replaceFragment(new ResetPwdFragment());
                break;
        }
    }
}
