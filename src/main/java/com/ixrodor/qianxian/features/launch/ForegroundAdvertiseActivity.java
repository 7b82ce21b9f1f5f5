/*
 * Shows a full-screen advertisement taken from a push message and closes itself after a
 * four-second countdown. The ad also closes when the start control is tapped, or after a tap on
 * the image opens the message's target page. The image URL is the message's content, and the
 * message's type and URL decide where an image tap leads.
 */
package com.ixrodor.qianxian.features.launch;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.app.UILController;
import com.ixrodor.qianxian.features.home.JumpToUtils;
import com.ixrodor.qianxian.features.launch.model.AdMessage;
import com.ixrodor.qianxian.features.launch.model.ForegroundAdvertiseExtra;
import com.ixrodor.qianxian.ui.activity.BaseActivity;
import com.ixrodor.qianxian.util.StatusBarUtils;

public class ForegroundAdvertiseActivity extends BaseActivity {
    @Bind(R.id.iv_advertise)
    ImageView iv_Advertise;
    @Bind(R.id.tv_timer)
    TextView tv_Timer;

    private String imageUrl;
    public static final int UNIT_TIME = 1000;

    private AdMessage pushMessage;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_foreground_advertise;
    }

    @Override
    protected void initData() {
        ForegroundAdvertiseExtra extra = (ForegroundAdvertiseExtra) getExtraFromJumpIntent(ForegroundAdvertiseExtra.getExtraName());
        // With no extra, both imageUrl and pushMessage stay null, so no image loads and an image
        // tap just closes the screen.
        imageUrl = extra == null ? null : extra.getPushMessage().getContent();
        pushMessage = extra != null ? extra.getPushMessage() : null;
    }


    @Override
    protected void initViews() {
        StatusBarUtils.setTransparent(this);
        loadImage();
        // This initial label shows until the first timer tick replaces it with seconds plus the 秒
        // suffix.
        tv_Timer.setText("4");
    }

    @Override
    protected void initRequests() {
        startTimer();
    }

    @OnClick(R.id.tv_start_app)
    public void startApp() {
        finish();
    }

    @OnClick(R.id.iv_advertise)
    public void jumpToDesPage() {
        if (pushMessage == null) {
            finish();
            return;
        }
        // The message type selects a JUMP_TO target, and the message URL is passed to goNextPage.
        JumpToUtils.JUMP_TO jump_to = JumpToUtils.JUMP_TO.getJumpTo(pushMessage.getType());
        JumpToUtils.getInstance(mActivity).goNextPage(jump_to, pushMessage.getUrl());
        // Finishing after the jump removes the ad from the back stack, so going back does not show
        // it again.
        finish();
    }


    private void loadImage() {
        if (imageUrl != null) {
            UILController.displayImage(imageUrl, iv_Advertise, UILController.getLauncherAdvertiseDIO());
        }
    }


    private void startTimer() {
        // The timer runs 4000 ms in total and ticks every UNIT_TIME, which is 1000 ms.
        new CountDownTimer(4000, UNIT_TIME) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2500 ms remaining shows as 2秒.
                long unFinishedTime = millisUntilFinished / UNIT_TIME;
                tv_Timer.setText(unFinishedTime + "秒");
            }

            @Override
            public void onFinish() {
                // Closes the ad when the countdown runs out, whether or not anything was tapped.
                finish();
            }
        }.start();
    }
}
